// Stand-in for ads.AdManager (the ad library's readable facade)
package ads;

public class AdManager {
    public com.ads.control.admob.AppOpenManager appOpenManager;
}
