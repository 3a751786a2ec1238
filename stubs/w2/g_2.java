// Stand-in for w2.g_2 (Facebook SDK internals, not built)
package w2;

public final class g_2 {
    public static final String b = "g_2";
}
