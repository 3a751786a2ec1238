/* Stand-in for the ad library's callback wrapper of the same name: the same forwarder as AdmobInterstitialCallback. */
package ads;

public class AppLovinInterstitialCallback extends AdmobInterstitialCallback {
    public AppLovinInterstitialCallback(AdCallback callback) {
        super(callback);
    }
}
