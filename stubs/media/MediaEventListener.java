// Stand-in for media.MediaEventListener (ExoPlayer under a readable name, inside an ad SDK, not served)
package media;

public interface MediaEventListener {
    void onMediaEvent(int windowIndex, Object periodId, LoadData loadData);

    final class Dispatcher {
        public final int windowIndex;
        public final Object periodId;

        public Dispatcher(int windowIndex, Object periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
