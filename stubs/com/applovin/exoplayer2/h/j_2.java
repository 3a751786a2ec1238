// Stand-in for com.applovin.exoplayer2.h.j_2 (AppLovin's repackaged ExoPlayer, not served): a media load's info, passed to analytics listeners
package com.applovin.exoplayer2.h;

public class j_2 {
}
