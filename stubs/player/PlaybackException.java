// Stand-in for player.PlaybackException (ExoPlayer under a readable name, inside an ad SDK, not served)
package player;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
