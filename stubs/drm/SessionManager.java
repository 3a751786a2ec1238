// Stand-in for drm.SessionManager (ExoPlayer under a readable name, inside an ad SDK, not served)
package drm;

import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import player.TrackFormat;

public class SessionManager {
    public int referenceCount;
    public Looper playbackLooper;
    public final Set<SessionReference> preacquiredReferences = new HashSet<>();

    public Object acquireSession(Looper looper, Object eventDispatcher, TrackFormat format, boolean shouldReleasePreacquired) {
        return new Object();
    }

    public static class SessionReference {
        public final SessionManager manager;
        public final Object eventDispatcher;
        public boolean isReleased;
        public Object session;

        public SessionReference(SessionManager manager, Object eventDispatcher) {
            this.manager = manager;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
