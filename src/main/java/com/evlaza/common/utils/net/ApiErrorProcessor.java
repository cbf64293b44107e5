/*
 * Turns network failures into user feedback, either as events posted on an EventBus or as toasts
 * shown on the main thread. init must run first, because every method reads the static context,
 * bus and handler it stores. Server error codes are handled in processApiError and transport or
 * HTTP failures in processOtherException.
 */
package com.evlaza.common.utils.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlaza.common.R;
import com.evlaza.common.ui.toast.ToastUtils;

import timber.log.Timber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * API Error 处理器
 */
public final class ApiErrorProcessor {

    private static EventBus eventBus;
    private static Context context;
    private static Handler mainHandler;

    public static void init(Context context, EventBus eventBus) {
        ApiErrorProcessor.context = context;
        ApiErrorProcessor.eventBus = eventBus;
        // Created only once, so calling init again replaces the context and bus but keeps the same
        // handler.
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 处理 api 返回的错误
     */
    public static void processApiError(ApiError e) {
        Timber.e(e, "ApiErrorProcessor");
        // Codes of zero or below are only logged.
        if (e.getErrcode() > 0) {

            //账号封禁
            if (10011 == e.getErrcode() || 10013 == e.getErrcode()) {
                // Ban and token codes become events, and no toast is shown for them.
                eventBus.post(new AccountBannedEvent(e.getErrcode()));
            } else if (20101 == e.getErrcode() || 10009 == e.getErrcode() || 10010 == e.getErrcode()) {
                //token 校验问题
                Timber.e(e, "post token error");
                eventBus.post(new TokenErrorEvent(e.getErrcode()));
            } else {
                // error_
                String strErrCode = "error_" + e.getErrcode();
                //按名称查找 errorcode string 资源 id
                int resId = context.getResources().getIdentifier(strErrCode, "string", context.getPackageName());
                if (resId > 0) {
                    // Toasts are posted to the main looper, since these methods may be called on a
                    // background thread.
                    mainHandler.post(() -> ToastUtils.showResource(resId));
                } else {
                    //没有相关的错误码，如果服务器下发了错误信息，则直接 toast 显示
                    if (!TextUtils.isEmpty(e.getErrmsg())) {
                        mainHandler.post(() -> ToastUtils.showText(e.getErrmsg()));
                    } else {
                        // Used when there is neither a matching resource nor a server message.
                        mainHandler.post(() -> ToastUtils.showResource(R.string.error_default));
                    }
                }
            }
        }
    }

    /**
     * 处理非自定义错误处理（网络错误等）
     */
    public static void processOtherException(Throwable e) {
        Timber.e(e, "ApiErrorProcessor Other Exception");
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Only these status codes show the network error toast, and any other HTTP status is
            // logged and nothing else.
            switch (code) {
                case 401:
                case 403:
                case 404:
                case 408:
                case 500:
                case 502:
                case 503:
                case 504:
                    mainHandler.post(() -> ToastUtils.showResource(R.string.network_error));
                    break;
            }
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            // Failures to connect, time out or resolve the host post an event rather than a toast,
            // and every other exception is only logged.
            eventBus.post(new NetworkUnavailableEvent());
        }
    }
}
