// Stand-in for the Branch SDK's BranchError: an error code and its message.
package io.branch.referral;

public class BranchError {

    private final String message;
    private final int code;

    public BranchError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override public String toString() {
        return code + ": " + message;
    }
}
