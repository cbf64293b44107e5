// Stand-in for Google Play services' Task, as the app calls it under shortened names: c() adds a completion
// listener, q() tells whether it succeeded, m() gives the result. The stand-ins only hand out finished
// tasks, so a listener is called at once.
package com.google.android.gms.tasks;

public final class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    /** Adds a completion listener; the task is already finished, so it runs now. */
    public Task<TResult> c(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean q() {
        return exception == null;
    }

    /** The result; throws when the task failed, with the failure as cause. */
    public TResult m() {
        if (exception != null) {
            throw new IllegalStateException("task failed", exception);
        }
        return result;
    }
}
