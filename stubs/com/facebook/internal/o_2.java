// Stand-in for the Facebook SDK's fetched app settings o_2: only h, automatic app-event logging allowed.
package com.facebook.internal;

public final class o_2 {
    public boolean h;
}
