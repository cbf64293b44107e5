/*
 * Holds the state the game screen binds to: the user, cash, joy and lucky-play flags. It also
 * builds the server calls that screen subscribes to. Login and bind calls pass the resulting Self
 * to App.onLogin on the main thread. Balance reads go into App, and the two balance observables
 * are set from App's cached values only when JoyBalanceChangedEvent or CashAutoRefreshEvent
 * arrives. The bus is registered in the constructor, so the @Subscribe methods react for as long
 * as the view model is registered. Logout resets the user to null and both balances to 0.
 */
package com.evlaza.games.controller.unity_match_game.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.common.core.functions.ErrorHandlers;
import com.evlaza.common.widget.event.CashAutoRefreshEvent;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.common.widget.event.UpdateSelfInfoEvent;
import com.evlaza.games.app.App;
import com.evlaza.games.push.TokenEvent;
import com.evlaza.games.utils.BranchFeatureStore;
import com.evlaza.games.utils.events.JoyBalanceChangedEvent;
import com.evlaza.games.utils.events.TextHolder;
import com.evlaza.games.widget.ad.AdPrefs;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.auth.AuthRepository;
import com.evlaza.model.base.types.WebEvent;
import com.evlaza.model.cash.CashApi;
import com.evlaza.model.common.CommonApi;
import com.evlaza.model.common.types.RewardBean;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.db.user.User;
import com.evlaza.model.joy.JoyApi;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.evlaza.model.plugin_game.PluginGameApi;
import com.evlaza.model.user_info.UserRepository;
import com.evlaza.model.user_info.types.Self;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State of the game screen (user, cash, joy, lucky-play) and the server calls it makes.
 */
public class UnityMatchGameViewModel extends BaseViewModel {
    /**
     * Read once from AdPrefs when the view model is built; nothing in this class changes it
     * afterwards.
     */
    public final ObservableBoolean mLuckyPlay = new ObservableBoolean(AdPrefs.isUserCashFiesta());
    public final ObservableLong mCashObservable = new ObservableLong();
    public final ObservableLong mJoyBalance = new ObservableLong();
    /**
     * Set by doOnLogin's user stream and by onUpdateSelfInfoEvent. It is null before login and
     * again after logout.
     */
    public final ObservableField<User> mObservableUser = new ObservableField<>();

    private final EventBus mBus;
    private final AuthRepository mAuthRepository;
    private final UserRepository mUserRepository;
    private final CommonApi mCommonApi;
    private final JoyApi mJoyApi;
    private final CashApi mCashApi;
    private final PluginGameApi mPluginGameApi;
    private final AdRewardRepository mAdRewardRepository;

