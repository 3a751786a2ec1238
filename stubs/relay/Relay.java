// Stand-in for relay.Relay (an SDK's listener relay under a readable name, not served): hands an entry's pair on.
package relay;

public class Relay {
    public Object lastFirst;
    public Object lastSecond;

    public void deliver(Object first, Object second) {
        lastFirst = first;
        lastSecond = second;
    }

    public static class Entry {
        public final Object first;
        public final Object second;

        public Entry(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
