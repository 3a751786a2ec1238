/* Stand-in for the ad library's full-screen callback of the splash interstitial: when the ad is closed or fails to
   show, the loading dialog goes (while the activity lives) and the splash completes. */
package ads;

import admob.AdmobManager;
import android.app.Activity;
import android.app.Dialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialShowCallback extends FullScreenContentCallback {
    private final Activity activity;
    private final AdmobManager manager;
    private final SplashCompletionCallback completion;

    public InterstitialShowCallback(Activity activity, AdmobManager manager, SplashCompletionCallback completion) {
        this.activity = activity;
        this.manager = manager;
        this.completion = completion;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    private void finish() {
        Dialog dialog = manager.loadingDialog;
        if (dialog != null && dialog.isShowing() && (activity == null || !activity.isDestroyed())) dialog.dismiss();
        completion.onComplete();
    }
}
