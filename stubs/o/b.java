/* Stand-in for the ad library's obfuscated ad configuration (AperoAdConfig): a = mediation provider (0 AdMob,
   1 AppLovin; the app reads it as mediationProvider / adType), b = sandbox/dev variant, c = Adjust config,
   d = resume-ad unit, e = test device ids, f = application, g = resume ads on. */
package o;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;

public class b {
    public int a;
    public boolean b;
    public a_2 c;
    public String d;
    public List<String> e = new ArrayList<>();
    public Application f;
    public boolean g;

    public b(Application application, String variant) {
        this.f = application;
        this.b = "develop".equals(variant);
    }

    public int getMediationProvider() {
        return a;
    }

    public int getAdType() {
        return a;
    }
}
