// Stand-in for com.applovin.exoplayer2.am (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class am implements com.applovin.exoplayer2.g_2 {
    public static am b(Bundle bundle) {
        return new am();
    }
}
