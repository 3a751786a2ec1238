/* Stand-in for the ad library's interstitial holder (also named adsdata.AdHolder by the app): the AdMob or the
   AppLovin interstitial that was loaded. */
package admodel;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdHolder {
    public InterstitialAd admobAd;
    public MaxInterstitialAd secondaryAd;

    public AdHolder(InterstitialAd admobAd) {
        this.admobAd = admobAd;
    }

    public AdHolder(MaxInterstitialAd secondaryAd) {
        this.secondaryAd = secondaryAd;
    }

    public boolean isReady() {
        return admobAd != null || (secondaryAd != null && secondaryAd.isReady());
    }
}
