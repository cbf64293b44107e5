// Stand-in for ARouter's Postcard (com.alibaba.android.arouter): one navigation being built - the path, the
// extras handed to the target, intent flags, the transition, and whether interceptors are skipped. Only the
// members the app calls, plus the getters the router reads.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final String group;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Bundle optionsBundle;
    private boolean greenChannel;

    public Postcard(String path, String group) {
        this.path = path;
        this.group = group;
    }

    public String getPath() {
        return path;
    }

    /** The first segment of the path ("unity_match_game" for "/unity_match_game/activity"). */
    public String getGroup() {
        return group;
    }

    /** The extras the target receives: the activity's intent extras or the fragment's arguments. */
    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Bundle getOptionsBundle() {
        return optionsBundle;
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard addFlags(int flag) {
        flags |= flag;
        return this;
    }

    /** Enter and exit animations played when the target activity is started from an activity. */
    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Postcard withOptionsCompat(ActivityOptionsCompat compat) {
        optionsBundle = compat == null ? null : compat.toBundle();
        return this;
    }

    /** Skips the interceptors for this navigation. */
    public Postcard greenChannel() {
        greenChannel = true;
        return this;
    }

    /** Navigates from the application context; returns the fragment or provider for such routes, else null. */
    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, callback);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + path + "', group='" + group + "', extras=" + extras + ", flags=" + flags
                + ", greenChannel=" + greenChannel + "}";
    }
}
