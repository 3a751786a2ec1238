/* Stand-in for the ad library's obfuscated receiver of the Facebook "APP_EVENTS_FLUSHED" local broadcast: runs its step. */
package n;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a_2 extends BroadcastReceiver {
    public Runnable a;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (a != null) a.run();
    }
}
