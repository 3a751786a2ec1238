// Stand-in for com.applovin.exoplayer2.a.a_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.a;

public final class a_2 {
    public static void i0(b listener, com.applovin.exoplayer2.l.m_2 flags) {
    }
}
