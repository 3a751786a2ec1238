// Stand-in for com.applovin.exoplayer2.v_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

public class v_2 {
}
