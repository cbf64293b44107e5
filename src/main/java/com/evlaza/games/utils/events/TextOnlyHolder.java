package com.evlaza.games.utils.events;

/**
 * Event payload carrying the url of a web page that was closed.
 */
public class TextOnlyHolder {
    private String text;

    public TextOnlyHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
