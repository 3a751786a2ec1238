// Stand-in for com.applovin.exoplayer2.d.h_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.d;

public interface h_2 {
    interface a_2 {
        void release();
    }
}
