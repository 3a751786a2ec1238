// Stand-in for the Facebook SDK's fetched app settings o_2: h (automatic app-event logging allowed), j and k.
package com.facebook.internal;

public class o_2 {
    public boolean h;
    public String j;
    public String k;
}
