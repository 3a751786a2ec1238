// Stand-in for w2.d_2 (Facebook SDK internals, not built)
package w2;

public final class d_2 {
    public static k_2 g;

    // Starts session tracking for the application
    public static void b(android.app.Application application, String applicationId) {
    }
}
