// Stand-in for com.applovin.exoplayer2.h.m_2 (AppLovin's repackaged ExoPlayer, not served): a media load's data, passed to analytics listeners
package com.applovin.exoplayer2.h;

public class m_2 {
}
