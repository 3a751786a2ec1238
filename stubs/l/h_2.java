/* Stand-in for the ad library's obfuscated AppLovin singleton (fields only: b = state, i = context). */
package l;

import android.content.Context;

public class h_2 {
    private static h_2 instance;
    public int b;
    public Context i;

    public static synchronized h_2 a() {
        if (instance == null) instance = new h_2();
        return instance;
    }
}
