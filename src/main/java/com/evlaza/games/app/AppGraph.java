/*
 * Builds the app's shared services from one application context, event bus, config provider and
 * base-url provider. Gson, Retrofit, the API interfaces, the database helper and the repositories
 * reach one another through Provider fields, so each is built only when first asked for: asking
 * for a repository pulls in its API, which pulls in Retrofit, which pulls in Gson and the date
 * formatter. AuthInterceptor alone is made in the constructor, so App can set uid, credentials,
 * channel and locale on it before any request. ViewModels come out of viewModelFactory by class.
 */
package com.evlaza.games.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.di.provider.api.ApiConfigProvider;
import com.evlaza.common.utils.net.ApiErrorConverterFactory;
import com.evlaza.common.utils.net.AuthInterceptor;
import com.evlaza.common.utils.net.NullOnEofConverterFactory;
import com.evlaza.common.utils.time.ZonedDateTimeJsonConverter;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModelFactory;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModelFactory;
import com.evlaza.games.controller.splash.SplashViewModel;
import com.evlaza.games.controller.splash.SplashViewModelFactory;
import com.evlaza.games.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.utils.AppAutoGsonAdapterFactory;
import com.evlaza.games.utils.LogoutManager;
import com.evlaza.games.utils.ShareHelper;
import com.evlaza.games.utils.LogoutManagerFactory;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.games.widget.ad.AdRewardRepositoryFactory;
import com.evlaza.model.provider.ModelAutoGsonAdapterFactory;
import com.evlaza.model.ad.AdRewardApi;
import com.evlaza.model.ad.module.AdRewardApiModule;
import com.evlaza.model.ad.module.AdRewardApiModule_ProvideAdRewardApiFactory;
import com.evlaza.model.auth.AuthRepository;
import com.evlaza.model.auth.TokenApi;
import com.evlaza.model.auth.module.TokenApiModule;
import com.evlaza.model.auth.module.TokenApiModule_ProvideTokenApiFactory;
import com.evlaza.model.cash.CashApi;
import com.evlaza.model.cash.module.CashApiModule;
import com.evlaza.model.cash.module.CashApiModule_ProvideCashApiFactory;
import com.evlaza.model.common.CommonApi;
import com.evlaza.model.common.module.CommonApiModule;
import com.evlaza.model.common.module.CommonApiModule_ProvideCommonApiFactory;
import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.joy.JoyApi;
import com.evlaza.model.joy.module.JoyApiModule;
import com.evlaza.model.joy.module.JoyApiModule_ProvideJoyApiFactory;
import com.evlaza.model.plugin_game.PluginGameApi;
import com.evlaza.model.plugin_game.module.PluginGameApiModule;
import com.evlaza.model.plugin_game.module.PluginGameApiModule_ProvidePluginGameApiFactory;
import com.evlaza.model.provider.ModelConfigModule;
import com.evlaza.model.provider.ModelConfigModule_ProvideDateTimeFormatterFactory;
import com.evlaza.model.provider.ModelDatabaseModule;
import com.evlaza.model.provider.ModelDatabaseModule_ProvideDatabaseHelperFactory;
import com.evlaza.model.provider.ModelDatabaseModule_ProvideUserDaoFactory;
import com.evlaza.model.slot.SlotApi;
import com.evlaza.model.slot.module.SlotApiModule;
import com.evlaza.model.slot.module.SlotApiModule_ProvideSlotApiFactory;
import com.evlaza.model.user_info.UserInfoApi;
import com.evlaza.model.user_info.UserRepository;
import com.evlaza.model.user_info.UserRepository_Factory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DoubleCheck;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's object graph, wired by hand from the generated factories (no dagger-compiler runs in
 * this build). Singletons are wrapped in DoubleCheck, so each is made once, on first use.
 */
public final class AppGraph {
    /**
     * context and eventBus only hand back the constructor's arguments, so they need no
     * DoubleCheck.
     */
    final Provider<Context> context;
    final Provider<EventBus> eventBus;
    final Provider<Gson> gson;
    /**
     * Held as the object itself so App can call its setters at once; the same instance is added to
     * the OkHttp client below.
     */
    final AuthInterceptor authInterceptor;
    final Provider<Retrofit> retrofit;
    final Provider<CommonApi> commonApi;
    final Provider<TokenApi> tokenApi;
    final Provider<JoyApi> joyApi;
    final Provider<CashApi> cashApi;
    final Provider<SlotApi> slotApi;
    final Provider<AdRewardApi> adRewardApi;
    final Provider<PluginGameApi> pluginGameApi;
    final Provider<UserInfoApi> userInfoApi;
    final Provider<UserDao> userDao;
    final Provider<UserRepository> userRepository;
    final Provider<AuthRepository> authRepository;
    final Provider<AdRewardRepository> adRewardRepository;
    final Provider<LogoutManager> logoutManager;
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ShareHelper.
     */
    final Provider<ShareHelper> shareHelper;
    final ViewModelProvider.Factory viewModelFactory;

