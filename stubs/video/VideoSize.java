// Stand-in for video.VideoSize (ExoPlayer under a readable name, inside an ad SDK, not served)
package video;

public class VideoSize {
}
