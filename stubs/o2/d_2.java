// Stand-in for o2.d_2 (Facebook SDK internals, not built)
package o2;

import java.util.List;

public final class d_2 implements u_2.b {
    public d_2(List<?> reports, int kind) {
    }

    @Override
    public void a(Object response) {
    }
}
