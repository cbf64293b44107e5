/*
 * Holds shared error callbacks for Rx subscribe calls; both are stateless constants, so any number
 * of subscriptions can pass the same instance.
 */
package com.evlaza.common.core.functions;

import com.evlaza.common.utils.net.ApiError;
import com.evlaza.common.utils.net.ApiErrorProcessor;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumers for Rx subscriptions: errorHandler tells the user through ApiErrorProcessor,
 * silentErrorHandler only logs.
 */
public final class ErrorHandlers {
    public static final Consumer<Throwable> errorHandler = throwable -> {
        // An ApiError goes to processApiError; any other throwable goes to processOtherException.
        if (throwable instanceof ApiError) {
            ApiErrorProcessor.processApiError((ApiError) throwable);
        } else {
            ApiErrorProcessor.processOtherException(throwable);
        }
    };

    public static final Consumer<Throwable> silentErrorHandler = throwable -> Timber.w(throwable, "ignored error");

    private ErrorHandlers() {
    }
}
