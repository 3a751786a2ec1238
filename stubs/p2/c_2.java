// Stand-in for p2.c_2 (Facebook SDK internals, not built)
package p2;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class c_2 {
    private static final Map<String, Object> bindings = new HashMap<>();

    public static Map<String, Object> a() {
        return bindings;
    }

    public static final class a_2 {
        public static void a(JSONObject settings) {
        }
    }
}
