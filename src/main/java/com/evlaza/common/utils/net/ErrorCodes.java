/*
 * Maps a failure to a number: the server code for ApiError, the HTTP status for HttpException, and
 * otherwise -1.
 */
package com.evlaza.common.utils.net;

import retrofit2.HttpException;

/**
 * 获取异常的 code
 */
public final class ErrorCodes {
    public static int getErrorCode(Throwable throwable){
        if (throwable instanceof ApiError) {
            return ((ApiError) throwable).getErrcode();
        }

        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        } else {
            return -1;
        }
    }
}
