/*
 * Hosts a full-screen Unity player and links it to native features: ads, logins, sharing,
 * analytics, reward dialogs and a floating lucky-bag widget. onCreate builds the player, then
 * starts ad setup, login, the version check and the offline-reward check in that order, and
 * lifecycle, input and memory events are passed on to the player. Unity calls the public game*
 * methods, mostly with JSON strings that Gson parses, and answers go back through UnityBridge.
 * mGameInitComplete decides when user info may be pushed to the game, and the view model's
 * mLuckyPlay turns on the lucky bag, daily slot, offline and newcomer rewards. The newcomer reward
 * waits for both the version check and the remote-config event, and whichever arrives second
 * triggers it.
 */
package com.evlaza.games.controller.unity_match_game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.applovin.mediation.ads.MaxAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaza.common.core.Constants;
import com.evlaza.common.core.device.AppInstallChecker;
import com.evlaza.common.core.device.DeviceIdentity;
import com.evlaza.common.core.functions.Callback;
import com.evlaza.common.core.functions.ErrorHandlers;
import com.evlaza.common.core.functions.ValueSink;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.common.core.ui.ResizeUtils;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.common.di.provider.GsonProvider;
import com.evlaza.common.utils.net.ErrorCodes;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.common.widget.event.SystemShareEvent;
import com.evlaza.common.widget.lifecycle.ActivityRegistry;
import com.evlaza.games.app.App;
import com.evlaza.games.app.config.DebugConfig;
import com.evlaza.games.base.BaseLoginActivity;
import com.evlaza.games.controller.unity_match_game.bridge.UnityBridge;
import com.evlaza.games.controller.unity_match_game.fragment.LoginDialog;
import com.evlaza.games.controller.unity_match_game.fragment.LuckyBagDialog;
import com.evlaza.games.controller.unity_match_game.fragment.LuckyBagRuleDialog;
import com.evlaza.games.controller.unity_match_game.fragment.RateUsDialog;
import com.evlaza.games.controller.unity_match_game.fragment.SpecialRewardDialog;
import com.evlaza.games.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.databinding.ActivityUnityMatchGameBinding;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.utils.AppUpdateManager;
import com.evlaza.games.utils.BranchEvents;
import com.evlaza.games.utils.DateUtils;
import com.evlaza.games.utils.NumberFormatUtils;
import com.evlaza.games.utils.RemoteConfigUtils;
import com.evlaza.games.utils.RouteNavigator;
import com.evlaza.games.utils.ShareHelper;
import com.evlaza.games.utils.UpdateFlags;
import com.evlaza.games.utils.events.RemoteConfigActiveEvent;
import com.evlaza.games.utils.events.TextFlagHolder;
import com.evlaza.games.utils.events.TextOnlyHolder;
import com.evlaza.games.widget.LuckyBagLayout;
import com.evlaza.games.widget.ad.AdBannerHelper;
import com.evlaza.games.widget.ad.AdLifecycleObserver;
import com.evlaza.games.widget.ad.AdPrefs;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.games.widget.analytics.AnalyticsTracker;
import com.evlaza.games.widget.dialog.RewardCollectDialog;
import com.evlaza.games.widget.types.CommonUnityParams;
import com.evlaza.games.widget.types.GameEnvironment;
import com.evlaza.games.widget.types.LuckyBagPositioned;
import com.evlaza.games.widget.types.ShowReward;
import com.evlaza.games.widget.types.ShowVideo;
import com.evlaza.games.widget.types.ToggleBanner;
import com.evlaza.max.MaxConfig;
import com.evlaza.max.MaxMediation;
import com.evlaza.model.R;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.base.types.WebShareData;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

import timber.log.Timber;

/**
 * Registered with ARouter under this path so other code can open it by route. Unity player quit
 * and unload notices come back through the IUnityPlayerLifecycleEvents methods below.
 */
