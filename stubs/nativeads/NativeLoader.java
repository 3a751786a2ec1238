/* Stand-in for the ad library's native loader: only its load callback type (an AdEvents). */
package nativeads;

public class NativeLoader {
    public static class NativeLoadCallback extends callbacks.AdEvents {
    }
}
