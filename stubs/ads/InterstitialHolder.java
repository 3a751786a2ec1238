// Stand-in for ads.InterstitialHolder (the ad library's interstitial load callback of the app-open manager, not served): the manager it belongs to.
package ads;

public class InterstitialHolder {
    public com.ads.control.admob.AppOpenManager manager;
}
