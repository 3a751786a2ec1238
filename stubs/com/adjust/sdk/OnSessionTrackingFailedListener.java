/* Stand-in for the Adjust SDK (com.adjust.sdk): nothing is tracked or sent. */
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure failure);
}
