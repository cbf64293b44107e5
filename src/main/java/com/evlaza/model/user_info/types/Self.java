package com.evlaza.model.user_info.types;

/**
 * The signed-in user as the token and bind endpoints return it: the public profile plus the
 * credentials that sign later requests and the linked accounts.
 */
public class Self extends ApiUser {
    private String token;
    private String mac_key;
    /**
     * Left false when the response has no is_new key.
     */
    private boolean is_new;
    private String facebook_id;
    private String google_id;

    public String getToken() {
        return token;
    }

    public String getMac_key() {
        return mac_key;
    }

    /** True for a user created by this login. */
    public boolean isIs_new() {
        return is_new;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getGoogle_id() {
        return google_id;
    }
}
