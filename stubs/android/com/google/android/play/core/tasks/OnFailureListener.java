// Stand-in for Play Core's task failure listener (see c, the task).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
