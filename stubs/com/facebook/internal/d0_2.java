// Stand-in for the Facebook SDK's utility d0_2: data processing is never restricted here.
package com.facebook.internal;

public final class d0_2 {
    public static boolean x() {
        return false;
    }
}
