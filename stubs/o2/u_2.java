// Stand-in for the Facebook SDK's graph request o2.u_2: only its completion callback.
package o2;

import org.json.JSONObject;

public class u_2 {
    public interface b {
        void a(JSONObject response);
    }
}
