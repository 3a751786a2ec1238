// Stand-in for video.VideoRendererListener (ExoPlayer under a readable name, inside an ad SDK, not served)
package video;

public interface VideoRendererListener {
    void onVideoSizeChanged(VideoSize size);

    default void onReleased(String decoderName) {
    }

    default void onStatsReady(com.applovin.exoplayer2.c.e_2 counters) {
    }

    default void onError(Exception error) {
    }

    final class Dispatcher {
        public final VideoRendererListener listener;

        public Dispatcher(VideoRendererListener listener) {
            this.listener = listener;
        }
    }
}
