// Stand-in for com.applovin.exoplayer2.p_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class p_2 implements com.applovin.exoplayer2.g_2 {
    public static p_2 b(Bundle bundle) {
        return new p_2();
    }
}
