// Stand-in for com.applovin.exoplayer2.m.b (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class b implements com.applovin.exoplayer2.g_2 {
    public static b b(Bundle bundle) {
        return new b();
    }
}
