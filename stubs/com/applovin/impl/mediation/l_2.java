// Stand-in for com.applovin.impl.mediation.l_2 (an ad SDK comparator, not served)
package com.applovin.impl.mediation;

import java.util.Comparator;

public final class l_2 implements Comparator<h3.a_2> {
    public l_2(int kind) {
    }

    // Newest report first
    @Override
    public int compare(h3.a_2 x, h3.a_2 y) {
        return y.c.compareTo(x.c);
    }
}
