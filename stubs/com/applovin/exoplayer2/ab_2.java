// Stand-in for com.applovin.exoplayer2.ab_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ab_2 {
    public static final class e_2 implements g_2 {
        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }
}
