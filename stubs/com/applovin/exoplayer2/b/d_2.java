// Stand-in for com.applovin.exoplayer2.b.d_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.b;

import android.os.Bundle;

public class d_2 implements com.applovin.exoplayer2.g_2 {
    public static d_2 b(Bundle bundle) {
        return new d_2();
    }
}
