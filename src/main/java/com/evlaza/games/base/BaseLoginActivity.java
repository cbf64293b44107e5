package com.evlaza.games.base;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.base.BaseViewModel;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.Callback;
import com.evlaza.common.ui.toast.ToastUtils;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;


/**
 * Screen that can sign the player in: as a guest, or with a Google or Facebook token, either as a
 * new session or bound to the current account.
 */
public abstract class BaseLoginActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends BaseViewModelActivity<VM, B> {

    /**
     * Every login takes an optional callback; bindAccount true ties the token to the current
     * account rather than starting a new session.
     */
    public abstract void loginWithGuest(@Nullable Callback callback);

    public abstract void loginWithGoogle(String token, boolean bindAccount, @Nullable Callback callback);

    public abstract void loginWithFacebook(String token, boolean bindAccount, @Nullable Callback callback);

    /**
     * Google sign-in (the login dialog's Google buttons); the signed-in account's ID token then goes
     * to loginWithGoogle(token, bindAccount, callback).
     */
    public void startGoogleLogin(boolean bindAccount, @Nullable Callback callback) {
        // Only the last signed-in account is read, and no sign-in flow starts here. Without an
        // earlier sign-in or an ID token, the login counts as cancelled.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null || account.getIdToken() == null) {
            ToastUtils.showResource(R.string.login_cancelled);
            return;
        }
        loginWithGoogle(account.getIdToken(), bindAccount, callback);
    }

    /**
     * Facebook login (the login dialog's Facebook buttons); the access token then goes to
     * loginWithFacebook(token, bindAccount, callback).
     */
    public void startFacebookLogin(boolean bindAccount, @Nullable Callback callback) {
        // Only the current token is read. With none, the login counts as cancelled and the
        // callback is never called.
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            ToastUtils.showResource(R.string.login_cancelled);
            return;
        }
        loginWithFacebook(token.getToken(), bindAccount, callback);
    }
}