    public UnityMatchGameViewModel(EventBus bus, AuthRepository authRepository, UserRepository userRepository,
            CommonApi commonApi, JoyApi joyApi, CashApi cashApi, PluginGameApi pluginGameApi,
            AdRewardRepository adRewardRepository) {
        mBus = bus;
        mAuthRepository = authRepository;
        mUserRepository = userRepository;
        mCommonApi = commonApi;
        mJoyApi = joyApi;
        mCashApi = cashApi;
        mPluginGameApi = pluginGameApi;
        mAdRewardRepository = adRewardRepository;
        // Registered last, after mBus is assigned, because getBus hands out mBus. From here on,
        // the @Subscribe methods receive events.
        registerEventBus();
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    // ---------------- login ----------------

    public Observable<Self> loginWithDeviceId(String deviceId) {
        return signedIn(mAuthRepository.deviceToken(deviceId));
    }

    public Observable<Self> loginWithGoogle(String token) {
        return signedIn(mAuthRepository.googleLogin(token));
    }

    public Observable<Self> loginWithFacebook(String token) {
        return signedIn(mAuthRepository.facebookLogin(token));
    }

    public Observable<Self> bindGoogle(long uid, String token) {
        return signedIn(mUserRepository.bindGoogle(uid, token));
    }

    public Observable<Self> bindFacebook(long uid, String token) {
        return signedIn(mUserRepository.bindFacebook(uid, token));
    }

    private Observable<Self> signedIn(Observable<Self> call) {
        // Nothing runs until the caller subscribes. Each Self reaches App.onLogin on the main
        // thread before the caller's own onNext. Errors pass through to the caller unchanged.
        return call.observeOn(AndroidSchedulers.mainThread()).doOnNext(self -> App.getInstance().onLogin(self));
    }

    /**
     * For a signed-in user: follow the stored user and read both balances.
     */
    public void doOnLogin() {
        // Every emission of the stored user replaces mObservableUser on the main thread. Errors
        // are dropped silently, so on failure the field keeps its last value.
        addDisposable(mUserRepository.observeUser(App.getInstance().getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObservableUser::set, ErrorHandlers.silentErrorHandler));
        refreshBalances();
    }

    private void refreshBalances() {
        // Both results go only into App. The bound observables change later, in onRefreshJoyEvent
        // and onCashAutoRefreshEvent. A failed read is dropped silently and leaves the old value.
        addDisposable(mJoyApi.joyBalance().observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> App.getInstance().onJoyUpdated(balance.balance()), ErrorHandlers.silentErrorHandler));
        addDisposable(mCashApi.balance().observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> App.getInstance().onCashUpdated(balance), ErrorHandlers.silentErrorHandler));
    }

    // ---------------- server calls of the game screen ----------------

    public Observable<VersionInfo> latestVersion() {
        // The caller subscribes, and the result is delivered on the main thread.
        return mCommonApi.latestVersion("android", BranchFeatureStore.getBranchFeature(), "206")
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LuckyBagInfo> luckyBagReceiveReward() {
        return mJoyApi.luckyBagReceiveReward().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LuckyBagInfo> luckyBagOpen(int bagId) {
        return mJoyApi.luckyBagOpen(bagId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdScreenReward> getOfflineReward() {
        // There is no observeOn here, unlike the other calls, so results arrive on whatever thread
        // the repository uses.
        return mAdRewardRepository.requestOfflineReward();
    }

    public Observable<RewardBean> getNewcomerRedEnvelopeReward(int amount) {
        return mPluginGameApi.getNewcomerRedEnvelopeReward(amount).observeOn(AndroidSchedulers.mainThread());
    }

    // ---------------- events ----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshJoyEvent(JoyBalanceChangedEvent event) {
        mJoyBalance.set(App.getInstance().getJoyBalance());
    }

    /**
     * With no thread mode given, this runs on the posting thread. The null check covers the case
     * where App has no cash balance yet, such as before the first balance read.
     */
    @Subscribe
    public void onCashAutoRefreshEvent(CashAutoRefreshEvent event) {
        if (App.getInstance().getCashBalance() != null) {
            mCashObservable.set(App.getInstance().getCashBalance().balance());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfInfoEvent(UpdateSelfInfoEvent event) {
        // The server's copy of the user replaces mObservableUser. Errors are dropped, so a failed
        // refresh keeps the old user.
        addDisposable(mUserRepository.refreshUser(App.getInstance().getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObservableUser::set, ErrorHandlers.silentErrorHandler));
    }

    /**
     * A new push token is registered with the server for the signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushTokenEvent(TokenEvent event) {
        // A token that arrives while nobody is signed in is not uploaded. The result is ignored
        // and errors are silent.
        if (App.getInstance().hasUserId()) {
            addDisposable(mCommonApi.uploadPushRegInfo(event.getToken())
                    .subscribe(result -> { }, ErrorHandlers.silentErrorHandler));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        doOnLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Clears what the screen shows, so no part of the previous account's data remains visible.
        mObservableUser.set(null);
        mCashObservable.set(0);
        mJoyBalance.set(0);
    }

    /**
     * A web page changed something (a purchase, a cash-out): read the balances again.
     */
    @Subscribe
    public void onWebEvent(WebEvent event) {
        // WebViewActivity's WebBridge posts WebEvent from the page's thread, and with no thread
        // mode this handler runs there too. refreshBalances still delivers its results on the main
        // thread.
        if (App.getInstance().hasUserId()) {
            refreshBalances();
        }
    }

    /**
     * The install's deep-link data goes to the server once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBranchDataEvent(TextHolder holder) {
        // The sticky event is removed before the upload starts, so it is handled once even if the
        // upload fails. Empty text is not sent at all.
        mBus.removeStickyEvent(holder);
        if (!TextUtils.isEmpty(holder.getText())) {
            addDisposable(mCommonApi.uploadBranchRawData(holder.getText())
                    .subscribe(result -> { }, ErrorHandlers.silentErrorHandler));
        }
    }
}
