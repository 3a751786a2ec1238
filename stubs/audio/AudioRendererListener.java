// Stand-in for audio.AudioRendererListener (ExoPlayer under a readable name, inside an ad SDK, not served)
package audio;

import decoder.DecoderReuseInfo;
import player.TrackFormat;

public interface AudioRendererListener {
    void onInputFormatChanging();

    void onInputFormatChanged(TrackFormat format, DecoderReuseInfo evaluation);

    default void onReleased(String decoderName) {
    }

    default void onError(Exception error) {
    }

    default void onFailure(Exception error) {
    }

    final class Dispatcher {
        public final AudioRendererListener listener;

        public Dispatcher(AudioRendererListener listener) {
            this.listener = listener;
        }
    }
}
