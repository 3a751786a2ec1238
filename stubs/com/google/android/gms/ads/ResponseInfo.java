/* Stand-in for com.google.android.gms.ads.ResponseInfo: the placeholder ads are served by no mediation adapter. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
