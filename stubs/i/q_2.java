/* Stand-in for the ad library's obfuscated Adjust attribution / event-failure listener (logs only). */
package i;

import android.util.Log;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;

public class q_2 implements OnAttributionChangedListener, OnEventTrackingFailedListener {
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("AperoAdjust", "Attribution: " + attribution);
    }

    public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
        Log.d("AperoAdjust", "Event failure: " + failure);
    }
}
