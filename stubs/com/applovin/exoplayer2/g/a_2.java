// Stand-in for com.applovin.exoplayer2.g.a_2 (AppLovin's repackaged ExoPlayer, not served): stream metadata, passed to analytics listeners
package com.applovin.exoplayer2.g;

public class a_2 {
}
