/* Stand-in for the ad library's obfuscated MobileAds OnInitializationCompleteListener (nothing to do). */
package h;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class f implements OnInitializationCompleteListener {
    public void onInitializationComplete(InitializationStatus status) {
    }
}
