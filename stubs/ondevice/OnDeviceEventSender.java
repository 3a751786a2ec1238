// Stand-in for ondevice.OnDeviceEventSender (Facebook SDK on-device processing, not built)
package ondevice;

import java.util.ArrayList;
import java.util.List;

public final class OnDeviceEventSender {
    public enum EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    public static final OnDeviceEventSender instance = new OnDeviceEventSender();

    // Application ids of the events sent so far (no processing service here)
    public final List<String> sent = new ArrayList<>();

    public void sendEvents(EventType type, String applicationId, List<?> events) {
        sent.add(applicationId);
    }
}
