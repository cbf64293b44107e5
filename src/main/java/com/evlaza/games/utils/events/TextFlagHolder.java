package com.evlaza.games.utils.events;

/**
 * Event payload pairing a text with a success flag taken from the constructor's isSuccess.
 */
public class TextFlagHolder {

    private String text;
    private boolean flag;

    public TextFlagHolder(String text, boolean isSuccess) {
        this.text = text;
        this.flag = isSuccess;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }
}
