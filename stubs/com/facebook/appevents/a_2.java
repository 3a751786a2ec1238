// Stand-in for com.facebook.appevents.a_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public final class a_2 {
    public final String c;

    public a_2(String applicationId) {
        c = applicationId;
    }
}
