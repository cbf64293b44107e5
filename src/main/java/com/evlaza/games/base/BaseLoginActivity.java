package com.evlaza.games.base;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.common.core.functions.Callback;

import timber.log.Timber;

/**
 * Screen that can sign the player in: as a guest, or with a Google or Facebook token, either as a
 * new session or bound to the current account.
 */
public abstract class BaseLoginActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends BaseViewModelActivity<VM, B> {

    public abstract void loginWithGuest(@Nullable Callback callback);

    public abstract void loginWithGoogle(String token, boolean bindAccount, @Nullable Callback callback);

    public abstract void loginWithFacebook(String token, boolean bindAccount, @Nullable Callback callback);

    /**
     * Starts Google sign-in (the login dialog's Google buttons); its ID token then goes to
     * loginWithGoogle(token, bindAccount, callback).
     */
    public void startGoogleLogin(boolean bindAccount, @Nullable Callback callback) {
        // TODO(lead): start the Google sign-in stand-in's flow here (stubs/android has no sign-in
        //  flow yet) and pass the signed-in account's ID token to loginWithGoogle.
        Timber.w("Google sign-in is not wired yet (bind %s)", bindAccount);
    }

    /**
     * Starts Facebook login (the login dialog's Facebook buttons); its access token then goes to
     * loginWithFacebook(token, bindAccount, callback).
     */
    public void startFacebookLogin(boolean bindAccount, @Nullable Callback callback) {
        // TODO(lead): start the Facebook login stand-in's flow here (stubs/android has no login
        //  flow yet) and pass the access token to loginWithFacebook.
        Timber.w("Facebook login is not wired yet (bind %s)", bindAccount);
    }
}
