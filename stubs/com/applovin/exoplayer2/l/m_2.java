// Stand-in for com.applovin.exoplayer2.l.m_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.l;

public class m_2 {
}
