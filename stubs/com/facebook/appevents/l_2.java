// Stand-in for com.facebook.appevents.l_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public final class l_2 implements com.facebook.internal.p_2.b {
    @Override
    public void onSuccess() {
    }
}
