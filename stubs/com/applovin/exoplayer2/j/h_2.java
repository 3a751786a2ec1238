// Stand-in for com.applovin.exoplayer2.j.h_2 (AppLovin's repackaged ExoPlayer, not served): a track selection's result, passed to analytics listeners
package com.applovin.exoplayer2.j;

public class h_2 {
}
