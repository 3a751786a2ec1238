/* Stand-in for the ad library's app-facing interstitial callback: failed (or nothing to show), clicked, closed, shown;
   all empty. */
package adcallback;

public class InterstitialCallback {
    public void onAdFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdShown() {
    }
}
