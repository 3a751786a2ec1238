// Stand-in for o2.l0_2 (Facebook SDK internals, not built)
package o2;

public final class l0_2 {
    // Automatic app-event logging: on, as the SDK has it unless the app's manifest turns it off
    public static boolean enabled = true;

    public static boolean b() {
        return enabled;
    }
}
