// Stand-in for Play Core's InstallState, under the shortened name the app calls: d() is the install status
// (0 unknown, 1 pending, 2 downloading, 3 installing, 4 installed, 5 failed, 6 canceled, 11 downloaded).
package com.google.android.play.core.install;

public class a {

    private final int installStatus;

    public a(int installStatus) {
        this.installStatus = installStatus;
    }

    public int d() {
        return installStatus;
    }
}
