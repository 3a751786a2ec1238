// Stand-in for ads.AppOpenHolder (the ad library's app-open load callback of the app-open manager, not served): the manager it belongs to.
package ads;

public class AppOpenHolder {
    public com.ads.control.admob.AppOpenManager manager;
}
