// Stand-in for com.applovin.exoplayer2.ba_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ba_2 implements com.applovin.exoplayer2.g_2 {
    /**
     * These creators ignore the bundle and return an empty object, unlike ExoPlayer, whose
     * Bundleable creators rebuild the object from it.
     */
    public static ba_2 b(Bundle bundle) {
        return new ba_2();
    }

    public static final class a_2 implements com.applovin.exoplayer2.g_2 {
        public static ba_2.a_2 b(Bundle bundle) {
            return new ba_2.a_2();
        }
    }
}
