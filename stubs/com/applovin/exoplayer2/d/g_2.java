// Stand-in for com.applovin.exoplayer2.d.g_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        public void a() {
        }

        public static void a(a_2 dispatcher, g_2 listener, Exception error) {
        }
    }
}
