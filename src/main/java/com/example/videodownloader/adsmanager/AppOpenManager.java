/*
 * Loads one app open ad and keeps track of which activity is in front. The activity lifecycle
 * callbacks keep currentActivity pointing at the most recently started or resumed activity.
 * fetchAd passes that activity as the context of the load request. A successful load stores the ad
 * together with a timestamp, and isAdAvailable treats the ad as usable for four hours from then.
 * If no activity has started yet, currentActivity is still null when it is handed to the load.
 */
package com.example.videodownloader.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public static boolean isShowingAd = false;
    /**
     * Replaced on every fetchAd call that gets past the availability check. Its onAdLoaded writes
     * appOpenAd and loadTime when the request succeeds.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime;

    /**
     * Request an ad
     */
    public final void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // Stops a second request while a loaded ad is still within its age limit. An expired
            // ad does not block a new fetch.
            return;
        }
        Log.e("AppOpenManager", "fetchAd: Send Load Request");
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("AppOpenManager", "onAdFailedToLoad: ");
                    }

                    @Override
                    public final void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e("AppOpenManager", "onAdLoaded: ");
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                currentActivity, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // Example: an ad loaded at time T is available until T plus 14,400,000 ms. At exactly T
        // plus four hours the difference equals the limit and the check fails. appOpenAd is never
        // cleared here, so its age alone decides.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // currentActivity is updated on both start and resume and cleared when that activity is
        // destroyed.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the activity currently held is cleared. Destroying an older activity after a newer
        // one has started leaves the newer reference in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * LifecycleObserver method called when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },500);
    }

}
