/*
 * Launch screen that decides where the app opens and records an attribution feature. Each onStart
 * reads the intent. A non-empty "custom" extra is parsed from JSON into a CustomPushContent and
 * forwarded at once to the "/unity_match_game/activity" route. Otherwise the activity sets
 * mNeedWaitDeepLink and waits for the Branch session. Branch reports back through onInitFinished,
 * which posts sticky TextHolder and TextFlagHolder events on the bus, stores the install feature
 * via checkFeature, and navigates to the same route only while waiting. Both navigation paths
 * finish this activity once the target is reached.
 */
package com.evlaza.games.controller.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaza.games.base.BaseViewModelActivity;
import com.evlaza.games.databinding.ActivitySplashBinding;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.utils.BranchFeatureStore;
import com.evlaza.games.utils.events.TextFlagHolder;
import com.evlaza.games.utils.events.TextHolder;
import com.evlaza.model.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/splash/activity")
public class SplashActivity extends BaseViewModelActivity<SplashViewModel, ActivitySplashBinding> implements Branch.BranchUniversalReferralInitListener {

    @Inject EventBus mBus;
    @Inject Gson mGson;
    /**
     * True only between starting a Branch session without a push payload and the first
     * onInitFinished that navigates. It keeps later callbacks, such as those from reInitSession,
     * from opening the game route a second time.
     */
    private boolean mNeedWaitDeepLink;

