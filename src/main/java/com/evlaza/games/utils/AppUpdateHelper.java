/*
 * Drives in-app updates through the Play Core update manager from one shared instance.
 * checkForUpdate creates the manager, registers a listener that offers a restart once a download
 * finishes, and starts a flexible update flow, or an immediate one when flexible is not allowed.
 * resumeUpdate re-queries the state and either offers the restart or reopens an immediate flow
 * already in progress. The manager, listener and started flag are shared fields, so checkForUpdate
 * has to run before the other methods can act.
 */
package com.evlaza.games.utils;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.model.R;

import timber.log.Timber;

public class AppUpdateHelper {
    /**
     * Eagerly created singleton; all callers share its manager, listener and flag.
     */
    private static final AppUpdateHelper instance = new AppUpdateHelper();

    private InstallStateUpdatedListener installStateListener;

    private AppUpdateManager appUpdateManager;

    /**
     * Set just before a flow is started and never cleared here; resumeUpdate does nothing until it
     * is true.
     */
    private boolean updateFlowStarted;

    private AppUpdateHelper() {
    }

    public static AppUpdateHelper getInstance() {
        return instance;
    }

    public void checkForUpdate(Activity activity, View view) {
        // Each call makes a new manager and listener and overwrites the fields, so
        // unregisterListener later removes only the listener from the latest call.
        appUpdateManager = AppUpdateManagerFactory.create(activity);

        installStateListener = state -> {
            // Only the DOWNLOADED state reacts; other install states are ignored.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showRestartSnackbar(view);
            }
        };
        appUpdateManager.registerListener(installStateListener);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(info -> {
            Timber.d("AppUpdateInfo updateAvailability %d, FLEXIBLE %s, IMMEDIATE %s",
                    info.updateAvailability(), info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE),
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Flexible is tried first. Immediate is used only when flexible is not allowed,
                // and nothing starts when neither is allowed.
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // The flag is set before the call, so it stays true even if starting the
                        // flow throws.
                        updateFlowStarted = true;
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity,
                                UnityMatchGameActivity.UPDATE_REQUEST_CODE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        updateFlowStarted = true;
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity,
                                UnityMatchGameActivity.UPDATE_REQUEST_CODE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        appUpdateInfoTask.addOnFailureListener(error -> Timber.w(error, "check update error"));
    }

    public void unregisterListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    public void showRestartSnackbar(View view) {
        Snackbar snackbar =
                Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        // The action calls completeUpdate on the manager made by checkForUpdate. LENGTH_INDEFINITE
        // keeps the bar visible until the user acts or it is dismissed.
        snackbar.setAction("RESTART", action -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(view.getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    public void resumeUpdate(Activity activity, View view) {
        // Without a prior started flow there is nothing to resume, so the call does nothing.
        if (appUpdateManager != null && updateFlowStarted) {
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(info -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    showRestartSnackbar(view);
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity,
                                UnityMatchGameActivity.UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                }
            });
            appUpdateInfoTask.addOnFailureListener(error -> Timber.w(error, "recheck update error"));
        }
    }
}
