/* Stand-in for the ad library's app-open manager (com.ads.control.admob.AppOpenManager; Java, as its callers need
   platform types). It holds the splash app-open ad (f) and shows it with g(); on return to the app (process ON_START)
   it shows a resume app-open ad in the front activity unless that activity's class is in u, an ad is showing (A, s)
   or the next resume ad was skipped (t). The resume ad's full-screen callback is the app's ads.AppOpenAdCallback. */
package com.ads.control.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import fullscreen.FullScreenCallback;
import java.util.HashSet;
import java.util.Set;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private static AppOpenManager instance;
    /** An app-open ad is on screen. */
    public static boolean A;

    /** Activities that never get a resume ad. */
    public final Set<Class<?>> u = new HashSet<>();
    /** Skip the next resume ad (set after an ad click). */
    public boolean t;
    /** An interstitial is on screen. */
    public boolean s;
    public Application m_3;
    /** Resume-ad unit. */
    public String h;
    public String i;
    public String j;
    /** Splash app-open unit. */
    public String k;
    /** Other app-open ads of the resume waterfall (the stand-in loads none). */
    public AppOpenAd c, d;
    /** Resume app-open ad. */
    public AppOpenAd e;
    /** Splash app-open ad, until shown. */
    public AppOpenAd f;
    /** The activity in front. */
    public Activity l;
    public Dialog y;

    public static synchronized AppOpenManager c() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    /** Shows the splash app-open ad; without one the callback hears a failure at once. */
    public void g(Context context, FullScreenCallback callback) {
        AppOpenAd ad = f;
        if (ad == null || !(context instanceof Activity)) {
            callback.onFailed(new AdError(0, "app open ad not loaded", "AperoAd"));
            return;
        }
        f = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                A = true;
                callback.onShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                A = false;
                callback.onFailed(error);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                A = false;
                callback.onDismissed();
            }
        });
        ad.show((Activity) context);
    }

    /** Splash app-open show for callers that pass the ad library's plain event listener (no events to report). */
    public void g(Context context, callbacks.AdEvents events) {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_START) return;
        Activity activity = l;
        if (activity == null || u.contains(activity.getClass()) || A || s || h == null) return;
        if (t) {
            t = false;
            return;
        }
        AppOpenAd.load(activity, h, new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (l != activity) return;
                e = ad;
                ad.setFullScreenContentCallback(new ads.AppOpenAdCallback(AppOpenManager.this));
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    /** After a resume ad closed: the next one is loaded at the next return, so nothing is kept ready. */
    public void a() {
    }

    /** A resume ad's show ended (closed, or failed when false): nothing in the stand-in waits on it. */
    public void b(boolean shown) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
        l = activity;
    }

    public void onActivityResumed(Activity activity) {
        l = activity;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        if (l == activity) l = null;
    }
}
