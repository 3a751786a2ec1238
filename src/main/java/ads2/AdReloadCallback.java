/*
 * Forwards interstitial show events to an optional listener and, when reload is requested, starts
 * loading the holder's secondary ad after each show or failed show. A successful show also reports
 * completion, while a loaded ad is only logged.
 */
package ads2;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcallback.AdCallbackBase;
import adlistener.AdListenerImpl;
import admodel.AdError2;
import admodel.AdHolder;

// Callback về những thay đổi trong quá trình hiển thị quảng cáo
public final class AdReloadCallback extends AdCallbackBase {

    /**
     * The events are forwarded only when this is non-null; the reload runs either way.
     */
    public final AdEventListener listener;
    /**
     * When true, both onAdShown and onAdShowFailed call adHolder.secondaryAd.loadAd(), so adHolder
     * and its secondaryAd must then be non-null.
     */
    public final boolean shouldReload;
    public final AdHolder adHolder;

    public AdReloadCallback(AdListenerImpl listener, boolean reload, AdHolder adHolder) {
        this.listener = listener;
        this.shouldReload = reload;
        this.adHolder = adHolder;
    }

    @Override
    public void onAdDismissed() {
        if (listener!=null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onAdShown() {
        if (listener!=null) {
            listener.onAdShown();
            // Completion is signalled right after the shown event, once per successful show.
            listener.onAdCompleted();
        }
        if (shouldReload) {
            adHolder.secondaryAd.loadAd();
        }
    }

    @Override
    public void onAdShowFailed(@Nullable AdError adError) {
        // The network's adError is not passed on; the listener receives an AdError2 built with no
        // arguments.
        AdError2 adError2 = new AdError2();

        if (listener!=null) {
            listener.onAdShowFailed(adError2);
        }

        if (shouldReload) {
            adHolder.secondaryAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(@Nullable InterstitialAd ad) {
        // The loaded ad is not forwarded to the listener.
        Log.d("AperoAd", "Max inter onAdLoaded:");

    }

    @Override
    public void onAdClicked() {
        if (listener!=null) {
            listener.onAdClicked();

        }
    }
}
