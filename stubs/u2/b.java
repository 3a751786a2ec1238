// Stand-in for the Facebook SDK's merged Runnable u2.b: selector 2 is the ANR check that AnrReporter schedules.
package u2;

import android.app.ActivityManager;
import android.content.Context;
import anr.AnrReporter;
import o2.r_2;

public final class b implements Runnable {
    private final int a;

    public b(int a) {
        this.a = a;
    }

    @Override
    public void run() {
        if (a != 2 || r_2.a() == null) return;
        try {
            AnrReporter.reportAnr((ActivityManager) r_2.a().getSystemService(Context.ACTIVITY_SERVICE));
        } catch (RuntimeException e) {
            // A check that throws would stop the scheduler's later checks: this one is skipped instead.
        }
    }
}
