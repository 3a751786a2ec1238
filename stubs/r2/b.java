// Stand-in for r2.b (Facebook SDK internals, not built)
package r2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b {
    public static final AtomicBoolean f = new AtomicBoolean(false);
}
