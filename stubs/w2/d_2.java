// Stand-in for w2.d_2 (Facebook SDK internals, not built)
package w2;

public final class d_2 {
    public static k_2 g;
}
