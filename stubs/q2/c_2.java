// Stand-in for q2.c_2 (Facebook SDK internals, not built)
package q2;

public final class c_2 implements o2.u_2.b {
    @Override
    public void a(Object response) {
    }
}
