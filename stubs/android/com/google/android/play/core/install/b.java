// Stand-in for Play Core's InstallStateUpdatedListener: told of each install status change (see a).
package com.google.android.play.core.install;

public interface b {
    void a(a state);
}
