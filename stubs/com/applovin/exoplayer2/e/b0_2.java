// Stand-in for com.applovin.exoplayer2.e.b0_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.Map;

public final class b0_2 {
    // The default a(uri, headers): the factory's own extractors
    public static h_2[] a(l_2 factory, Uri uri, Map<String, String> responseHeaders) {
        return factory.createExtractors();
    }
}
