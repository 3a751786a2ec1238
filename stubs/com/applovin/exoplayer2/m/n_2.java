// Stand-in for com.applovin.exoplayer2.m.n_2 (AppLovin's repackaged ExoPlayer, not served)
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public static void f(a_2 dispatcher, String decoderName) {
        }

        public static void h(a_2 dispatcher, o_2 size) {
        }

        public static void a(a_2 dispatcher, Exception error) {
        }

        public static void d(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
        }

        public static void c(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        }
    }
}
