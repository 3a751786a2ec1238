// Stand-in for u2.b (Facebook SDK internals, not built)
package u2;

public final class b implements Runnable {
    public b(int kind) {
    }

    @Override
    public void run() {
    }
}
