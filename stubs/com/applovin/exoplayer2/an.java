// Stand-in for com.applovin.exoplayer2.an (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

public interface an {
    interface b {
        void b();
    }
}
