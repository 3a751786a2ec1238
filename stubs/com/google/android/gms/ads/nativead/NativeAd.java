/* Stand-in for com.google.android.gms.ads.nativead.NativeAd: a placeholder whose only text is "Ad". */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }
}
