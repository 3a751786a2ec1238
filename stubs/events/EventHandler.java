// Stand-in for events.EventHandler (Firebase components' event handler, not built)
package events;

public interface EventHandler {
    void handle(Event event);
}
