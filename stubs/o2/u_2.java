// Stand-in for the Facebook SDK's graph request o2.u_2: its completion callback; a sent request is only recorded.
package o2;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class u_2 {
    public interface b {
        void a(Object response);
    }

    // Requests sent so far (no network)
    public static final List<u_2> sent = new ArrayList<>();

    public final String path;
    public final JSONObject body;

    public u_2(Object accessToken, String path, Bundle parameters, a0_2 method, b callback, int flags) {
        // Callback, method and parameters are dropped: unlike the SDK, no response callback ever
        // runs.
        this(path, null);
    }

    private u_2(String path, JSONObject body) {
        this.path = path;
        this.body = body;
    }

    public void d() {
        sent.add(this);
    }

    public static final class c_2 {
        public static u_2 h(Object accessToken, String path, JSONObject body, b callback) {
            return new u_2(path, body);
        }
    }
}
