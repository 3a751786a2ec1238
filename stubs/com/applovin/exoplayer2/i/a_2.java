// Stand-in for com.applovin.exoplayer2.i.a_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.i;

import android.os.Bundle;

public class a_2 implements com.applovin.exoplayer2.g_2 {
    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2();
    }
}
