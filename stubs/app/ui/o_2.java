// Stand-in for app.ui.o_2 (a Facebook SDK task, not built)
package app.ui;

public final class o_2 implements Runnable {
    public o_2(int kind) {
    }

    @Override
    public void run() {
    }
}
