/*
 * Signs the current user out by clearing Branch identity, stored preferences and cached user rows,
 * then ending whichever social login the user profile names. Facebook is checked first, and Google
 * runs only when no Facebook id is set.
 */
package com.evlaza.games.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.ball.sort.puzzle2021.R;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.common.core.prefs.UserPrefs;
import com.evlaza.common.core.rx.RxConsumers;
import com.evlaza.games.app.App;
import com.evlaza.model.db.user.UserDao;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import io.branch.referral.Branch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LogoutManager {

    private final UserDao userDao;
    private final Context context;

    @Inject
    public LogoutManager(UserDao userDao, Context context) {
        this.userDao = userDao;
        this.context = context;
    }

    /**
     * The delete runs on the io scheduler and this method returns at once, so logout does not wait
     * for it; errors go to RxConsumers.logError. The callable returns true only because a Single
     * needs a non-null value.
     */
    @SuppressLint("CheckResult")
    private void deleteAllUsers() {
        Single.fromCallable(() -> {
            userDao.deleteAll();
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(RxConsumers.empty(), RxConsumers.logError);
    }

    public void logout() {
        Branch.getInstance().logout();
        PrefsFacade.clearAll();
        UserPrefs.clear();
        deleteAllUsers();

        /**
         * logout facebook
         */
        if (!TextUtils.isEmpty(App.getInstance().getSelf().getFacebook_id())) {
            // Facebook sign-out is skipped when there is no current access token.
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        }

        /**
         * logout google
         */
        else if (!TextUtils.isEmpty(App.getInstance().getSelf().getGoogle_id())) {
            // Configure GoogleApp Login
            GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            // The client is built from options requesting an id token for server_client_id and the
            // email; any exception from signOut is printed and not rethrown, so logout still
            // finishes.
            gso.requestIdToken(context.getString(R.string.server_client_id));
            gso.requestEmail();
            GoogleSignInOptions googleSignInOptions = gso.build();
            try {
                GoogleSignIn.getClient(context, googleSignInOptions).signOut();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
