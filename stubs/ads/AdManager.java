// Stand-in for ads.AdManager (helper "start" owns it (readable ad facade); merge into theirs)
package ads;

public class AdManager {
    public com.ads.control.admob.AppOpenManager appOpenManager;
}
