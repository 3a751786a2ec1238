// Stand-in for i3.a_2 (Facebook SDK internals, not built)
package i3;

public final class a_2 {
    public static boolean enabled;

    // Turns thread checks on
    public static void a() {
        enabled = true;
    }
}
