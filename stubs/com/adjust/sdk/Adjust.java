/* Stand-in for com.adjust.sdk.Adjust: keeps the config it was started with; nothing is sent. */
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;

    /**
     * Only stores the config; the real Adjust.onCreate also starts the SDK with it.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
