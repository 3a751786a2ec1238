// Stand-in for com.applovin.exoplayer2.a.b (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.a;

public interface b {
}
