// Stand-in for com.appsflyer.internal.AFa1aSDK (AppsFlyer SDK internals, not served)
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1aSDK {
    public static void a(AFa1aSDK sdk, Context context, Intent intent) {
    }
}
