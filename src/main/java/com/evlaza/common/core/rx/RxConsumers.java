package com.evlaza.common.core.rx;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Consumers shared by subscriptions whose results are not used.
 */
public final class RxConsumers {

    private static final Consumer<Object> EMPTY = value -> {
    };

    /**
     * Logs the error and otherwise drops it.
     */
    public static final Consumer<Throwable> logError = throwable -> Timber.e(throwable, "rx error");

    private RxConsumers() {
    }

    /**
     * Ignores every value.
     */
    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> empty() {
        // One shared instance serves every T. The unchecked cast holds because the lambda never
        // reads its argument.
        return (Consumer<T>) EMPTY;
    }
}
