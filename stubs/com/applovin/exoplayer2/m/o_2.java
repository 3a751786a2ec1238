// Stand-in for com.applovin.exoplayer2.m.o_2 (AppLovin's repackaged ExoPlayer video size, not served)
package com.applovin.exoplayer2.m;

public class o_2 {
}
