// Stand-in for Play Core's AppUpdateManagerFactory, under the shortened name the app calls: a(context) gives
// the one update manager of the process (so a test can set what it answers, see b).
package e.d.a.c.a.a;

import android.content.Context;

public final class c {

    private static final b MANAGER = new b();

    private c() {
    }

    public static b a(Context context) {
        return MANAGER;
    }
}
