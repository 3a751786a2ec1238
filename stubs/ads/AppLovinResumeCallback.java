/* Stand-in for the ad library's callback wrapper of the same name: the same forwarder as AdmobInterstitialCallback. */
package ads;

public class AppLovinResumeCallback extends AdmobInterstitialCallback {
    public AppLovinResumeCallback(AdCallback callback) {
        super(callback);
    }
}
