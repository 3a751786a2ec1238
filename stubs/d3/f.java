// Stand-in for d3.f (Facebook SDK internals, not built)
package d3;

import java.io.File;
import org.json.JSONArray;

public final class f {
    // Report folder; none unless a caller sets one
    public static File dir;

    public static File b() {
        return dir;
    }

    // Whether the thread's stack holds SDK frames; the app's never do
    public static boolean d(Thread thread) {
        return false;
    }

    public static void f(String key, JSONArray reports, o2.u_2.b callback) {
    }
}
