// Stand-in for com.applovin.exoplayer2.e.h_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.e;

public interface h_2 {
}
