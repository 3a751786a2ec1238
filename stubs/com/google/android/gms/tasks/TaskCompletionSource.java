// Stand-in for Google Play services' TaskCompletionSource: the first outcome set stays.
package com.google.android.gms.tasks;

/**
 * Lacks getTask, unlike Play services, so a set outcome is never read back.
 */
public class TaskCompletionSource<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    public boolean trySetResult(T value) {
        if (complete) return false;
        complete = true;
        result = value;
        return true;
    }

    public boolean trySetException(Exception e) {
        if (complete) return false;
        complete = true;
        exception = e;
        return true;
    }
}
