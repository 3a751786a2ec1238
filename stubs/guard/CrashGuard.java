// Stand-in for guard.CrashGuard (Facebook SDK crash guard, not built)
package guard;

// Owned by helper "events" (crash guard); merge into theirs.
public final class CrashGuard {
    public static boolean isCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
    }
}
