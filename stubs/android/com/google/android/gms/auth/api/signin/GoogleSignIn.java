// Stand-in for Google sign-in's GoogleSignIn entry point: getClient(context, options) gives a
// client. There is no Google account here, so nobody is signed in unless a test sets an
// account; signing out clears it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /** A sign-in client for the given options. */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The signed-in account, or null when nobody is signed in. */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    /** Test hook: signs {@code account} in (null: nobody). */
    public static synchronized void setSignedInAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }
}
