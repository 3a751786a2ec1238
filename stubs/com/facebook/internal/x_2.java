// Stand-in for the Facebook SDK's settings-fetch callback x_2.a_2.
package com.facebook.internal;

public final class x_2 {
    public interface a_2 {
        void b();
    }
}
