// Stand-in for com.applovin.impl.sdk.a0_2 (an SDK task, not served)
package com.applovin.impl.sdk;

public final class a0_2 implements Runnable {
    public a0_2(int kind) {
    }

    @Override
    public void run() {
    }
}
