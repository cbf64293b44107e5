package com.evlaza.model.base.types;

/**
 * What a page or the game asks to share: the text, the link, and the app to share to (empty for the
 * system chooser). Read from JSON by field name.
 */
public class WebShareData {
    /**
     * There are no setters or constructor, so Gson fills these by reflection. Field names must
     * equal the JSON keys, e.g. package_name.
     */
    private String content;
    private String url;
    private String package_name;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPackage_name() {
        return package_name;
    }
}
