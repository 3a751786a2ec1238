/* Stand-in for the ad library's obfuscated logging facade holder (Timber-like): a.e(logger) plants a destination for
   app events. */
package kf;

import java.util.ArrayList;
import java.util.List;
import logging.EventLogger;

public class a_2 {
    public static final a_2 a = new a_2();
    public final List<EventLogger.Destination> loggers = new ArrayList<>();

    public void e(EventLogger.Destination logger) {
        loggers.add(logger);
    }
}
