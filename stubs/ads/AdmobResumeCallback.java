/* Stand-in for the ad library's callback wrapper of the same name: the same forwarder as AdmobInterstitialCallback. */
package ads;

public class AdmobResumeCallback extends AdmobInterstitialCallback {
    public AdmobResumeCallback(AdCallback callback) {
        super(callback);
    }
}
