package com.evlaza.games.base;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.common.core.functions.Callback;

/**
 * Screen that can sign the player in: as a guest, or with a Google or Facebook token, either as a
 * new session or bound to the current account.
 */
public abstract class BaseLoginActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends BaseViewModelActivity<VM, B> {

    public abstract void loginWithGuest(@Nullable Callback callback);

    public abstract void loginWithGoogle(String token, boolean bindAccount, @Nullable Callback callback);

    public abstract void loginWithFacebook(String token, boolean bindAccount, @Nullable Callback callback);
}
