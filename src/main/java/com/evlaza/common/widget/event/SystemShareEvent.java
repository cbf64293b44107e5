package com.evlaza.common.widget.event;

/**
 * Asks the screen on top to share the text through the system share sheet.
 */
public class SystemShareEvent {
    private final String content;

    public SystemShareEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
