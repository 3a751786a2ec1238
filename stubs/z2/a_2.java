// Stand-in for z2.a_2 (Facebook SDK internals, not built)
package z2;

public final class a_2 {
    public static boolean b;
    public static final a_2 a = new a_2();

    public void b() {
    }
}
