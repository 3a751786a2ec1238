/* Stand-in for the ad library's per-show state: whether a click skips the next resume ad, whether the ad was already
   reported closed, and the "loading ad" dialog shown before it. */
package ads;

import android.app.Dialog;

public class AdSession {
    public boolean trackClicks;
    public boolean dismissed;
    public Dialog dialog;
}
