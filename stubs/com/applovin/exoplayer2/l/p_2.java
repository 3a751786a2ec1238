// Stand-in for com.applovin.exoplayer2.l.p_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b<T> {
        void invoke(T listener, m_2 flags);
    }
}
