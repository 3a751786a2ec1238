// Stand-in for com.applovin.exoplayer2.l.h_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.l;

public interface h_2<T> {
    void accept(T t);
}
