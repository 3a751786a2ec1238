/* Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds): no network, no ad server.
   setLoadsFail lets a test make every load fail, so the app's failure paths run. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs at once on the caller's thread here; Google's SDK calls it later,
        // after adapters initialise.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Test switch of the stand-in: while true every ad load reports a "no fill" error. */
    public static void setLoadsFail(boolean fail) {
        Loads.fail = fail;
    }
}
