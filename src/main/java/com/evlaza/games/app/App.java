package com.evlaza.games.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.assets.AssetHelper;
import com.evlaza.common.core.device.DeviceIdentity;
import com.evlaza.common.core.prefs.UserPrefs;
import com.evlaza.common.di.provider.GsonProvider;
import com.evlaza.common.di.provider.api.ApiConfigProvider;
import com.evlaza.common.log.FileLogTree;
import com.evlaza.common.prefs.DevicePrefs;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.common.utils.net.ApiErrorProcessor;
import com.evlaza.common.utils.system.AppSettings;
import com.evlaza.common.utils.time.TimeUtils;
import com.evlaza.common.widget.event.CashAutoRefreshEvent;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.games.SubscriberIndex;
import com.evlaza.games.utils.PrefsUtils;
import com.evlaza.games.utils.RemoteConfigUtils;
import com.evlaza.games.utils.events.JoyBalanceChangedEvent;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.user_info.types.Self;
import com.facebook.drawee.backends.pipeline.Fresco;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import timber.log.Timber;

/**
 * The application: sets up prefs, images, the notification channel, the event bus, error
 * handling, the router, logging and the object graph, keeps the signed-in user, and starts the
 * remote config fetch.
 */
public class App extends Application implements HasAndroidInjector {
    /**
     * Where the API lives; a run or test points it elsewhere with this system property, read when
     * the first request is made.
     */
    public static final String API_BASE_URL_PROPERTY = "api.base.url";

    private static App instance;

