// Stand-in for extractor.SeekMap (ExoPlayer under a readable name, inside an ad SDK, not served)
package extractor;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    final class Unseekable implements SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
