/* Stand-in for an obfuscated ad-library task: the splash app-open timeout (kind 4), which tells its callback to move on. */
package androidx.core.app;

import ads.AdCallback;

public class a_2 implements Runnable {
    private final AdCallback callback;

    public a_2(AdCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onNextAction();
    }
}
