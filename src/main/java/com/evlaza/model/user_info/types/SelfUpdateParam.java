package com.evlaza.model.user_info.types;

/**
 * Body of {@code PATCH /users/{uid}}: only the fields that are set are sent (Gson leaves out nulls).
 */
public class SelfUpdateParam {
    private String username;
    private String avatar_url;
    /**
     * Integer, not int: an unset gender stays null and is left out of the body instead of being
     * sent as 0.
     */
    private Integer gender;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