    // Stores the install feature once: updates count as "default", fresh installs take the link feature or "organic".
    private void checkFeature(String feature) {
        // Once markInitialized has run, later calls leave the stored value untouched.
        if (BranchFeatureStore.isInitialized()) {
            return;
        }
        try {
            PackageManager packageManager = this.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;

            // Example: a fresh install has lastUpdateTime equal to firstInstallTime, so the link
            // feature or "organic" is used. Any update since the install makes lastUpdateTime
            // larger and forces "default".
            if (lastUpdateTime > firstInstallTime) {
                BranchFeatureStore.setBranchFeature("default");
            } else if (!TextUtils.isEmpty(feature)) {
                BranchFeatureStore.setBranchFeature(feature);
            } else {
                BranchFeatureStore.setBranchFeature("organic");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when the package lookup throws. In that case nothing is stored, yet the
        // store is still marked initialized, so no later call tries again.
        BranchFeatureStore.markInitialized();
    }

    @Override protected boolean adaptFullScreen() {
        return true;
    }

    @Override protected void bindView() {

    }

    @Override protected EventBus getBus() {
        return mBus;
    }

    @Override protected int getLayoutId() {
        return com.ball.sort.puzzle2021.R.layout.activity_splash;
    }

    private void goToMainDirectly() {
        // greenChannel() bypasses ARouter interceptors. finish() runs in onArrival, so the splash
        // closes only after navigation has arrived.
        ARouter.getInstance().build("/unity_match_game/activity")
                .withTransition(com.evlaza.model.R.anim.fade_in, com.evlaza.model.R.anim.fade_out)
                .greenChannel().navigation(this, new NavCallback() {
            @Override public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    private void goToMainWithPushContent(CustomPushContent pushContent) {
        // pushContent can be null when the JSON failed to parse; it is still passed as the
        // "push_content" extra.
        ARouter.getInstance().build("/unity_match_game/activity")
                .withTransition(com.evlaza.model.R.anim.fade_in, com.evlaza.model.R.anim.fade_out)
                .withParcelable("push_content", pushContent)
                .greenChannel().navigation(this, new NavCallback() {
            @Override public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    private void handleRouter() {
        String custom = getIntent().getStringExtra("custom");

        if (!TextUtils.isEmpty(custom)) {
            // The session is still started on the push path, but mNeedWaitDeepLink is not set
            // here, so this callback records the feature and posts events without navigating
            // again.
            Branch.getInstance().initSession(this, getIntent().getData(), this);

            timber.log.Timber.d("FCM : %s", custom);

            CustomPushContent pushContent = null;
            try {
                // Malformed or mismatched JSON makes Gson throw. The catch leaves pushContent
                // null, and navigation continues.
                pushContent =
                        mGson.fromJson(custom, new TypeToken<CustomPushContent>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            goToMainWithPushContent(pushContent);
        } else {
            // Set before initSession so that a callback delivered during that call already sees
            // the wait flag.
            mNeedWaitDeepLink = true;
            Branch.getInstance().initSession(this, getIntent().getData(), this);
        }
    }

    /**
     * Empty and without a super call, so the base back-press handling does not run while the
     * splash is shown.
     */
    @Override public void onBackPressedSupport() {

    }

    @Override protected void bindViewModel() {
        super.bindViewModel();
        mDataBinding.setViewmodel(mViewModel);
    }

    @Override
    public void onInitFinished(
            @Nullable BranchUniversalObject branchUniversalObject,
            @Nullable LinkProperties linkProperties,
            @Nullable BranchError error) {

        timber.log.Timber.d("BRANCH SDK onInitFinished");
        String feature = "";
        // With an error, feature stays empty and checkFeature records "organic" or "default".
        if (error == null) {

            try {
                if (null != branchUniversalObject) {
                    timber.log.Timber.d("BRANCH BranchUniversalObject - %s", mGson.toJson(branchUniversalObject));
                    // Sticky posts stay on the bus, so subscribers that register after this
                    // activity finishes still receive the latest link data.
                    mBus.postSticky(new TextHolder(mGson.toJson(branchUniversalObject)));

                    // Keys are read from the link's custom metadata map. A missing key yields
                    // null, which TextUtils.isEmpty treats as empty.
                    String deepLinkPath = branchUniversalObject.getContentMetadata().getCustomMetadata().get("$android_deeplink_path");
                    String loginCheck = branchUniversalObject.getContentMetadata().getCustomMetadata().get("deeplink_login_check");
                    feature = branchUniversalObject.getContentMetadata().getCustomMetadata().get("~feature");

                    if (!TextUtils.isEmpty(deepLinkPath)) {
                        // Boolean.parseBoolean returns true only for "true", ignoring case, so a
                        // missing or different value posts false.
                        mBus.postSticky(new TextFlagHolder(deepLinkPath, Boolean.parseBoolean(loginCheck)));
                    }
                } else {
                    timber.log.Timber.d("BRANCH onInitFinished UniversalObject is null");
                }

                if (null != linkProperties) {
                    timber.log.Timber.d("BRANCH LinkProperties - %s", mGson.toJson(linkProperties));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timber.log.Timber.w("BRANCH SDK BranchError-- %s  --- %s", error.getErrorCode(), error.getMessage());
        }

        // Called on both the success and the error paths, so a feature is recorded even when
        // Branch fails.
        checkFeature(feature);

        // isFinishing() prevents navigating from an activity that is already closing. Clearing the
        // flag afterwards makes the jump happen once per wait.
        if (mNeedWaitDeepLink && !isFinishing()) {
            goToMainDirectly();
            mNeedWaitDeepLink = false;
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() reads, such as those in handleRouter, then see the new extras and
        // data.
        setIntent(intent);
        // reInitSession reports back through onInitFinished, because this activity is passed as
        // the listener.
        Branch.getInstance().reInitSession(this, this);
    }

    @Override protected void onStart() {
        super.onStart();

        if (null != getIntent().getExtras()) {
            timber.log.Timber.d("BRANCH SDK Intent Extras : %s", getIntent().getExtras().toString());
        }
        if (null != getIntent().getData()) {
            timber.log.Timber.d("BRANCH SDK Intent Uri : %s", getIntent().getData().toString());

        }

        // Runs on every start, so returning to this activity reads the intent again and may start
        // another session.
        handleRouter();
    }
}
