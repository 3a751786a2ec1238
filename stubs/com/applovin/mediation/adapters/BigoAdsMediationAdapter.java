// Stand-in for com.applovin.mediation.adapters.BigoAdsMediationAdapter (Bigo Ads MAX mediation adapter, not served)
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public class BigoAdsMediationAdapter {
    public static void c(BigoAdsMediationAdapter adapter, String adUnitId, MaxRewardedAdapterListener listener) {
    }
}
