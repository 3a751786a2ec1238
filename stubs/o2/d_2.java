// Stand-in for the Facebook SDK's merged request callback o2.d_2: selector 2 deletes the sent ANR reports once the
// upload succeeded.
package o2;

import java.util.List;
import org.json.JSONObject;

public final class d_2 implements u_2.b {
    private final Object a;
    private final int b;

    public d_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(Object response) {
        if (b != 2 || !(response instanceof JSONObject) || !((JSONObject) response).optBoolean("success")) return;
        for (Object report : (List<?>) a) ((d3.c_2) report).a();
    }
}
