/* Stand-in for the ad library's obfuscated cache of weak references: h = the shared instance, g = its lock,
   b = the references, d() = after they were cleared. */
package q1;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public static final Object g = new Object();
    public static c_2 h;
    public final List<WeakReference<Object>> b = new ArrayList<>();

    public c_2(Context context) {
    }

    public void d() {
    }
}
