/* Stand-in for the ad library's ad-event logger singleton (its result is not used by the app). */
package logging;

public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }
}
