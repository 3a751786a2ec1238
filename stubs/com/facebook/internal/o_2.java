// Stand-in for com.facebook.internal.o_2 (Facebook SDK internals, not built)
package com.facebook.internal;

public class o_2 {
    public String j;
    public String k;
}
