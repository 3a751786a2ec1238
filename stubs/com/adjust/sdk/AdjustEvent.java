/* Stand-in for com.adjust.sdk.AdjustEvent: an event token; nothing is sent. */
package com.adjust.sdk;

/**
 * Holds only the token; the real AdjustEvent also takes revenue and callback parameters.
 */
public class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
