/* Stand-in for the ad library's ad-event callback (Apero-style AdCallback of the AdMob layer): every hook is empty. */
package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public class AdEvents {
    public void onClicked() {
    }

    public void onClosed() {
    }

    public void onHidden() {
    }

    public void onFailed(AdError error) {
    }

    public void onImpression() {
    }

    public void onLoadFailed(LoadAdError error) {
    }
}
