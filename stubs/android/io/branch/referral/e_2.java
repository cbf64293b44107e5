// Stand-in for the Branch SDK's BranchError, under the shortened names the app calls: a() is the error code,
// b() the message.
package io.branch.referral;

public class e_2 {

    private final String message;
    private final int code;

    public e_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    @Override public String toString() {
        return code + ": " + message;
    }
}
