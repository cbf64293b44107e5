package com.evlaza.games.utils;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.evlaza.model.R;

import e.d.a.c.a.a.b;
import e.d.a.c.a.a.c;

import timber.log.Timber;

public class AppUpdateHelper {
    private static final AppUpdateHelper instance = new AppUpdateHelper();

    private com.google.android.play.core.install.b installStateListener;

    private b appUpdateManager;

    private boolean flexibleUpdateStarted;

    private AppUpdateHelper() {
    }

    public static AppUpdateHelper getInstance() {
        return instance;
    }

    public void checkForUpdate(Activity activity, View view) {
        appUpdateManager = c.a(activity);

        installStateListener = state -> {
            // 11: downloaded
            if (state.d() == 11) {
                showRestartSnackbar(view);
            }
        };
        appUpdateManager.c(installStateListener);

        com.google.android.play.core.tasks.c<e.d.a.c.a.a.a> appUpdateInfoTask = appUpdateManager.b();

        // Checks that the platform will allow the specified type of update.
        // Update types: 0 flexible, 1 immediate
        appUpdateInfoTask.c(info -> {
            Timber.d("AppUpdateInfo updateAvailability %d, FLEXIBLE %s, IMMEDIATE %s", info.r(),
                    info.n(0), info.n(1));
            // 2: update available
            if (info.r() == 2) {
                if (info.n(0)) {
                    try {
                        flexibleUpdateStarted = true;
                        appUpdateManager.d(info, 0, activity, 320);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (info.n(1)) {
                    try {
                        flexibleUpdateStarted = true;
                        appUpdateManager.d(info, 1, activity, 320);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        appUpdateInfoTask.a(error -> Timber.w(error, "check update error"));
    }

    public void unregisterListener() {
        if (appUpdateManager != null) {
            appUpdateManager.e(installStateListener);
        }
    }

    public void showRestartSnackbar(View view) {
        Snackbar snackbar =
                Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view1 -> appUpdateManager.a());
        snackbar.setActionTextColor(view.getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    public void resumeUpdate(Activity activity, View view) {
        if (appUpdateManager != null && flexibleUpdateStarted) {
            com.google.android.play.core.tasks.c<e.d.a.c.a.a.a> appUpdateInfoTask = appUpdateManager.b();

            appUpdateInfoTask.c(info -> {
                // 11: downloaded; 3: developer-triggered update in progress
                if (info.m() == 11) {
                    showRestartSnackbar(view);
                } else if (info.r() == 3) {
                    try {
                        appUpdateManager.d(info, 1, activity, 320);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                }
            });
            appUpdateInfoTask.a(error -> Timber.w(error, "recheck update error"));
        }
    }
}
