// Stand-in for the Facebook SDK's LoginManager, under the shortened names the app calls: e() gives the one
// instance, n() logs out (clears the current access token).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager e() {
        return INSTANCE;
    }

    public void n() {
        AccessToken.setCurrentAccessToken(null);
    }
}
