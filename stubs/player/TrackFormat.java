// Stand-in for player.TrackFormat (ExoPlayer under a readable name, inside an ad SDK, not served)
package player;

public class TrackFormat {
}
