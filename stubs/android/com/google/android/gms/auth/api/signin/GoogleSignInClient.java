// Stand-in for Google sign-in's GoogleSignInClient, under the shortened name the app calls: b() signs out,
// finishing at once.
package com.google.android.gms.auth.api.signin;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Signs out: the signed-in account is cleared. */
    public Task<Void> b() {
        GoogleSignIn.setSignedInAccount(null);
        Log.i("GoogleSignIn", "signed out, " + options);
        return Task.forResult(null);
    }
}
