// Stand-in for y2.a_2 (Facebook SDK internals, not built)
package y2;

public final class a_2 {
    public static boolean a() {
        return false;
    }
}
