// Stand-in for com.applovin.exoplayer2.ac_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ac_2 implements com.applovin.exoplayer2.g_2 {
    public static ac_2 b(Bundle bundle) {
        return new ac_2();
    }
}