    AppGraph(Context appContext, EventBus bus, ApiConfigProvider config, Provider<String> apiBaseUrl) {
        context = () -> appContext;
        eventBus = () -> bus;
        // One formatter, shared by the ZonedDateTime adapter and built when Gson first is.
        Provider<DateTimeFormatter> formatter = DoubleCheck.provider(
                ModelConfigModule_ProvideDateTimeFormatterFactory.create(new ModelConfigModule()));
        // The date adapter uses the shared formatter, so ZonedDateTime values in JSON follow the
        // pattern that ModelConfigModule supplies.
        gson = DoubleCheck.provider(() -> new GsonBuilder()
                .registerTypeAdapterFactory(AppAutoGsonAdapterFactory.create())
                .registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create())
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonConverter(formatter.get()))
                .create());
        authInterceptor = new AuthInterceptor(config);
        // apiBaseUrl.get() runs inside this lambda, so the url is read only when Retrofit is first
        // needed; a url whose path does not end in "/" makes Retrofit's builder throw here.
        retrofit = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(apiBaseUrl.get())
                .client(new OkHttpClient.Builder().addInterceptor(authInterceptor).build())
                .addConverterFactory(new ApiErrorConverterFactory(
                        new NullOnEofConverterFactory(GsonConverterFactory.create(gson.get()))))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build());
        // Each API factory gets the Retrofit provider, not an instance, so Retrofit is built when
        // the first API is asked for and then shared by all of them.
        commonApi = DoubleCheck.provider(CommonApiModule_ProvideCommonApiFactory.create(new CommonApiModule(), retrofit));
        tokenApi = DoubleCheck.provider(TokenApiModule_ProvideTokenApiFactory.create(new TokenApiModule(), retrofit));
        joyApi = DoubleCheck.provider(JoyApiModule_ProvideJoyApiFactory.create(new JoyApiModule(), retrofit));
        cashApi = DoubleCheck.provider(CashApiModule_ProvideCashApiFactory.create(new CashApiModule(), retrofit));
        slotApi = DoubleCheck.provider(SlotApiModule_ProvideSlotApiFactory.create(new SlotApiModule(), retrofit));
        adRewardApi = DoubleCheck.provider(AdRewardApiModule_ProvideAdRewardApiFactory.create(new AdRewardApiModule(), retrofit));
        pluginGameApi = DoubleCheck.provider(PluginGameApiModule_ProvidePluginGameApiFactory.create(new PluginGameApiModule(), retrofit));
        // UserInfoApi has no module here; the lambda creates it straight from the shared Retrofit.
        userInfoApi = DoubleCheck.provider(() -> retrofit.get().create(UserInfoApi.class));
        ModelDatabaseModule databaseModule = new ModelDatabaseModule();
        // One database helper backs userDao, and through it UserRepository and LogoutManager.
        Provider<DatabaseHelper> databaseHelper = DoubleCheck.provider(
                ModelDatabaseModule_ProvideDatabaseHelperFactory.create(databaseModule, context));
        userDao = DoubleCheck.provider(ModelDatabaseModule_ProvideUserDaoFactory.create(databaseModule, databaseHelper));
        userRepository = DoubleCheck.provider(UserRepository_Factory.create(userInfoApi, userDao));
        // Built by a lambda from the shared TokenApi; like the other DoubleCheck providers, it
        // yields a single AuthRepository.
        authRepository = DoubleCheck.provider(() -> new AuthRepository(tokenApi.get()));
        adRewardRepository = DoubleCheck.provider(AdRewardRepositoryFactory.create(adRewardApi, eventBus));
        logoutManager = DoubleCheck.provider(LogoutManagerFactory.create(userDao, context));
        // Each call makes a new ShareHelper over the application context.
        shareHelper = () -> new ShareHelper(appContext);

        // Four ViewModel classes are mapped here; a new ViewModel class must get an entry to be
        // created by this factory.
        Map<Class<?>, Provider<? extends ViewModel>> viewModels = new HashMap<>();
        viewModels.put(SplashViewModel.class, SplashViewModelFactory.create(eventBus, commonApi));
        viewModels.put(GodViewViewModel.class, GodViewViewModelFactory.create(eventBus));
        viewModels.put(SlotViewModel.class, SlotViewModelFactory.create(eventBus, slotApi, gson));
        // Each call builds a new UnityMatchGameViewModel, but the bus, repositories and APIs
        // passed in are the graph's single instances.
        viewModels.put(UnityMatchGameViewModel.class, () -> new UnityMatchGameViewModel(eventBus.get(),
                authRepository.get(), userRepository.get(), commonApi.get(), joyApi.get(), cashApi.get(),
                pluginGameApi.get(), adRewardRepository.get()));
        viewModelFactory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // A class missing from the map makes viewModels.get return null, and the get()
                // after it then throws NullPointerException.
                return (T) viewModels.get(modelClass).get();
            }
        };
    }
}
