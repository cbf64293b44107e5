// Stand-in for Play Core's task success listener (see c, the task).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
