// Stand-in for events.Event (Firebase components' event, not built)
package events;

public class Event {
}
