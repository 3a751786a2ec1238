/* Stand-in for the Facebook SDK core (obfuscated o2.r_2): l(Context) initialises it (keeps the context, sends nothing). */
package o2;

import android.content.Context;

public class r_2 {
    private static Context context;

    public static synchronized void l(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    public static boolean i() {
        return context != null;
    }
}
