// Stand-in for Google sign-in's GoogleSignInClient: signOut() finishes at once.
package com.google.android.gms.auth.api.signin;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Signs out: the signed-in account is cleared. */
    public Task<Void> signOut() {
        GoogleSignIn.setSignedInAccount(null);
        Log.i("GoogleSignIn", "signed out, " + options);
        return Tasks.forResult(null);
    }
}
