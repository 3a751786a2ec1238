// Stand-in for com.applovin.exoplayer2.ak (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ak implements g_2 {
    public ak(Bundle bundle) {
    }
}
