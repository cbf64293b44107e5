/*
 * Fills the injected fields of the app's activities, fragment and messaging service from one
 * AppGraph. inject tests the object's class in a fixed chain and calls the matching members
 * injectors with values taken from the graph; an object of an unlisted class is left untouched.
 * For SlotActivity, SlotFragment and the messaging service, it builds a throwaway subcomponent
 * whose build returns a lambda that does the injection, and uses it once. Because most graph
 * values are DoubleCheck singletons, the same bus and Gson reach each screen, while ShareHelper is
 * new on each injection.
 */
package com.evlaza.games.app;

import com.evlaza.games.controller.slot.SlotActivity;
import com.evlaza.games.controller.slot.SlotActivityMembersInjector;
import com.evlaza.games.controller.slot.di.SlotActivitySubcomponent;
import com.evlaza.games.controller.slot.di.SlotFragmentSubcomponent;
import com.evlaza.games.controller.slot.fragment.SlotFragment;
import com.evlaza.games.controller.slot.fragment.SlotFragmentMembersInjector;
import com.evlaza.games.controller.splash.SplashActivity;
import com.evlaza.games.controller.splash.SplashActivityMembersInjector;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivityMembersInjector;
import com.evlaza.games.controller.upgrade.UpgradeActivity;
import com.evlaza.games.controller.upgrade.UpgradeActivityMembersInjector;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.games.controller.web_view.WebViewActivityMembersInjector;
import com.evlaza.games.push.MyFirebaseMessagingService;
import com.evlaza.games.push.MyFirebaseMessagingServiceMembersInjector;
import com.evlaza.games.push.di.PushSubcomponent;

import dagger.android.AndroidInjector;

/**
 * What AndroidInjection reaches: the members injectors of each injected class, through its
 * subcomponent where the app declares one.
 */
final class AppInjector implements AndroidInjector<Object> {
    /**
     * Providers are read only inside inject, so the first injected screen may be what builds Gson,
     * Retrofit or the repositories.
     */
    private final AppGraph graph;

    AppInjector(AppGraph graph) {
        this.graph = graph;
    }

    @Override
    public void inject(Object instance) {
        // The first matching instanceof test wins and the later branches are skipped, which
        // matters only if one listed class extends another.
        if (instance instanceof SplashActivity) {
            SplashActivityMembersInjector.injectMBus((SplashActivity) instance, graph.eventBus.get());
            SplashActivityMembersInjector.injectMGson((SplashActivity) instance, graph.gson.get());
        } else if (instance instanceof UnityMatchGameActivity) {
            UnityMatchGameActivity activity = (UnityMatchGameActivity) instance;
            UnityMatchGameActivityMembersInjector.injectMGson(activity, graph.gson.get());
            UnityMatchGameActivityMembersInjector.injectMBus(activity, graph.eventBus.get());
            // shareHelper is not a singleton, so each injection gives this activity a new
            // ShareHelper.
            UnityMatchGameActivityMembersInjector.injectMShareHelper(activity, graph.shareHelper.get());
            UnityMatchGameActivityMembersInjector.injectMAdRewardRepository(activity, graph.adRewardRepository.get());
        } else if (instance instanceof SlotActivity) {
            // create seeds the instance and then calls build; seedInstance keeps nothing here, so
            // the returned lambda injects whatever activity inject passes it.
            new SlotActivitySubcomponent.Builder() {
                @Override
                public void seedInstance(SlotActivity activity) {
                }

                @Override
                public SlotActivitySubcomponent build() {
                    // SlotActivity receives only the event bus.
                    return activity -> SlotActivityMembersInjector.injectMBus(activity, graph.eventBus.get());
                }
            }.create((SlotActivity) instance).inject((SlotActivity) instance);
        } else if (instance instanceof SlotFragment) {
            new SlotFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(SlotFragment fragment) {
                }

                @Override
                public SlotFragmentSubcomponent build() {
                    return fragment -> {
                        // The fragment shares the single AdRewardRepository that
                        // UnityMatchGameActivity also receives.
                        SlotFragmentMembersInjector.injectMAdRewardRepository(fragment, graph.adRewardRepository.get());
                        SlotFragmentMembersInjector.injectMBus(fragment, graph.eventBus.get());
                    };
                }
            }.create((SlotFragment) instance).inject((SlotFragment) instance);
        } else if (instance instanceof WebViewActivity) {
            WebViewActivityMembersInjector.injectMBus((WebViewActivity) instance, graph.eventBus.get());
        } else if (instance instanceof UpgradeActivity) {
            UpgradeActivityMembersInjector.injectMBus((UpgradeActivity) instance, graph.eventBus.get());
        } else if (instance instanceof MyFirebaseMessagingService) {
            // The service is injected with Gson, UserRepository and the bus; if it is the first to
            // ask, getting UserRepository also builds UserInfoApi, Retrofit and the database
            // helper.
            new PushSubcomponent.Builder() {
                @Override
                public void seedInstance(MyFirebaseMessagingService service) {
                }

                @Override
                public PushSubcomponent build() {
                    return service -> {
                        MyFirebaseMessagingServiceMembersInjector.injectGson(service, graph.gson.get());
                        MyFirebaseMessagingServiceMembersInjector.injectUserRepository(service, graph.userRepository.get());
                        MyFirebaseMessagingServiceMembersInjector.injectEventBus(service, graph.eventBus.get());
                    };
                }
            }.create((MyFirebaseMessagingService) instance).inject((MyFirebaseMessagingService) instance);
        }
    }
}
