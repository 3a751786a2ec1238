// Stand-in for com.facebook.internal.l_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class l_2 {
    public enum b { CrashReport, ErrorReport, AnrReport, CrashShield, ThreadCheck, OnDeviceEventProcessing }

    public interface a_2 {
        void f(boolean enabled);
    }

    // Features switched on: the report features, as no server turns them off here
    public static final Set<b> enabled = EnumSet.of(b.CrashReport, b.ErrorReport, b.AnrReport, b.CrashShield);

    public static boolean c(b feature) {
        return enabled.contains(feature);
    }
}
