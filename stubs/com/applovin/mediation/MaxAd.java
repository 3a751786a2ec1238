/* Stand-in for com.applovin.mediation.MaxAd. */
package com.applovin.mediation;

public class MaxAd {
    /**
     * Kept but unreadable here; the real MaxAd exposes it through getAdUnitId().
     */
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
