// Stand-in for com.applovin.exoplayer2.j.c_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class c_2 {
    public static final class c_3 implements com.applovin.exoplayer2.g_2 {
        public static c_3 d(Bundle bundle) {
            return new c_3();
        }
    }
}
