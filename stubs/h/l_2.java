/* Stand-in for the ad library's obfuscated "Facebook app events flushed" step (nothing to do). */
package h;

import android.content.Context;

public class l_2 implements Runnable {
    public l_2(int kind, i.n_2 aperoAd, Context context) {
    }

    public void run() {
    }
}
