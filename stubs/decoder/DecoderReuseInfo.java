// Stand-in for decoder.DecoderReuseInfo (ExoPlayer under a readable name, inside an ad SDK, not served)
package decoder;

public class DecoderReuseInfo {
}
