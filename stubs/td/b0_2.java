/* Stand-in for the ad library's obfuscated Adjust session-failure listener (logs only). */
package td;

import android.util.Log;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

public class b0_2 implements OnSessionTrackingFailedListener {
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure failure) {
        Log.d("AperoAdjust", "Session failure: " + failure);
    }
}
