package com.evlaza.games.utils.events;

/**
 * Event payload pairing a deep-link path with whether it waits for a real login.
 */
public class TextFlagHolder {

    private String text;
    private boolean loginRequired;

    public TextFlagHolder(String text, boolean loginRequired) {
        this.text = text;
        this.loginRequired = loginRequired;
    }

    public String getText() {
        return text;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }
}
