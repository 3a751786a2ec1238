// Stand-in for p2.a_2 (Facebook SDK internals, not built)
package p2;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;
}
