package com.evlaza.model.base.types;

/**
 * Posted on the EventBus when a web page reports something to the app: the event's name and its
 * data as the page sent it.
 */
public class WebEvent {
    private final String type;
    private final String data;

    /**
     * Both strings are kept as given. data stays in the page's own format and is not parsed here.
     */
    public WebEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
