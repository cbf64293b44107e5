package com.evlaza.games.utils.events;

/**
 * Event payload whose text is never assigned here, so getText returns null unless set elsewhere.
 */
public class TextOnlyHolder {
    private String text;

    public String getText() {
        return text;
    }
}
