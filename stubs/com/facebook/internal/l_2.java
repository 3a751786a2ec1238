// Stand-in for the Facebook SDK's feature manager l_2: only the callback told whether a feature is on.
package com.facebook.internal;

public final class l_2 {
    public interface a_2 {
        void f(boolean enabled);
    }
}
