// Stand-in for the merged comparator m_2 (selector 1 used by AnrReportUploader): newest report first.
package com.applovin.impl.mediation;

import d3.c_2;
import java.util.Comparator;

public final class m_2 implements Comparator<c_2> {
    private final int a;

    public m_2(int a) {
        this.a = a;
    }

    @Override
    public int compare(c_2 x, c_2 y) {
        return Long.compare(y.d(), x.d());
    }
}
