// Stand-in for g3.a_2 (Facebook SDK internals, not built)
package g3;

// Owned by helper "events" (crash guard); merge into theirs.
public final class a_2 {
    public static boolean b_3;

    public static boolean b(Object o) {
        return false;
    }

    public static void a(Object o, Throwable t) {
    }
}
