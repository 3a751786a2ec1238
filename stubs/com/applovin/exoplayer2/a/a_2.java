// Stand-in for com.applovin.exoplayer2.a.a_2 (AppLovin's repackaged ExoPlayer, not served): the analytics collector's
// listener calls; the stand-in listener has no events to hear, so they do nothing.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    public static void i0(b listener, m_2 flags) {
    }

    public static void M(a_2 collector, an player, b listener, m_2 flags) {
    }

    public static void N(b.a_2 time, com.applovin.exoplayer2.h.ad_2 groups, com.applovin.exoplayer2.j.h_2 selection, b listener) {
    }

    public static void J(b.a_2 time, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m_2 data, b listener) {
    }

    public static void R(b.a_2 time, e_2 counters, b listener) {
    }

    public static void E(b.a_2 time, String name, b listener) {
    }

    public static void G(b.a_2 time, e_2 counters, b listener) {
    }

    public static void k(b.a_2 time, am parameters, b listener) {
    }

    public static void g0(b.a_2 time, ak error, b listener) {
    }

    public static void o(b.a_2 time, Exception error, b listener) {
    }

    public static void d0(b.a_2 time, com.applovin.exoplayer2.g.a_2 metadata, b listener) {
    }

    public static void s(b.a_2 time, e_2 counters, b listener) {
    }

    public static void e0(b.a_2 time, com.applovin.exoplayer2.ab_2 item, int reason, b listener) {
    }
}