    private AppGraph mGraph;
    private AppInjector mInjector;
    private Self mSelf;
    private BalanceResult mCashBalance;
    private long mJoyBalance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for everything started below.
        instance = this;
        // Each store keeps this context and must have it before its first use. Later steps here,
        // such as UserPrefs.getSelf, already rely on it.
        PrefsFacade.setContext(this);
        DevicePrefs.setContext(this);
        PrefsUtils.init(this);
        AssetHelper.setContext(this);
        TimeUtils.setAppContext(this);
        UserPrefs.setContext(this);
        ToastUtils.init(this);
        AppSettings.getInstance().setContext(this);
        Fresco.initialize(this);
        // Notification channels exist only from API 26. Earlier versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel that NotificationUtils posts the game's notifications to.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "system", getString(R.string.notification_channel_system), NotificationManager.IMPORTANCE_DEFAULT));
        }

        EventBus bus;
        try {
            // The generated SubscriberIndex lets the bus find subscriber methods without
            // reflection.
            bus = EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // The default bus lives as long as the process; a second application object reuses it.
            bus = EventBus.getDefault();
        }
        // Error handling posts to the same bus instance that the graph hands out.
        ApiErrorProcessor.init(this, bus);
        ARouter.init(this);
        Timber.plant(new FileLogTree(this, getPackageName()));

        // This supplier runs only when Retrofit is first built. The string resource is used when
        // the property is unset.
        mGraph = new AppGraph(this, bus, mApiConfig,
                () -> System.getProperty(API_BASE_URL_PROPERTY, getString(R.string.api_base_url)));
        mInjector = new AppInjector(mGraph);
        // Swaps the plain Gson for the graph's, so code outside injection parses with the same
        // adapters.
        GsonProvider.setGson(mGraph.gson.get());
        // Read once here; a locale change while the process lives does not reach the interceptor.
        mGraph.authInterceptor.setChannel(getChannel());
        mGraph.authInterceptor.setCountry(getRegion());
        mGraph.authInterceptor.setLocale(getLocale().getLanguage(), getLocale());
        String savedSelf = UserPrefs.getSelf();
        // isEmpty covers both a fresh install and a session dropped by clear. A saved session
        // restores the uid and credentials before any request is made.
        if (!TextUtils.isEmpty(savedSelf)) {
            useSelf(mGraph.gson.get().fromJson(savedSelf, Self.class));
        }
        // Runs last, once the graph and any saved session are in place.
        RemoteConfigUtils.fetchRemoteConfig();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mInjector;
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return mGraph.viewModelFactory;
    }

    // ---------------- the signed-in user ----------------

    /**
     * Keeps the user a token call returned and signs later requests with its token.
     */
    public void onLogin(Self self) {
        // Persisted first, so the session survives a restart even if a later step throws.
        UserPrefs.putSelf(mGraph.gson.get().toJson(self));
        useSelf(self);
        mGraph.userDao.get().insertAll(self);
        mGraph.eventBus.get().post(new LoginSuccessEvent());
    }

    /**
     * Called from onCreate and onLogin; self must not be null.
     */
    private void useSelf(Self self) {
        mSelf = self;
        mGraph.authInterceptor.setUid(self.getUid());
        mGraph.authInterceptor.setCredentials(self.getToken(), self.getMac_key());
    }

    /**
     * Drops the session everywhere (LogoutManager) and tells the screens.
     */
    public void logout() {
        // Runs while the in-memory session still exists. After it, the interceptor stops signing
        // with the old uid and token.
        mGraph.logoutManager.get().logout();
        mSelf = null;
        mGraph.authInterceptor.setUid(0);
        mGraph.authInterceptor.setCredentials(null, null);
        mGraph.eventBus.get().post(new LogoutEvent());
    }

    public Self getSelf() {
        // Never null. A signed-out caller gets a new blank Self, and changes to it are not kept.
        return mSelf != null ? mSelf : new Self();
    }

    public long getUid() {
        return mSelf != null ? mSelf.getUid() : 0;
    }

    public boolean hasUserId() {
        // A uid of 0 stands for signed out, as logout sets it.
        return getUid() > 0;
    }

    /**
     * A guest signed in with the device only, with no Google or Facebook account bound.
     */
    public boolean isGuest() {
        // No session at all also counts as a guest.
        return mSelf == null
                || (TextUtils.isEmpty(mSelf.getGoogle_id()) && TextUtils.isEmpty(mSelf.getFacebook_id()));
    }

    /**
     * True when a user is signed in; otherwise the game screen is asked to show the login dialog.
     */
    public boolean requireLogin() {
        if (hasUserId()) {
            return true;
        }
        // greenChannel skips ARouter interceptors, so this navigation is not itself stopped by a
        // login check.
        ARouter.getInstance().build("/unity_match_game/activity")
                .withBoolean("login_interceptor", true).greenChannel().navigation();
        return false;
    }

    // ---------------- balances ----------------

    public void onCashUpdated(BalanceResult balance) {
        mCashBalance = balance;
        // Stored before posting, so subscribers that read getCashBalance see the new value.
        mGraph.eventBus.get().post(new CashAutoRefreshEvent());
    }

    public void onJoyUpdated(long joyBalance) {
        mJoyBalance = joyBalance;
        // Stored before posting, like the cash balance.
        mGraph.eventBus.get().post(new JoyBalanceChangedEvent());
    }

    public BalanceResult getCashBalance() {
        // Null until the first onCashUpdated.
        return mCashBalance;
    }

    public long getJoyBalance() {
        return mJoyBalance;
    }

    // ---------------- region and locale ----------------

    public Locale getLocale() {
        return getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * The device's country, "IN" or "US" style; the app serves India and treats the rest as US.
     */
    public String getRegion() {
        // Any other country, or none, gives "US". For example, en_GB gives "US" and hi_IN gives
        // "IN".
        return "IN".equalsIgnoreCase(getLocale().getCountry()) ? "IN" : "US";
    }

    /**
     * Amounts arrive in cents of the region's currency; this divides them into display units.
     */
    public int getRegionLimit() {
        return 1;
    }

    public String getCurrencySymbol() {
        // Follows getRegion, so only "IN" shows the rupee sign.
        return "IN".equals(getRegion()) ? "₹" : "$";
    }

    public String getChannel() {
        return "googleplay_lite_us_donuts";
    }

    // ---------------- ApiConfigProvider ----------------

    /**
     * What AuthInterceptor signs requests with. (Context has a getDeviceId of its own, so the
     * application hands out this object rather than implementing the interface.)
     */
    private final ApiConfigProvider mApiConfig = new ApiConfigProvider() {
        @Override
        public String getDeviceId() {
            return DeviceIdentity.getDeviceId();
        }

        @Override
        public String getAppKey() {
            return getString(R.string.api_app_key);
        }

        @Override
        public String getAppSecret() {
            return getString(R.string.api_app_secret);
        }

        @Override
        public String getAppVersion() {
            return "2.0.0";
        }

        @Override
        public String getUserAgent() {
            // For example, "BallSortPuzzle/2.0.0 (Android 11)". The 2.0.0 repeats getAppVersion,
            // so change both together.
            return "BallSortPuzzle/2.0.0 (Android " + android.os.Build.VERSION.RELEASE + ")";
        }
    };
}
