// Stand-in for com.facebook.appevents.t_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicBoolean;

public final class t_2 {
    public static final AtomicBoolean d = new AtomicBoolean(false);
    public static SharedPreferences c;
    public static final t_2 a = new t_2();

    // Loads the user-data store
    public void b() {
        d.set(true);
    }
}
