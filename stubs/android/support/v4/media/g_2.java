// Stand-in for android.support.v4.media.g_2 (an SDK helper, not served)
package android.support.v4.media;

import java.util.Arrays;

public final class g_2 {
    // String.format with the first count arguments
    public static String l(Object[] args, int count, String format, String unused) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    // Checks the result handed on by the previous step; the stand-in has nothing to check
    public static void r(Object result) {
    }
}
