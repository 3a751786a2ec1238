// Stand-in for the analytics SDK's app-event activator: whether this process activated app events.
package appevents;

public final class EventActivator {
    public static final EventActivator INSTANCE = new EventActivator();
    public static boolean activated;
}
