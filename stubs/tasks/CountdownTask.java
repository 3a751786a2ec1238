// Stand-in for tasks.CountdownTask (a Google Play services task, not built)
package tasks;

public class CountdownTask {
    public final Object lock = new Object();
    public boolean isCancelled;
    public long remaining;
    public void fail(Exception e) {
    }

    public void finish() {
    }
}
