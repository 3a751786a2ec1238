// Stand-in for the Facebook SDK's instrument utility d3.f: the report folder, the thread check and the report upload
// (a request that completes at once, without network).
package d3;

import java.io.File;
import o2.r_2;
import o2.u_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f {
    /** The folder of saved reports, or null when there is no application context. */
    public static File b() {
        if (r_2.a() == null) return null;
        File dir = new File(r_2.a().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** True when the thread is running code, so its stack can be reported. */
    public static boolean d(Thread thread) {
        return thread.getStackTrace().length > 0;
    }

    /** Sends reports under key; the stand-in request succeeds at once. */
    public static void f(String key, JSONArray reports, u_2.b callback) {
        if (reports.length() == 0) return;
        try {
            JSONObject response = new JSONObject().put("success", true);
            callback.a(response);
        } catch (JSONException ignored) {
        }
    }
}
