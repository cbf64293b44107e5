/*
 * Singleton holding a weak reference to one activity; register replaces any earlier one, and get
 * returns null after clear or once the activity is collected.
 */
package com.evlaza.common.widget.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the game's host activity without keeping it alive.
 */
public final class ActivityRegistry {
    private static final ActivityRegistry instance = new ActivityRegistry();

    private WeakReference<Activity> activity;

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity get() {
        // Covers both null cases: nothing registered yet, and a referent already collected.
        return activity == null ? null : activity.get();
    }

    public void clear() {
        activity = null;
    }
}
