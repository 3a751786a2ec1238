// Stand-in for h3.b (Facebook SDK internals, not built)
package h3;

import java.util.List;

public final class b implements o2.u_2.b {
    public b(List<?> reports, int kind) {
    }

    @Override
    public void a(Object response) {
    }
}
