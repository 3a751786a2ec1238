// Stand-in for com.applovin.exoplayer2.e.g.g_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public class g_2 implements h_2 {
    public static h_2[] g() {
        return new h_2[] {new g_2()};
    }
}
