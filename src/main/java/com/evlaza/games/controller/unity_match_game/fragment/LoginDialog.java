package com.evlaza.games.controller.unity_match_game.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.games.app.App;
import com.evlaza.games.base.BaseLoginActivity;
import com.evlaza.games.databinding.DialogLoginBinding;
import com.evlaza.games.databinding.FragmentLoginBinding;

/**
 * The player's account (the game's "slide menu"): with nobody signed in, guest, Google and
 * Facebook sign-in; a guest can bind Google or Facebook to the account or sign in to another one;
 * a bound account can log out. The host screen (a BaseLoginActivity) does the signing in, and the
 * dialog closes once it succeeds.
 */
@Route(path = "/unity_match_game/login_dialog")
public class LoginDialog extends BaseDialogFragment<DialogLoginBinding> {
    private FragmentLoginBinding mContentBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    protected void bindView(LayoutInflater inflater) {
        // fragment_login is attached inside loginContent. Its buttons are reached through
        // mContentBinding, and the frame's close button through mDataBinding.
        mContentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login,
                mDataBinding.loginContent, true);
        mDataBinding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mContentBinding.btnGuest.setOnClickListener(v -> host().loginWithGuest(this::onLoggedIn));
        mContentBinding.btnGoogle.setOnClickListener(v -> host().startGoogleLogin(false, this::onLoggedIn));
        mContentBinding.btnFacebook.setOnClickListener(v -> host().startFacebookLogin(false, this::onLoggedIn));
        // The bind buttons pass true and the plain sign-in buttons pass false; the same callback
        // closes the dialog in both cases.
        mContentBinding.btnBindGoogle.setOnClickListener(v -> host().startGoogleLogin(true, this::onLoggedIn));
        mContentBinding.btnBindFacebook.setOnClickListener(v -> host().startFacebookLogin(true, this::onLoggedIn));
        mContentBinding.btnLogout.setOnClickListener(v -> {
            App.getInstance().logout();
            // The dialog stays open and redraws from App's state after the logout.
            showAccount();
        });
        showAccount();
    }

    private BaseLoginActivity<?, ?> host() {
        // Throws when the fragment is detached. The cast fails unless the host activity is a
        // BaseLoginActivity.
        return (BaseLoginActivity<?, ?>) requireActivity();
    }

    private void onLoggedIn() {
        // A sign-in can finish after the dialog is gone, so a fragment that is no longer added is
        // not dismissed.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Shows who is signed in and the choices that fit: sign-in choices (guest only when nobody is
     * signed in) for nobody or a guest, binding for a guest, log out for a bound account.
     */
    private void showAccount() {
        App app = App.getInstance();
        boolean signedIn = app.hasUserId();
        boolean guest = app.isGuest();
        String username = app.getSelf().getUsername();
        if (!signedIn) {
            mContentBinding.tvUsername.setText(R.string.login_not_signed_in);
        } else if (TextUtils.isEmpty(username)) {
            mContentBinding.tvUsername.setText(R.string.login_guest_name);
        } else {
            mContentBinding.tvUsername.setText(username);
        }
        // The uid text is filled even when nobody is signed in; the next line hides it then.
        mContentBinding.tvUid.setText(getString(R.string.login_uid, app.getUid()));
        mContentBinding.tvUid.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        mContentBinding.llBind.setVisibility(signedIn && guest ? View.VISIBLE : View.GONE);
        mContentBinding.llLogin.setVisibility(!signedIn || guest ? View.VISIBLE : View.GONE);
        mContentBinding.btnGuest.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        mContentBinding.btnLogout.setVisibility(signedIn && !guest ? View.VISIBLE : View.GONE);
    }
}
