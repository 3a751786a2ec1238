/* Stand-in for the ad library's loaded native ad (Apero-style ApNativeAd): the placeholder native ad and the layout it
   is shown in. */
package admodel;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdResult {
    public final NativeAd nativeAd;
    public final int layoutId;

    public AdResult(NativeAd nativeAd, int layoutId) {
        this.nativeAd = nativeAd;
        this.layoutId = layoutId;
    }
}
