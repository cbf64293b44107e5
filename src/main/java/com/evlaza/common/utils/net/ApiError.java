package com.evlaza.common.utils.net;

/**
 * Error body of the API ({"errcode": 10011, "errmsg": "..."}). A non-zero errcode marks a failed
 * call; ApiErrorConverterFactory then throws it in place of the parsed body.
 */
public class ApiError extends RuntimeException {
    private int errcode;
    private String errmsg;

    public ApiError(int errcode, String errmsg) {
        super(errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public boolean isApiError() {
        return errcode != 0;
    }

    @Override
    public String getMessage() {
        // Replaces the errmsg given to super, so logs read as "10011: message". A null errmsg
        // gives "10011: null".
        return errcode + ": " + errmsg;
    }
}
