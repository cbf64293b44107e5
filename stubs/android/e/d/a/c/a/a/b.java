// Stand-in for Play Core's AppUpdateManager, under the shortened names the app calls: b() answers the
// update info, c()/e() register/unregister an install-state listener, d() starts an update flow, a()
// completes a downloaded update. There is no Play Store here: by default no update is available; a test
// sets what is answered with the hooks below (setUpdateAvailability, setAllowedUpdateTypes, setInstallStatus).
// A started flexible flow downloads at once (pending, downloading, downloaded reach the listeners); a
// started immediate flow stays in progress (availability 3) until completed.
package e.d.a.c.a.a;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.tasks.c;

import java.util.ArrayList;
import java.util.List;

public class b {

    private final List<com.google.android.play.core.install.b> listeners = new ArrayList<>();
    private final List<Integer> startedFlows = new ArrayList<>();
    private int updateAvailability = 1;
    private int installStatus = 0;
    private boolean flexibleAllowed = true;
    private boolean immediateAllowed = true;

    b() {
    }

    /** Completes a downloaded update: it installs, and no update is left. */
    public c<Void> a() {
        if (installStatus != 11) {
            return c.forException(new IllegalStateException("no downloaded update to install"));
        }
        updateAvailability = 1;
        setInstallStatus(3);
        setInstallStatus(4);
        return c.forResult(null);
    }

    /** The current update info. */
    public c<a> b() {
        return c.forResult(new a(updateAvailability, installStatus, flexibleAllowed, immediateAllowed));
    }

    public void c(com.google.android.play.core.install.b listener) {
        listeners.add(listener);
    }

    /**
     * Starts the update flow of {@code updateType} (0 flexible, 1 immediate) for {@code info}; false when
     * that info allows no such update.
     */
    public boolean d(a info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!info.n(updateType)) {
            return false;
        }
        startedFlows.add(updateType);
        Log.i("AppUpdateManager", "update flow " + updateType + " started for request " + requestCode);
        if (updateType == 0) {
            setInstallStatus(1);
            setInstallStatus(2);
            setInstallStatus(11);
        } else {
            updateAvailability = 3;
        }
        return true;
    }

    public void e(com.google.android.play.core.install.b listener) {
        listeners.remove(listener);
    }

    // ---- test hooks ----

    /** Sets the availability answered from now on (0 unknown, 1 none, 2 available, 3 in progress). */
    public void setUpdateAvailability(int availability) {
        updateAvailability = availability;
    }

    /** Sets which update types an available update allows. */
    public void setAllowedUpdateTypes(boolean flexible, boolean immediate) {
        flexibleAllowed = flexible;
        immediateAllowed = immediate;
    }

    /** Sets the install status and tells the registered listeners. */
    public void setInstallStatus(int status) {
        installStatus = status;
        for (com.google.android.play.core.install.b listener : new ArrayList<>(listeners)) {
            listener.a(new com.google.android.play.core.install.a(status));
        }
    }

    /** The update types of the flows started so far. */
    public List<Integer> getStartedFlows() {
        return new ArrayList<>(startedFlows);
    }

    /** Back to no update, no listeners, no flows. */
    public void reset() {
        listeners.clear();
        startedFlows.clear();
        updateAvailability = 1;
        installStatus = 0;
        flexibleAllowed = true;
        immediateAllowed = true;
    }
}
