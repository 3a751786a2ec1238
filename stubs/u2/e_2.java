// Stand-in for u2.e_2 (Facebook SDK internals, not built)
package u2;

public final class e_2 {
    public static final e_2 a = new e_2();

    public void a() {
    }
}
