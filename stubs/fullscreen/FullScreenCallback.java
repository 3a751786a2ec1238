/* Stand-in for the ad library's full-screen ad callback: shown, dismissed, failed to show. */
package fullscreen;

import com.google.android.gms.ads.AdError;

public abstract class FullScreenCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailed(AdError error) {
    }
}
