// Stand-in for util.Logger (ExoPlayer under a readable name, inside an ad SDK, not served)
package util;

public final class Logger {
    public static void error(String tag, String message, Throwable t) {
        android.util.Log.e(tag, message, t);
    }
}
