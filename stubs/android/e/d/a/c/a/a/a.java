// Stand-in for Play Core's AppUpdateInfo, under the shortened names the app calls: r() is the update
// availability (0 unknown, 1 not available, 2 available, 3 developer-triggered update in progress), m() the
// install status (see com.google.android.play.core.install.a), n(type) whether an update of that type
// (0 flexible, 1 immediate) may be started.
package e.d.a.c.a.a;

public class a {

    private final int updateAvailability;
    private final int installStatus;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    public a(int updateAvailability, int installStatus, boolean flexibleAllowed, boolean immediateAllowed) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    public int r() {
        return updateAvailability;
    }

    public int m() {
        return installStatus;
    }

    /** Only an available or in-progress update can be started, and only with an allowed type. */
    public boolean n(int updateType) {
        if (updateAvailability != 2 && updateAvailability != 3) {
            return false;
        }
        return updateType == 0 ? flexibleAllowed : updateType == 1 && immediateAllowed;
    }
}
