// Stand-in for com.applovin.exoplayer2.d.e0_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.d;

public final class e0_2 {
    public static void a() {
    }
}
