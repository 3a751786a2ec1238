// Stand-in for o2.l0_2 (Facebook SDK internals, not built)
package o2;

public final class l0_2 {
    // Automatic app-event logging; off unless a caller turns it on
    public static boolean enabled;

    public static boolean b() {
        return enabled;
    }
}
