// Stand-in for com.applovin.exoplayer2.o_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class o_2 implements com.applovin.exoplayer2.g_2 {
    public static o_2 b(Bundle bundle) {
        return new o_2();
    }
}
