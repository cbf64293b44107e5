// Stand-in for the Branch SDK's ContentMetadata: a() adds a custom key/value, d() gives the custom map.
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {

    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata a(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public HashMap<String, String> d() {
        return customMetadata;
    }

    @Override public String toString() {
        return customMetadata.toString();
    }
}
