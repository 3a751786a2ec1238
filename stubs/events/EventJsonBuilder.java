// Stand-in for events.EventJsonBuilder (Facebook SDK internals, not built)
package events;

import android.content.Context;
import org.json.JSONObject;

public final class EventJsonBuilder {
    public enum EventType { MOBILE_INSTALL_EVENT }

    public static JSONObject buildJson(EventType type, Object identifiers, String anonymousId, boolean limitEventUsage, Context context) {
        return new JSONObject();
    }
}
