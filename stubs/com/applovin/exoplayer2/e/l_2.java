// Stand-in for com.applovin.exoplayer2.e.l_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map<String, String> responseHeaders);
}
