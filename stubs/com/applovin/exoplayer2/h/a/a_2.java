// Stand-in for com.applovin.exoplayer2.h.a.a_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public class a_2 implements com.applovin.exoplayer2.g_2 {
    /**
     * These creators ignore the bundle and return an empty object, unlike ExoPlayer, whose
     * Bundleable creators rebuild the object from it.
     */
    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2();
    }

    public static final class a_3 implements com.applovin.exoplayer2.g_2 {
        public static a_3 b(Bundle bundle) {
            return new a_3();
        }
    }
}
