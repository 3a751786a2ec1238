// Stand-in for r4.a_2 (Google datatransport internals, not built; helper "events" owns event transport)
package r4;

public final class a_2 {
    public static int b(int value) {
        return value;
    }
}
