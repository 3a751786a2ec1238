/* Stand-in for the Adjust SDK (com.adjust.sdk): nothing is tracked or sent. */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