@Route(path = "/unity_match_game/activity")
public class UnityMatchGameActivity
        extends BaseLoginActivity<UnityMatchGameViewModel, ActivityUnityMatchGameBinding>
        implements IUnityPlayerLifecycleEvents {
    /**
     * Process-wide flag read through isActive(). It is set in onCreate and again in each onResume,
     * and it is cleared in onDestroy only by the copy that owns the Unity player. onPause leaves
     * it unchanged, so it marks a live instance rather than one in front.
     */
    private static boolean active = false;

    /**
     * Request code matched in onActivityResult, where an OK result with a "type" extra of 2 opens
     * the login dialog.
     */
    private static final int GAME_OPTION_REQUEST = 156;
    /**
     * A result with this code that is not RESULT_OK is only logged as a failed update flow.
     */
    public static final int UPDATE_REQUEST_CODE = 320;

    /**
     * Created in onCreate, then destroyed and nulled in onDestroy. It stays null in a copy that
     * finished early because it was not the task root.
     */
    protected UnityPlayer mUnityPlayer;

    /**
     * Floating lucky-bag widget, built once by luckyPlayInit through addFloatWindow. It is null
     * until lucky play is on, so other methods check it before use.
     */
    private LuckyBagLayout mLuckyBagLayout;

    /**
     * Set in initAd. showInterstitial and showRewardVideoAd only log an error while it is null,
     * and the offline-reward poll asks it whether a reward ad is ready.
     */
    private AdLifecycleObserver mAdLifecycleObserver;

    /**
     * Created on the first banner show and reused after that. Hiding only stops its refresh, so it
     * lives until onDestroy.
     */
    private MaxAdView mBannerAd;

    /**
     * Unlike the banner, the MREC view is destroyed and nulled each time the game hides it.
     */
    private MaxAdView mMRecAd;

    /**
     * Deep link held back because it needs a real login while the user has no id or is a guest.
     * onLoginSuccessEvent opens it after a non-guest login and then clears it.
     */
    private String mDelayDeepLink;

    /**
     * Guard that makes addFloatWindow run once per activity. It is reset in onDestroy.
     */
    private boolean mLuckyPlayInit;

    /**
     * Flipped by the ad SDK's initialization callback. Until then, banner and MREC toggles from
     * the game are dropped with a warning.
     */
    private boolean mInitAdSuccess = false;

    /**
     * True once Unity calls gameInitCompleted. Before that, user info is not sent to the game and
     * a login event does not open the daily slot.
     */
    private boolean mGameInitComplete = false;

    /**
     * Set when the offline-reward dialog is shown, so the remaining ticks of the polling timer
     * skip it.
     */
    private boolean mShowOfflineRewardDialog = false;

    /**
     * The version check and the sticky remote-config event can finish in either order. Each sets
     * its own flag and checks the other's, so obtainNewcomerRedEnvelopReward runs when the second
     * one arrives.
     */
    boolean isRemoteconfigInited;
    boolean isCheckVersionSuccess;

    /**
     * One callback shared by the four view-model observables registered in
     * addOnPropertyChangedCallbacks. A change to cash, joy balance, lucky play or the user resends
     * the whole user info to Unity, but only after the game has finished init.
     */
    private Observable.OnPropertyChangedCallback mPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            if (mGameInitComplete) {
                nativeSetUserInfo();
            }
        }
    };

    /**
     * Filled by the dependency injector. getBus hands mBus to the base class.
     */
    @Inject
    Gson mGson;

    @Inject
    EventBus mBus;

    @Inject
    ShareHelper mShareHelper;

    @Inject
    AdRewardRepository mAdRewardRepository;

    /**
     * Filled from the launch intent by the generated ARouter injector. checkLogin opens its
     * redirect_url only when a user id already exists.
     */
    @Autowired(name = "push_content")
    CustomPushContent mPushContent;

    /**
     * Fetched lazily on the first gameVibrator call. onDestroy cancels any vibration still
     * running.
     */
    private Vibrator mVibrator;

    //----------------------unity--------------------------------------
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void bindView() {
    }

    @Override
    protected int getLayoutId() {
        return com.ball.sort.puzzle2021.R.layout.activity_unity_match_game;
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        mDataBinding.setViewmodel(mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second copy of this activity on top of an existing task finishes at once, so only one
        // Unity player exists. The early return skips all setup, and later lifecycle methods then
        // see a null mUnityPlayer, which onDestroy takes as this copy's mark.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // The extra may be absent, which gives null. The result is written back into the intent
        // before the player is created from this activity.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        active = true;
        // The activity is both the context and the lifecycle listener, so onUnityPlayerQuitted and
        // onUnityPlayerUnloaded are called here.
        mUnityPlayer = new UnityPlayer(this, this);
        mDataBinding.gameView.addView(mUnityPlayer);
        // Takes focus so key events reach the player view.
        mUnityPlayer.requestFocus();

        setViewListener();

        initAd();

        checkLogin();

        checkVersion();

        showOfflineReward();
    }

    @Override
    protected void onDestroy() {
        Timber.d("Unity Activity onDestroy");
        // Removed before the player is torn down, so a later property change no longer reaches
        // nativeSetUserInfo.
        removeOnPropertyChangedCallbacks();
        // A second copy finished in onCreate never set these up, and leaves them to the running one.
        if (mUnityPlayer != null) {
            // Empties the registry that checkLogin joined, and resets the static flag and the
            // update listener only for the instance that ran full setup.
            ActivityRegistry.getInstance().clear();
            active = false;
            AppUpdateManager.getInstance().unregisterListener();
        }

        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.release();
            mLuckyBagLayout = null;
        }

        if (mUnityPlayer != null) {
            mUnityPlayer.destroy();
            mUnityPlayer = null;
        }

        mLuckyPlayInit = false;

        if (mVibrator != null) {
            mVibrator.cancel();
        }
        // Both ad views are released here. The banner, which is only paused on hide, lives until
        // this point.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (mMRecAd != null) {
            mMRecAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Handles new intents sent to the running instance. The intent is stored so later getIntent
     * calls see it, then it is passed to the player, and a login_interceptor flag opens the login
     * dialog.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
        if (intent.getBooleanExtra("login_interceptor", false)) {
            showLoginDialog();
        }
    }

    @Override
    public void onUnityPlayerQuitted() {
        Timber.d("onUnityPlayerQuitted");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onUnityPlayerUnloaded() {
        Timber.d("onUnityPlayerUnloaded");
        moveTaskToBack(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        if (mBannerAd != null && mDataBinding.adContainer.getVisibility() == View.VISIBLE) {
            mBannerAd.stopAutoRefresh();
        }

        if (mMRecAd != null && mDataBinding.mrecContainer.getVisibility() == View.VISIBLE) {
            mMRecAd.stopAutoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        mUnityPlayer.resume();

        AppUpdateManager.getInstance().resumeUpdate(this, mDataBinding.getRoot());

        if (mBannerAd != null && mDataBinding.adContainer.getVisibility() == View.VISIBLE) {
            mBannerAd.startAutoRefresh();
        }

        if (mMRecAd != null && mDataBinding.mrecContainer.getVisibility() == View.VISIBLE) {
            mMRecAd.startAutoRefresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.stop();
        }
    }

    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level reaches the player. Other trim levels go to the base
        // class alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE has no onKey callback of its own, so it is injected straight into the
        // player. Other actions take the normal dispatch path down to onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Initialization is asynchronous, and mInitAdSuccess only flips in the callback, so game
     * banner and MREC requests before then are ignored. The observer is created at once, so
     * interstitial and reward calls do not wait for that flag.
     */
    private void initAd() {
        MaxMediation.getInstance().setLogging(DebugConfig.logging);
        MaxMediation.getInstance()
                .initialize(
                        this,
                        new MaxConfig(
                                "YOUR_AD_UNIT_ID_1",
                                "YOUR_AD_UNIT_ID_2",
                                "YOUR_AD_UNIT_ID_3",
                                "YOUR_AD_UNIT_ID_4"
                        ),
                        configuration -> mInitAdSuccess = true
                );

        mAdLifecycleObserver = new AdLifecycleObserver(this, mAdRewardRepository);
        addLifecycleObserver(mAdLifecycleObserver);
    }

    @Override
    public void loginWithGuest(@Nullable Callback callback) {
        // The stable device id, so a later guest login finds the same account.
        addDisposable(mViewModel.loginWithDeviceId(DeviceIdentity.getDeviceId())
                .subscribe(self -> {
                    if (callback != null) callback.call();
                }, ErrorHandlers.errorHandler));
    }

    @Override
    public void loginWithGoogle(String token, boolean bindAccount, @Nullable Callback callback) {
        showProgress();
        if (bindAccount) {
            addDisposable(
                    mViewModel.bindGoogle(App.getInstance().getUid(), token)
                            .subscribe(self -> handleLoginSuccess(callback), handleLoginError()));
        } else {
            addDisposable(
                    mViewModel.loginWithGoogle(token)
                            .subscribe(self -> handleLoginSuccess(callback), handleLoginError()));
        }
    }

    @Override
    public void loginWithFacebook(String token, boolean bindAccount, @Nullable Callback callback) {
        showProgress();
        if (bindAccount) {
            addDisposable(
                    mViewModel.bindFacebook(App.getInstance().getUid(), token)
                            .subscribe(self -> handleLoginSuccess(callback), handleLoginError()));
        } else {
            addDisposable(
                    mViewModel.loginWithFacebook(token)
                            .subscribe(self -> handleLoginSuccess(callback), handleLoginError()));
        }
    }

    /**
     * Reports the error first, then hides the progress the caller showed. The login callback does
     * not run on failure.
     */
    private Consumer<Throwable> handleLoginError() {
        return throwable -> {
            ErrorHandlers.errorHandler.accept(throwable);
            hideProgress();
        };
    }

    /**
     * The callback may be null, and progress is hidden before it runs.
     */
    private void handleLoginSuccess(Callback callback) {
        hideProgress();
        if (callback != null) {
            callback.call();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GAME_OPTION_REQUEST && resultCode == RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            if (type == 2) {
                showLoginDialog();
            }
        } else if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
            Timber.w("Update flow failed! Result code: %d", resultCode);
        }
    }

    //-----------------Unity Callback---------------------------------------
    public void gameToggleBanner(String message) {
        Timber.d("gameToggleBanner %s", message);
        if (!mInitAdSuccess) {
            Timber.w("gameToggleBanner, Ad not init success");
            return;
        }
        ToggleBanner params = mGson.fromJson(message, new TypeToken<ToggleBanner>() {
        }.getType());
        if (params.status() == 1) {
            BranchEvents.playBannerAd(params.channel());
            mDataBinding.adContainer.setVisibility(View.VISIBLE);
            if (mBannerAd == null) {
                mBannerAd = AdBannerHelper.showBannerWithCallbacks(this, mDataBinding.adContainer, params.channel(), false);
            } else {
                mBannerAd.startAutoRefresh();
            }
        } else {
            if (mBannerAd != null) {
                mBannerAd.stopAutoRefresh();
            }
            mDataBinding.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same protocol as gameToggleBanner, except that hiding destroys and nulls the MREC view, so
     * the next show builds a fresh one through AdBannerHelper.
     */
    public void gameToggleMrec(String message) {
        Timber.d("gameToggleMrec %s", message);
        if (!mInitAdSuccess) {
            Timber.w("gameToggleBanner, Ad not init success");
            return;
        }
        ToggleBanner params = mGson.fromJson(message, new TypeToken<ToggleBanner>() {
        }.getType());
        if (params.status() == 1) {
            BranchEvents.playMrecAd(params.channel());
            mDataBinding.mrecContainer.setVisibility(View.VISIBLE);
            if (mMRecAd == null) {
                mMRecAd = AdBannerHelper.showMrecWithCallbacks(this, mDataBinding.mrecContainer, params.channel(), false);
            } else {
                mMRecAd.startAutoRefresh();
            }
        } else {
            if (mMRecAd != null) {
                mMRecAd.stopAutoRefresh();
                mMRecAd.destroy();
                mMRecAd = null;
            }
            mDataBinding.mrecContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Interstitials asked for by the game pass no completion action, so nothing is reported back
     * to Unity.
     */
    public void gameShowInterstitialAd(String message) {
        Timber.d("gameShowInterstitialAd %s", message);
        ShowVideo params = mGson.fromJson(message, new TypeToken<ShowVideo>() {
        }.getType());
        showInterstitial(params.channel(), null);
    }

    /**
     * The outcome goes back to Unity as a ShowVideo JSON with the same channel, with status 1 when
     * the reward result has no error and 0 otherwise.
     */
    public void gameShowRewardVideoAd(String message) {
        Timber.d("gameShowRewardVideoAd %s", message);
        ShowVideo params = mGson.fromJson(message, new TypeToken<ShowVideo>() {
        }.getType());
        AnalyticsTracker.logEvent("custom_unity_game_need_video");
        showRewardVideoAd("extra_game_chances", params.channel(), data -> {
            Timber.d("unity showRewardVideoAd callback %s", data.isError());
            UnityBridge.getInstance().showVideoResult(mGson.toJson(ShowVideo.create(params.channel(), data.isError() ? 0 : 1)));
        });
    }

    /**
     * Unity sends only the part after the scheme, and it is prefixed before matching. slide_menu
     * opens the login dialog and rate_app opens the rating dialog. Anything else is logged and
     * routed, so "lucky_slot" logs the slot event and then navigates to that link.
     */
    public void gameOpenAppPage(String message) {
        Timber.d("gameOpenAppPage, scheme is %s", message);
        String scheme = "ballsortpuzzle://" + message;
        if (TextUtils.equals("ballsortpuzzle://slide_menu", scheme)) {
            showLoginDialog();
        } else if (TextUtils.equals("ballsortpuzzle://rate_app", scheme)) {
            showRateDialog();
        } else {
            logOpenAppPageEvent(scheme);
            RouteNavigator.navigate(scheme);
        }
    }

    /**
     * Only these three pages have analytics events. Other schemes are routed without one.
     */
    private void logOpenAppPageEvent(String scheme) {
        if (TextUtils.equals("ballsortpuzzle://joy_redeem", scheme)) {
            AnalyticsTracker.logEvent("custom_unity_game_joy");
        } else if (TextUtils.equals("ballsortpuzzle://bonus_cash", scheme)) {
            AnalyticsTracker.logEvent("custom_unity_game_cash");
        } else if (TextUtils.equals("ballsortpuzzle://lucky_slot", scheme)) {
            AnalyticsTracker.logEvent("custom_unity_game_slot");
        }
    }

    /**
     * Does nothing for an empty message or when App.requireLogin() returns false. The share runs
     * through runOnUiThread, so it reaches the UI thread whatever thread Unity calls from. With no
     * package_name, a general text share is used; with one, the text goes to that app if it is
     * installed, and a toast shows otherwise.
     */
    public void gameShare(String message) {
        if (!TextUtils.isEmpty(message) && App.getInstance().requireLogin()) {
            WebShareData shareData = GsonProvider.getGson().fromJson(message, WebShareData.class);
            if (TextUtils.isEmpty(shareData.getPackage_name())) {
                runOnUiThread(() -> mShareHelper.shareText(shareData.getContent() + " " + shareData.getUrl()));
            } else {
                runOnUiThread(() -> {
                    if (AppInstallChecker.isInstalled(UnityMatchGameActivity.this, shareData.getPackage_name())) {
                        mShareHelper.shareTextTo(shareData.getContent() + " " + shareData.getUrl(), shareData.getPackage_name());
                    } else {
                        ToastUtils.showShort(com.ball.sort.puzzle2021.R.string.chat_invite_error);
                    }
                });
            }
        }
    }

    /**
     * Ignored until the lucky-bag widget exists. Status 0 makes it INVISIBLE, so it keeps its
     * layout space; any other status shows it and places it by screen fractions. Example: a
     * rowPercent of 0.1 on a 1080 px wide screen gives a left margin of 108 px, and columnPercent
     * sets the top margin from screen height the same way.
     */
    public void gameToggleLuckyBag(String message) {
        Timber.d("gameToggleLuckyBag %s", message);
        if (mLuckyBagLayout != null) {
            LuckyBagPositioned params = mGson.fromJson(message, new TypeToken<LuckyBagPositioned>() {
            }.getType());
            if (params.status() == 0) {
                mLuckyBagLayout.setVisibility(View.INVISIBLE);
            } else {
                mLuckyBagLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLuckyBagLayout.getLayoutParams();
                layoutParams.leftMargin = (int) (ResizeUtils.screenWidth() * params.rowPercent());
                layoutParams.topMargin = (int) (ResizeUtils.screenHeight() * params.columnPercent());
                mLuckyBagLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public void gameLogEvent(String eventName, String params) {
        Timber.d("gameLogEvent %s, param:%s", eventName, params);
        AnalyticsTracker.logGameEvent(eventName, params);
    }

    /**
     * Marks the game ready and sends user info once. It then registers the callbacks so later
     * balance or user changes resend that info. If lucky play is already on, the widget is created
     * and the daily slot check runs.
     */
    public void gameInitCompleted() {
        Timber.d("gameInitCompleted");
        mGameInitComplete = true;
        nativeSetUserInfo();
        addOnPropertyChangedCallbacks();
        if (mViewModel.mLuckyPlay.get()) {
            luckyPlayInit();
            showDailySlot();  //顺延显示
        }
    }

    public void gameEnterLevel(int level) {
        Timber.d("gameEnterLevel %s", level);
        UMGameAgent.startLevel(String.valueOf(level));
    }

    /**
     * Progress is tracked against the highest finished level saved in prefs. Example: finishing
     * level 5 while 4 is stored records the event and player level and stores 5, while replaying
     * level 3 afterwards only reports finishLevel.
     */
    public void gameCompleteLevel(int level) {
        Timber.d("gameCompleteLevel %s", level);
        UMGameAgent.finishLevel(String.valueOf(level));
        if (level > PrefsFacade.getInt("match_3_finished_max_level", 0)) {
            BranchEvents.trackLevelComplete(level);
            PrefsFacade.putInt("match_3_finished_max_level", level);
            UMGameAgent.setPlayerLevel(level);
        }
    }

    public void gameExitLevel(int level) {
        Timber.d("gameExitLevel %s", level);
        UMGameAgent.failLevel(String.valueOf(level));
    }

    /**
     * Devices without a vibrator are skipped. API 26 and above use a one-shot effect at default
     * amplitude, and older versions use the plain duration call.
     */
    public void gameVibrator(long milliseconds) {
        Timber.d("gameVibrator duration: %s", milliseconds);
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        if (mVibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                mVibrator.vibrate(milliseconds);
            }
        }
    }

    /**
     * Debug builds read a separate key with "_debug" appended. Example: a request for "level_cfg"
     * reads "level_cfg_debug".
     */
    public String gameObtainRemoteConfig(String key) {
        if (DebugConfig.DEBUG) {
            key = key + "_debug";
        }
        Timber.d("gameObtainRemoteConfig %s", key);
        return RemoteConfigUtils.getRemoteString(key);
    }

    public void showRateDialog() {
        showDialog((RateUsDialog) ARouter.getInstance().build("/dialog/rate_us").navigation());
    }

    /**
     * Without a saved user id, a guest login starts. With one, the view model's login follow-up
     * runs and a push redirect from the launch intent is opened. In both cases the activity joins
     * ActivityRegistry, which onDestroy clears.
     */
    private void checkLogin() {
        if (!App.getInstance().hasUserId()) {
            loginWithGuest(null);
        } else {
            mViewModel.doOnLogin();
            if (mPushContent != null && !TextUtils.isEmpty(mPushContent.redirect_url())) {
                RouteNavigator.navigate(mPushContent.redirect_url());
            }
        }
        ActivityRegistry.getInstance().register(this);
    }

    /**
     * A forced upgrade opens the upgrade screen; otherwise a pending update flag is consumed once
     * and starts an update check. Lucky play is then set to the opposite of the version's fake
     * flag. mLuckyPlay changes only when the value differs, and turning it on creates the widget.
     * Errors are silent, so isCheckVersionSuccess stays false and the remote-config event alone
     * cannot trigger the newcomer reward.
     */
    private void checkVersion() {
        addDisposable(mViewModel.latestVersion().subscribe(version -> {
            // force_update is a boxed Boolean, so it is null-checked before unboxing.
            if (version.need_upgrade() && version.force_update() != null
                    && version.force_update()) {
                openUpgrade(version);
            } else if (UpdateFlags.isPending()) {
                UpdateFlags.clearPending();
                AppUpdateManager.getInstance().checkForUpdate(UnityMatchGameActivity.this,
                        mDataBinding.getRoot());
            }
            AdPrefs.setUserCashFiesta(!version.fake());
            boolean luckyPlay = AdPrefs.isUserCashFiesta();
            if (mViewModel.mLuckyPlay.get() != luckyPlay) {
                mViewModel.mLuckyPlay.set(luckyPlay);
                if (luckyPlay) {
                    luckyPlayInit();
                }
            }
            // Set after mLuckyPlay is updated, so the newcomer reward check, here or in
            // onRemoteConfigActiveEvent, sees the new value.
            isCheckVersionSuccess = true;

            if (isRemoteconfigInited) {
                obtainNewcomerRedEnvelopReward();
            }
        }, ErrorHandlers.silentErrorHandler));
    }

    /**
     * A bag id saved in prefs means a cash bag was received but not opened, so its dialog is shown
     * again instead of a new request. Otherwise the widget is disabled while the request runs,
     * which blocks repeat taps, and it is re-enabled on both success and error. A joy reward is
     * shown at once, and any other type goes through the bag dialog with its id.
     */
    private void openLuckyBag() {
        int bagId = PrefsFacade.getInt("lucky_bag_id", 0);
        if (bagId != 0) {
            showLuckyBagDialog(bagId);
        } else {
            if (mLuckyBagLayout != null) {
                mLuckyBagLayout.setEnabled(false);
            }
            addDisposable(mViewModel.luckyBagReceiveReward()
                    .subscribe(bagInfo -> {
                        if (mLuckyBagLayout != null) {
                            mLuckyBagLayout.setEnabled(true);
                        }
                        if (TextUtils.equals(bagInfo.rewardType(), "joy")) {
                            AnalyticsTracker.logCustomEvent("custom_lucky_bag", "get_reward_joy");
                            showLuckyBagRewardDialog(bagInfo);
                        } else {
                            showLuckyBagDialog(bagInfo.id());
                        }
                    }, throwable -> {
                        if (mLuckyBagLayout != null) {
                            mLuckyBagLayout.setEnabled(true);
                        }
                        ErrorHandlers.errorHandler.accept(throwable);
                    }));
        }
    }

    /**
     * Resets saved progress to 0 and resets the widget, so the next bag needs full progress again.
     * Unity then shows the amount both as a raw number and as formatted text.
     */
    private void showLuckyBagRewardDialog(LuckyBagInfo bagInfo) {
        PrefsFacade.putInt("lucky_bag_progress", 0);
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.reset();
        }
        UnityBridge.getInstance().showReward(mGson.toJson(ShowReward.create(bagInfo.rewardAmount(), NumberFormatUtils.formatAmount(bagInfo.rewardAmount()))));
    }

    /**
     * Saves the bag id before the dialog shows, so a bag left unopened comes back on the next tap
     * through openLuckyBag.
     */
    private void showLuckyBagDialog(int bagId) {
        AnalyticsTracker.logCustomEvent("custom_lucky_bag", "get_reward_cash");
        PrefsFacade.putInt("lucky_bag_id", bagId);
        LuckyBagDialog dialog = (LuckyBagDialog) ARouter.getInstance().build("/main/lucky_bag_dialog").navigation();
        dialog.setOpenAction(() -> {
            addDisposable(mViewModel.luckyBagOpen(bagId).subscribe(new Consumer<LuckyBagInfo>() {
                @Override
                public void accept(LuckyBagInfo bagInfo) throws Exception {
                    // The stored id is cleared once the bag opened; after a failed request it
                    // stays, so the bag can be reopened from the pref.
                    PrefsFacade.putInt("lucky_bag_id", 0);
                    showLuckyBagRewardDialog(bagInfo);
                }
            }, ErrorHandlers.errorHandler));
        });
        showDialog(dialog);
    }

    /**
     * greenChannel skips ARouter interceptors for this navigation, and the screen opens with a
     * fade-in over a held base.
     */
    private void openUpgrade(VersionInfo info) {
        ARouter.getInstance().build("/upgrade/activity")
                .withParcelable("version_info", info)
                .greenChannel()
                .withOptionsCompat(
                        ActivityOptionsCompat.makeCustomAnimation(
                                this, R.anim.fade_in, R.anim.base_hold))
                .navigation();
    }

    /**
     * Attaches the one shared callback to the four observables. onDestroy removes it from the same
     * four.
     */
    private void addOnPropertyChangedCallbacks() {
        mViewModel.mCashObservable.addOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mJoyBalance.addOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mLuckyPlay.addOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mObservableUser.addOnPropertyChangedCallback(mPropertyChangedCallback);
    }

    private void removeOnPropertyChangedCallbacks() {
        mViewModel.mCashObservable.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mJoyBalance.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mLuckyPlay.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mObservableUser.removeOnPropertyChangedCallback(mPropertyChangedCallback);
    }

    /**
     * Builds the widget in code with a max progress of 40 and places it 16 dp from the left and
     * 120 dp from the top, until gameToggleLuckyBag moves it. A tap does nothing for a user
     * without an id. With saved progress at 40 or more, the tap opens the bag; below that, it
     * shows the rules dialog with the max progress.
     */
    private void addFloatWindow() {
        mLuckyBagLayout = new LuckyBagLayout(this);
        mLuckyBagLayout.setUserRegion(App.getInstance().getRegion());
        mLuckyBagLayout.setMaxProgress(40);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.leftMargin = ResizeUtils.dp(16);
        layoutParams.topMargin = ResizeUtils.dp(120);

        mLuckyBagLayout.setLayoutParams(layoutParams);
        mDataBinding.parent.addView(mLuckyBagLayout);
        mLuckyBagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getInstance().hasUserId() && (mLuckyBagLayout != null)) {
                    if (PrefsFacade.getInt("lucky_bag_progress", 0)
                            >= mLuckyBagLayout.getMaxProgress()) {
                        openLuckyBag();
                    } else {
                        AnalyticsTracker.logCustomEvent("custom_lucky_bag", "not_reward");
                        showDialog((LuckyBagRuleDialog) ARouter.getInstance().build("/main/lucky_bag_rule_dialog").withInt("max_progress", mLuckyBagLayout.getMaxProgress()).navigation());
                    }
                }
            }
        });
        // Started at once, because onStart only starts a widget that already existed at that time.
        mLuckyBagLayout.start();
    }

    /**
     * Called both from gameInitCompleted and from checkVersion when lucky play turns on, so the
     * flag turns the second call into a no-op.
     */
    private void luckyPlayInit() {
        if (!mLuckyPlayInit) {
            mLuckyPlayInit = true;
            addFloatWindow();
        }
    }

    /**
     * The listener returns false, so touches stay unconsumed and the player view still handles
     * them.
     */
    private void setViewListener() {
        mUnityPlayer.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * Static, so callers can check it without a reference to the activity. See active for what it
     * means.
     */
    public static boolean isActive() {
        return active;
    }

    /**
     * action may be null, as it is for interstitials started by the game or by
     * onInterstitialEvent.
     */
    public void showInterstitial(@NonNull String placement, @Nullable ValueSink<Boolean> action) {
        if (mAdLifecycleObserver != null) {
            mAdLifecycleObserver.showInterstitialAd(placement, action);
        } else {
            Timber.e("show Interstitial Ad error, not init");
        }
    }

    /**
     * When the observer is missing, only an error is logged and action does not run.
     */
    public void showRewardVideoAd(String type, @NonNull String placement, Consumer<AdRewardInfo> action) {
        if (mAdLifecycleObserver != null) {
            mAdLifecycleObserver.showRewardVideoAd(type, placement, action);
        } else {
            Timber.e("show Reward Ad error, not init");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBranchLinkEvent(TextFlagHolder holder) {
        if (mViewModel.mLuckyPlay.get()) {
            if (holder.isLoginRequired() && (!App.getInstance().hasUserId() || App.getInstance().isGuest())) {
                mDelayDeepLink = holder.getText();
            } else {
                RouteNavigator.navigate(holder.getText());
            }
        }
        mBus.removeStickyEvent(holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterstitialEvent(TextOnlyHolder data) {
        if (data.getText().contains("/gp/wheel")) {
            showInterstitial("quit_joy_spin", null);
        } else if (data.getText().contains("/wallet/cashout.html?bonus_cash=1")) {
            showInterstitial("quit_withdraw", null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemShareEvent(SystemShareEvent event) {
        mShareHelper.shareText(event.getContent());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRemoteConfigActiveEvent(RemoteConfigActiveEvent action) {
        isRemoteconfigInited = true;
        if (isCheckVersionSuccess) {
            obtainNewcomerRedEnvelopReward();
        }

        mBus.removeStickyEvent(action);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        //主要用在登陆 展示slot,而新注册用户顺延展示slot
        if (!App.getInstance().getSelf().isIs_new() && mViewModel.mLuckyPlay.get() && mGameInitComplete) {
            showDailySlot();
        }

        // A held link opens only once the user is no longer a guest, so a guest login leaves it
        // waiting.
        if (!TextUtils.isEmpty(mDelayDeepLink) && !App.getInstance().isGuest()) {
            RouteNavigator.navigate(mDelayDeepLink);
            mDelayDeepLink = null;
        }
    }

    /**
     * Guarded by the slot_daily_shown key through DateUtils. When the key is missing, the first
     * call only writes 0 and opens nothing. Once the key exists and isToday is false for it, today
     * is recorded and the slot route opens, so later calls that day stop at the isToday check.
     */
    private void showDailySlot() {
        if (App.getInstance().hasUserId() && !DateUtils.isToday("slot_daily_shown")) {
            if (PrefsFacade.containsKey("slot_daily_shown")) {
                DateUtils.recordToday("slot_daily_shown");
                RouteNavigator.navigate("ballsortpuzzle://lucky_slot");
            } else {
                PrefsFacade.putLong("slot_daily_shown", 0L);
            }
        }
    }

    private void showLoginDialog() {
        showDialog((LoginDialog) ARouter.getInstance().build("/unity_match_game/login_dialog").navigation());
    }

    /**
     * Rebuilds the whole user and environment snapshot on every call and sends it to Unity as one
     * JSON string. fake is the opposite of lucky play. The time zone id is URL-encoded, so
     * America/New_York becomes America%2FNew_York.
     */
    private void nativeSetUserInfo() {
        GameEnvironment environment = GameEnvironment.builder()
                .env(DebugConfig.getEnvironmentType())
                .appChannel("googleplay_lite_us_donuts")
                .appVersion("2.0.0")
                .appVersionCode(206)
                .mac(App.getInstance().getSelf().getMac_key())
                .token(App.getInstance().getSelf().getToken())
                .deviceTimezone(Uri.encode(ZoneId.systemDefault().getId()))
                .deviceId(DeviceIdentity.getDeviceId().toString())
                .appLanguage("en")
                .deviceLanguage(App.getInstance().getLocale().getLanguage())
                .deviceCountry(App.getInstance().getRegion())
                .isOversea(true)
                .packageId("unity.evlaza.level_challenge.donutsSort")
                .build();
        CommonUnityParams params =
                CommonUnityParams.builder()
                        .uid(App.getInstance().getUid())
                        .id(App.getInstance().getSelf().getId())
                        .username(App.getInstance().getSelf().getUsername())
                        .avatarUrl(App.getInstance().getSelf().getAvatar_url())
                        .cashBalance(mViewModel.mCashObservable.get())
                        .joyBalance(mViewModel.mJoyBalance.get())
                        .fake(!mViewModel.mLuckyPlay.get())
                        .isGuest(App.getInstance().isGuest())
                        .environment(environment).build();
        UnityBridge.getInstance().sendUserInfo(mGson.toJson(params));
    }

    //===================agency offline reward====================
    private void showOfflineReward() {
        Timber.d("showOfflineReward -- isLogin: %s  OfflineRewardShown: %s", App.getInstance().hasUserId(), RemoteConfigUtils.isOfflineRewardEnabled());
        boolean isLogin = App.getInstance().hasUserId();
        boolean isOfflineRewardEnabled = RemoteConfigUtils.isOfflineRewardEnabled();
        boolean isLuckplay = mViewModel.mLuckyPlay.get();

        Timber.d("showOfflineReward isLogin: %s  isShown: %s  mLuckyPlay:%s ", isLogin, isOfflineRewardEnabled, isLuckplay);

        if (isLogin && isOfflineRewardEnabled && isLuckplay) {
            long offlineTime = PrefsFacade.getLong("user_offline_time", 0L);
            if (offlineTime != 0L) {
                ChronoZonedDateTime<?> startTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(offlineTime), Constants.ZONE_ID);
                ChronoZonedDateTime<?> nowTime = ZonedDateTime.now(Constants.ZONE_ID);

                // Example: a stored time of 1000 and a current time of 1061 gives 61 > 60, so
                // polling starts. At exactly 1060 nothing shows, and a stored time in the future
                // also shows nothing.
                if (nowTime.isAfter(startTime) && nowTime.toEpochSecond() - startTime.toEpochSecond() > 60) {
                    Timber.d("showOfflineReward 大于60走显示逻辑");
                    addDisposable(
                            Flowable.interval(0, 2, TimeUnit.SECONDS)
                                    .take(6)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (!mShowOfflineRewardDialog) {
                                                // 检查广告是否准备好 检查当前是否在Activity 当前页面
                                                Timber.d("Check Ad and show offline reward dialog");
                                                boolean isReady = mAdLifecycleObserver.isRewardReady();
                                                boolean notFinish = !isFinishing();
                                                Timber.d("showOfflineReward isReady:%s,notFinish:%s", isReady, notFinish);
                                                if (isReady && notFinish) {

                                                    mShowOfflineRewardDialog = true;
                                                    Timber.d("showOfflineReward showOfflineRewardImpl");
                                                    showOfflineRewardImpl();
                                                } else {
                                                    Timber.d("showOfflineReward not ready or not finish");
                                                }
                                            } else {
                                                Timber.d("showOfflineReward mShowOfflineRewardDialog = true");
                                            }
                                        }
                                    }, ErrorHandlers.silentErrorHandler)
                    );
                } else {
                    Timber.d("showOfflineReward 小于60秒不显示");
                }
            } else {
                Timber.d("showOfflineReward time=0 不显示");
                PrefsFacade.putLong("user_offline_time", ZonedDateTime.now(Constants.ZONE_ID).toEpochSecond());
            }
        }
    }

    /**
     * Resets the stored offline time to now when the dialog appears, so the next 60-second window
     * counts from here. Collecting needs a reward video, and only a result without error fetches
     * the reward.
     */
    private void showOfflineRewardImpl() {
        AnalyticsTracker.logEvent("custom_show_offline_reward");
        PrefsFacade.putLong("user_offline_time", ZonedDateTime.now(Constants.ZONE_ID).toEpochSecond());
        SpecialRewardDialog specialRewardDialog = (SpecialRewardDialog) ARouter.getInstance().build("/unity_match_game/special_reward_dialog")
                .withString("reward_amount", getString(com.ball.sort.puzzle2021.R.string.offline_reward)).navigation();

        specialRewardDialog.setCollectAction(() -> {
            AnalyticsTracker.logEvent("custom_obtain_offline_reward");
            showRewardVideoAd("extra_game_chances", "offline_reward", data -> {
                if (!data.isError()) getOfflineReward();
            });
        });
        Timber.d("showOfflineReward showOfflineRewardImpl showDialog");
        showDialog(specialRewardDialog);
    }

    /**
     * Unity shows a positive server amount, and a zero or negative one shows nothing.
     */
    private void getOfflineReward() {
        addDisposable(mViewModel.getOfflineReward()
                .subscribe(reward -> {
                    if (reward.rewardAmount() > 0) {
                        showRewardDialog(reward.rewardAmount());
                    }
                }, ErrorHandlers.errorHandler));
    }

    //===============新人红包奖励===========================
    private void obtainNewcomerRedEnvelopReward() {
        if (App.getInstance().getSelf().isIs_new() && mViewModel.mLuckyPlay.get()
                && !PrefsFacade.getBoolean("has_get_red_envelope_reward", false)
        ) {
            int bonus = RemoteConfigUtils.getNewcomerBonus();

            Timber.d("Obtain Newcomer Red Envelop Reward : %s", bonus);
            addDisposable(mViewModel.getNewcomerRedEnvelopeReward(bonus)
                    .subscribe(rewardBean -> {
                        PrefsFacade.putBoolean("has_get_red_envelope_reward", true);
                        if (rewardBean.rewardAmount() > 0) {
                            SpecialRewardDialog dialog =
                                    (SpecialRewardDialog) ARouter.getInstance()
                                            .build("/unity_match_game/special_reward_dialog")
                                            .withString("reward_amount", App.getInstance().getCurrencySymbol() + NumberFormatUtils.formatAmount(rewardBean.rewardAmount()))
                                            .navigation();
                            // Closing the amount dialog opens the cash collect dialog.
                            dialog.setOnDismissCallback(this::showRewardCollect);
                            showDialog(dialog);
                        }
                    }, throwable -> {
                        if (ErrorCodes.getErrorCode(throwable) == 23509) {
                            PrefsFacade.putBoolean("has_get_red_envelope_reward", true);
                        }
                        ErrorHandlers.errorHandler.accept(throwable);
                    }));
        }
    }

    /**
     * Unity displays the reward, given both as the raw amount and as formatted text.
     */
    private void showRewardDialog(int rewardAmount) {
        UnityBridge.getInstance().showReward(mGson.toJson(ShowReward.create(rewardAmount, NumberFormatUtils.formatAmount(rewardAmount))));
    }

    private void showRewardCollect() {
        new RewardCollectDialog(this, RewardCollectDialog.TYPE_CASH).show();
    }
}
