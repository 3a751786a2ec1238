/* Stand-in for the ad library's interstitial show callback: shown, dismissed, failed to show, loaded, clicked; all empty. */
package adcallback;

import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallbackBase {
    public void onAdDismissed() {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed(@Nullable AdError adError) {
    }

    public void onAdLoaded(@Nullable InterstitialAd ad) {
    }

    public void onAdClicked() {
    }
}
