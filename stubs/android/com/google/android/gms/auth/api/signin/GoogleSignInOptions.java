// Stand-in for Google sign-in's GoogleSignInOptions: the sign-in configuration
// (server client id for the ID token, e-mail) the app builds.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The default sign-in configuration (basic profile). */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    @Override public String toString() {
        return "GoogleSignInOptions{serverClientId=" + serverClientId + ", requestEmail=" + requestEmail + "}";
    }

    public static final class Builder {
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.requestEmail = options.requestEmail;
        }

        /** Requests an ID token for the given server client id. */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** Requests the e-mail address. */
        public Builder requestEmail() {
            this.requestEmail = true;
            return this;
        }

        /** Builds the options. */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
