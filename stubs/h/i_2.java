/* Stand-in for the ad library's obfuscated AdMob singleton (fields only: b = state, g/j = flags, k = context). */
package h;

import android.content.Context;

public class i_2 {
    private static i_2 instance;
    public int b;
    public boolean g;
    public boolean j;
    public Context k;

    public static synchronized i_2 b() {
        if (instance == null) instance = new i_2();
        return instance;
    }
}
