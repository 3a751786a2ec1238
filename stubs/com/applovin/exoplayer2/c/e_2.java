// Stand-in for com.applovin.exoplayer2.c.e_2 (AppLovin's repackaged ExoPlayer, not served): decoder counters, passed to analytics listeners
package com.applovin.exoplayer2.c;

public class e_2 {
}
