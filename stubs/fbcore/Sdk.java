// Stand-in for the analytics SDK core: its executor runs work on the caller's thread.
package fbcore;

import java.util.concurrent.Executor;

public final class Sdk {
    public static final Sdk INSTANCE = new Sdk();

    public static Executor executor() {
        return Runnable::run;
    }
}
