/* Stand-in for the ad library's facade (Apero-style AperoAd singleton; obfuscated i.n_2 is this same object, and the
   app also names it adcore.AdManager / ads.AdManager; getInstance() is also called instance() / get(), adConfig also
   config, mediationProvider also adType, loadNativeAd also load, showNativeAd also show / display,
   loadInterstitialAd also addCache: the callers use the first names). Loads complete at once through the GMA stand-in: a native ad
   is a placeholder view showing "Ad", an interstitial is a placeholder that shows and closes at once. */
package ads2;

import admodel.AdError2;
import admodel.AdHolder;
import admodel.AdResult;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.Loads;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdManager {
    /** The ad configuration (mediation provider 0 = AdMob, 1 = AppLovin), set by the app at start. */
    public o.b a;
    public boolean splashInterstitialHandled;
    public boolean splashAppOpenHandled;

    public static NativeAdManager getInstance() {
        return i.n_2.b();
    }

    public o.b getAdConfig() {
        return a;
    }

    /** Loads an interstitial to keep for later: the listener gets it through onAdLoaded. */
    public void loadInterstitialAd(Activity activity, AdEventListener listener, String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                listener.onAdLoaded(new AdHolder(ad));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdImpression(new AdError2(error));
            }
        });
    }

    /** Loads a native ad for the given layout: the listener gets it through onAdPaid, a failure through onAdImpression. */
    public void loadNativeAd(Activity activity, String adUnitId, int layoutId, AdEventListener listener) {
        // The network's native-ad events go through the app's own ads.NativeAdListener (click log, failure report).
        ads.NativeAdListener events = new ads.NativeAdListener(new ads.AdSession(), new nativeads.NativeLoader.NativeLoadCallback() {
            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onLoadFailed(LoadAdError error) {
                listener.onAdImpression(new AdError2(error));
            }
        }, activity, adUnitId);
        Loads.deliver(new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                listener.onAdPaid(new AdResult(ad, layoutId));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                events.onAdFailedToLoad(error);
            }
        }, new NativeAd());
    }

    /**
     * Shows a loaded interstitial. The listener hears onAdShown, then onAdDismissed (or onAdShowFailed), then
     * onAdCompleted; without a ready ad only onAdCompleted. With reload a new interstitial is loaded for the holder.
     */
    public void showInterstitial(Activity activity, AdHolder holder, AdEventListener listener, boolean reload) {
        if (holder == null || !holder.isReady()) {
            listener.onAdCompleted();
            return;
        }
        if (holder.admobAd != null) {
            InterstitialAd ad = holder.admobAd;
            holder.admobAd = null;
            // The app's own interstitial callback (ads.InterstitialContentCallback) handles the show: it marks an
            // interstitial on screen for the resume ad, records the show time and logs clicks; its events reach the
            // listener through AdEvents.
            ads.InterstitialContentCallback content = new ads.InterstitialContentCallback(activity, new ads.AdSession(),
                new callbacks.AdEvents() {
                    @Override
                    public void onClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onFailed(AdError error) {
                        listener.onAdShowFailed(new AdError2(error));
                    }

                    @Override
                    public void onClosed() {
                        listener.onAdDismissed();
                    }

                    @Override
                    public void onHidden() {
                        listener.onAdCompleted();
                    }
                }, ad);
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    content.onAdShowedFullScreenContent();
                    listener.onAdShown();
                }

                @Override
                public void onAdClicked() {
                    content.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    content.onAdImpression();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    content.onAdFailedToShowFullScreenContent(error);
                    listener.onAdCompleted();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    content.onAdDismissedFullScreenContent();
                }
            });
            if (reload) reloadInterstitial(activity, holder, ad.getAdUnitId());
            ad.show(activity);
        } else {
            MaxInterstitialAd ad = holder.secondaryAd;
            ad.setListener(new MaxAdListener() {
                public void onAdLoaded(MaxAd maxAd) {
                }

                public void onAdDisplayed(MaxAd maxAd) {
                    listener.onAdShown();
                }

                public void onAdHidden(MaxAd maxAd) {
                    listener.onAdDismissed();
                    listener.onAdCompleted();
                    if (reload) ad.loadAd();
                }

                public void onAdClicked(MaxAd maxAd) {
                    listener.onAdClicked();
                }

                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    listener.onAdShowFailed(new AdError2(error.getMessage()));
                    listener.onAdCompleted();
                }
            });
            ad.showAd();
        }
    }

    private void reloadInterstitial(Activity activity, AdHolder holder, String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                holder.admobAd = ad;
            }
        });
    }

    /** Puts the native ad into the container (its layout, or a plain "Ad" text) and hides the shimmer. */
    public void showNativeAd(Activity activity, AdResult result, FrameLayout container, ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        if (result == null) return;
        View adView;
        if (result.layoutId != 0) {
            adView = LayoutInflater.from(activity).inflate(result.layoutId, container, false);
        } else {
            TextView text = new TextView(activity);
            text.setText(result.nativeAd.getHeadline());
            adView = text;
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
