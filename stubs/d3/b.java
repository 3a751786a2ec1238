// Stand-in for d3.b (Facebook SDK internals, not built)
package d3;

public final class b {
    public static boolean a;

    public static void a(Throwable t) {
    }
}
