// Stand-in for media.LoadData (ExoPlayer under a readable name, inside an ad SDK, not served)
package media;

public class LoadData {
}
