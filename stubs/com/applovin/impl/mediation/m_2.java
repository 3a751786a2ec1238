// Stand-in for com.applovin.impl.mediation.m_2 (an ad SDK comparator, not served)
package com.applovin.impl.mediation;

import java.util.Comparator;

public final class m_2 implements Comparator<d3.c_2> {
    public m_2(int kind) {
    }

    // Report names end in their time: newest first
    @Override
    public int compare(d3.c_2 x, d3.c_2 y) {
        return y.toString().compareTo(x.toString());
    }
}
