// Stand-in for the Facebook SDK's user setting o2.l0_2: automatic logging, on as the SDK's default.
package o2;

public final class l0_2 {
    public static boolean b() {
        return true;
    }
}
