/* Stand-in for com.google.android.gms.ads.nativead.NativeAd: a placeholder whose only text is "Ad". */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public com.google.android.gms.ads.ResponseInfo getResponseInfo() {
        return new com.google.android.gms.ads.ResponseInfo();
    }

    public String getHeadline() {
        // Always "Ad" here; Google's headlines come from the served ad.
        return "Ad";
    }
}
