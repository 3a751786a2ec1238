/* Stand-in for the ad library's obfuscated Adjust event-success listener (logs only). */
package i;

import android.util.Log;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

public class g_2 implements OnEventTrackingSucceededListener {
    public g_2(n_2 aperoAd) {
    }

    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess success) {
        Log.d("AperoAdjust", "Event success: " + success);
    }
}
