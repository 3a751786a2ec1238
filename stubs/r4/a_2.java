// Stand-in for the event transport's priority mapping r4.a_2: the stored value back to a Priority (see Priority.toValue).
package r4;

import eventutil.Priority;

public final class a_2 {
    public static Priority b(int value) {
        return Priority.values()[value];
    }
}
