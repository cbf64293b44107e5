// Stand-in for Play Core's Task, under the shortened names the app calls: c() adds a success listener,
// a() a failure listener. The stand-ins only hand out finished tasks, so a matching listener runs at once.
package com.google.android.play.core.tasks;

public final class c<TResult> {

    private final TResult result;
    private final Exception exception;

    private c(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> c<T> forResult(T result) {
        return new c<>(result, null);
    }

    public static <T> c<T> forException(Exception exception) {
        return new c<>(null, exception);
    }

    /** Adds a success listener. */
    public c<TResult> c(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    /** Adds a failure listener. */
    public c<TResult> a(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
