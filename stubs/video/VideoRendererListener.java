// Stand-in for video.VideoRendererListener (ExoPlayer under a readable name, inside an ad SDK, not served)
package video;

public interface VideoRendererListener {
    void onVideoSizeChanged(VideoSize size);

    final class Dispatcher {
        public final VideoRendererListener listener;

        public Dispatcher(VideoRendererListener listener) {
            this.listener = listener;
        }
    }
}
