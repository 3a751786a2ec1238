// Stand-in for source.MediaPeriod (ExoPlayer under a readable name, inside an ad SDK, not served)
package source;

import extractor.SeekMap;

public class MediaPeriod {
    public SeekMap seekMap;
    public long durationUs;
    public boolean isUnbounded;
    public int dataType;
    public Object metadataHeaders;
    public long length;
    public Object listener;
    public boolean prepared;

    public void startLoading() {
        prepared = true;
    }
}
