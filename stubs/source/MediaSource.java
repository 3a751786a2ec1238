// Stand-in for source.MediaSource (ExoPlayer under a readable name, inside an ad SDK, not served)
package source;

public interface MediaSource {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
