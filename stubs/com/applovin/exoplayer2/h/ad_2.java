// Stand-in for com.applovin.exoplayer2.h.ad_2 (AppLovin's repackaged ExoPlayer, not served): a media source's track groups, passed to analytics listeners
package com.applovin.exoplayer2.h;

public class ad_2 {
}
