// Stand-in for f3.a_2 (Facebook SDK internals, not built)
package f3;

public final class a_2 implements Thread.UncaughtExceptionHandler {
    public static final Object b_3 = new Object();
    public static a_2 c;

    private final Thread.UncaughtExceptionHandler previous;

    public a_2(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (previous != null) previous.uncaughtException(t, e);
    }

    public static final class a_3 {
        public static void a() {
        }
    }
}
