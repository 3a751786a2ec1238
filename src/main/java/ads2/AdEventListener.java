package ads2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;

import com.google.android.gms.ads.AdError;

import admodel.AdError2;
import admodel.AdHolder;
import admodel.AdResult;

// Callback về những thay đổi trong quá trình tải hoặc hiển thị quảng cáo
public class AdEventListener implements
        OnAttributionChangedListener,
        OnEventTrackingFailedListener {

    /**
     * Every ad hook is an empty default, so subclasses override only the events they handle.
     */
    public void onAdDismissed() {}

    public void onAdShown() {}

    public void onAdImpression(@Nullable AdError2 error) {
    }

    public void onAdShowFailed(@Nullable AdError2 error) {
    }

    public void onAdPreparing() {
    }

    public void onAdRequested() {
    }

    public void onAdError(@Nullable AdError2 error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded(@Nullable AdHolder adHolder) {
    }

    public void onAdClicked() {

    }

    /**
     * Unlike the other hooks, this result is declared non-null.
     */
    public void onAdPaid(@NonNull AdResult adResult) {
    }

    public void onAdCompleted() {
    }

    /**
     * The splash ad task's name for onAdCompleted: the ad part is over and the app moves on.
     */
    public void onNextAction() {
        onAdCompleted();
    }

    /**
     * The splash ad task's name for onAdShowFailed, with the ad network's error.
     */
    public void onAdFailedToShow(@Nullable AdError error) {
        onAdShowFailed(new AdError2(error));
    }

    /**
     * Adjust calls this when attribution changes. It only logs, under the same tag as the failure
     * callback.
     */
    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Log some values on update
        Log.d("AperoAdjust", "Attribution callback called!");
        Log.d("AperoAdjust", "Attribution: " + adjustAttribution.toString());
    }

    /**
     * The failure is only logged, not retried.
     */
    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        Log.d("AperoAdjust", "Event failure callback called!");
        Log.d("AperoAdjust", "Event failure data: " + adjustEventFailure.toString());
    }
}
