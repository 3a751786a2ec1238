// Stand-in for com.facebook.internal.v_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class v_2 {
    public interface a_2 {
        void a(boolean enabled);
    }

    public static final List<a_2> c = new ArrayList<>();
    public static final AtomicBoolean d = new AtomicBoolean(false);
}
