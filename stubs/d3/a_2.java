// Stand-in for d3.a_2 (Facebook SDK internals, not built)
package d3;

public final class a_2 implements o2.u_2.b {
    public a_2(c_2 report) {
    }

    @Override
    public void a(Object response) {
    }
}
