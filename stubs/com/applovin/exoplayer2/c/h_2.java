// Stand-in for com.applovin.exoplayer2.c.h_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.c;

public class h_2 {
}
