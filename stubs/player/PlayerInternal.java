// Stand-in for player.PlayerInternal (ExoPlayer under a readable name, inside an ad SDK, not served)
package player;

public final class PlayerInternal {
    public static void deliverMessage(PlayerMessage message) throws PlaybackException {
    }
}
