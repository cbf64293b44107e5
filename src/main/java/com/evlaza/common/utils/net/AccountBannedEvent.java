package com.evlaza.common.utils.net;

/**
 * Posted by ApiErrorProcessor with the API error code that caused it.
 */
public class AccountBannedEvent {
    private final int errcode;

    public AccountBannedEvent(int errcode) {
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }
}
