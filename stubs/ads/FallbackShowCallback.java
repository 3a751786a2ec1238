/* Stand-in for the ad library's callback of the fallback splash ad: closed or failed, the loading dialog goes and
   the splash completes. */
package ads;

import admob.AdmobManager;
import android.app.Dialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FallbackShowCallback extends FullScreenContentCallback {
    private final AdmobManager manager;
    private final SplashCompletionCallback completion;

    public FallbackShowCallback(AdmobManager manager, SplashCompletionCallback completion) {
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
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        completion.onComplete();
    }
}
