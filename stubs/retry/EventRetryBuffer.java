// Stand-in for retry.EventRetryBuffer (Facebook SDK internals, not built)
package retry;

import java.util.ArrayList;
import java.util.List;

/**
 * Static holder of a shared pending list, a counter and two fixed code arrays, the fatal one
 * empty.
 */
public final class EventRetryBuffer {
    public static final Integer[] fatalCodes = {};
    public static final Integer[] retryCodes = {503, 504, 429};
    public static int retryCount;
    private static final List<Object> pending = new ArrayList<>();

    public static List<Object> pendingEvents() {
        return pending;
    }
}
