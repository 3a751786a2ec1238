// Stand-in for com.applovin.exoplayer2.a.b (AppLovin's repackaged ExoPlayer, not served): the analytics listener and
// its event time a_2.
package com.applovin.exoplayer2.a;

public interface b {
    final class a_2 {
    }
}
