// Stand-in for com.applovin.exoplayer2.e.e.d_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public class d_2 implements h_2 {
    public static h_2[] i() {
        return new h_2[] {new d_2()};
    }
}
