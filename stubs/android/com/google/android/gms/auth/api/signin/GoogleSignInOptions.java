// Stand-in for Google sign-in's GoogleSignInOptions, under the shortened names the app calls: p is the
// default sign-in configuration; the builder's d() asks for an ID token for a server client id, b() asks
// for the e-mail, a() builds.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The default sign-in configuration (basic profile). */
    public static final GoogleSignInOptions p = new GoogleSignInOptions(null, false);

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
        public Builder d(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** Requests the e-mail address. */
        public Builder b() {
            this.requestEmail = true;
            return this;
        }

        /** Builds the options. */
        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
