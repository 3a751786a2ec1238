// Stand-in for com.applovin.exoplayer2.b.g_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void j(a_2 dispatcher, Exception error) {
        }

        public static void d(a_2 dispatcher, Exception error) {
        }

        public static void b(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        }
    }
}
