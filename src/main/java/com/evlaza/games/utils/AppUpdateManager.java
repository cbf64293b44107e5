package com.evlaza.games.utils;

import android.app.Activity;
import android.view.View;

/**
 * The game screen's in-app update: checks for an update and starts its flow, picks a started flow
 * up again on resume and unhooks the install listener on destroy, all through the Play update
 * flow of AppUpdateHelper; a downloaded update offers a restart on the given view.
 */
public final class AppUpdateManager {
    /**
     * Created eagerly. It holds no state; every call goes to AppUpdateHelper's instance.
     */
    private static final AppUpdateManager instance = new AppUpdateManager();

    private AppUpdateManager() {
    }

    public static AppUpdateManager getInstance() {
        return instance;
    }

    public void checkForUpdate(Activity activity, View view) {
        AppUpdateHelper.getInstance().checkForUpdate(activity, view);
    }

    public void resumeUpdate(Activity activity, View view) {
        AppUpdateHelper.getInstance().resumeUpdate(activity, view);
    }

    /**
     * Call on destroy so the install listener no longer refers to the screen.
     */
    public void unregisterListener() {
        AppUpdateHelper.getInstance().unregisterListener();
    }
}
