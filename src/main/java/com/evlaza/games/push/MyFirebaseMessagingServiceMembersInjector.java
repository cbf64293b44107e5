/*
 * Static setters, one per @Inject field, that write the service's package-private fields directly,
 * so injection code can fill gson, userRepository and eventBus without reflection.
 */
package com.evlaza.games.push;

import com.google.gson.Gson;
import com.evlaza.model.user_info.UserRepository;

import org.greenrobot.eventbus.EventBus;

public final class MyFirebaseMessagingServiceMembersInjector {

    public static void injectGson(MyFirebaseMessagingService instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectUserRepository(MyFirebaseMessagingService instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectEventBus(MyFirebaseMessagingService instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
