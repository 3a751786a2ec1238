// Stand-in for the Facebook SDK's crash analyzer d3.b: looking at a crash needs the SDK's feature list, so it does nothing.
package d3;

public final class b {
    /** Set once the crash-shield feature is on. */
    public static boolean a;

    public static void a(Throwable t) {
    }
}
