// Stand-in for com.applovin.mediation.adapters.BigoAdsMediationAdapter (Bigo Ads MAX mediation adapter, not served)
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public class BigoAdsMediationAdapter {
    /** The SDK's initialisation finished: marks the adapter initialised and runs what waited for it. */
    public static void b(java.util.concurrent.atomic.AtomicBoolean initialized, Runnable then,
                         com.applovin.mediation.adapter.MaxAdapter.InitializationStatus status, String message) {
        if (initialized != null) initialized.set(true);
        if (then != null) then.run();
    }

    /** Runs the waiting task once, the first time only. */
    public static void a(java.util.concurrent.atomic.AtomicBoolean done, Runnable task) {
        if (done.compareAndSet(false, true)) task.run();
    }

    public static void c(BigoAdsMediationAdapter adapter, String adUnitId, MaxRewardedAdapterListener listener) {
    }
}
