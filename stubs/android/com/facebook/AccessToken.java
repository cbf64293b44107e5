// Stand-in for the Facebook SDK's AccessToken: getCurrentAccessToken() gives the current token, or null
// when nobody is logged in with Facebook (the default here; a test may set one).
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** The current token, or null. */
    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Sets the current token (null: logged out). */
    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
