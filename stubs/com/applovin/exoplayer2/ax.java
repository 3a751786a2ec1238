// Stand-in for com.applovin.exoplayer2.ax (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ax implements com.applovin.exoplayer2.g_2 {
    public static ax c(Bundle bundle) {
        return new ax();
    }
}
