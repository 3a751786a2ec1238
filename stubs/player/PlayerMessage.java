// Stand-in for player.PlayerMessage (ExoPlayer under a readable name, inside an ad SDK, not served)
package player;

public class PlayerMessage {
}
