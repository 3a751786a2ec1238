// Stand-in for the merged Runnable androidx.core.widget.b: selector 10 activates app events for an app id, which the
// analytics stand-in does without network, so it does nothing.
package androidx.core.widget;

public final class b implements Runnable {
    public b(String appId, int kind) {
    }

    @Override
    public void run() {
    }
}
