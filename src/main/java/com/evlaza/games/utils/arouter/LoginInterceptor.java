/*
 * Gates routed navigation on login. Routes in the unity_match_game group always pass. Any other
 * route passes only when App has a user id. Otherwise the navigation is interrupted and the
 * unity_match_game activity opens instead, carrying the login_interceptor flag. The context saved
 * in init is used only to build that redirect's fade animation.
 */
package com.evlaza.games.utils.arouter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.games.app.App;
import com.evlaza.model.R;

import timber.log.Timber;

@Interceptor(name = "Login Interceptor", priority = 1)
public class LoginInterceptor implements IInterceptor {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Timber.d("LoginInterceptor process path : %s, group : %s", postcard.getPath(), postcard.getGroup());
        if (TextUtils.equals(postcard.getGroup(), "unity_match_game")) {
            callback.onContinue(postcard);
            return;
        }

        // Calling onInterrupt before navigating ends the original request first, so exactly one
        // screen opens for this navigation.
        if (!App.getInstance().hasUserId()) {
            callback.onInterrupt(new RuntimeException("not login"));
            // greenChannel makes ARouter skip interceptors for this redirect, so it is not passed
            // through this check again.
            ARouter.getInstance().build("/unity_match_game/activity")
                    .withBoolean("login_interceptor", true)
                    .greenChannel()
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in, R.anim.base_hold))
                    .navigation();
        } else {
            callback.onContinue(postcard);
        }
    }

}
