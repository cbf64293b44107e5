// Stand-in for the Branch SDK's ContentMetadata: the custom key/values of a link or content.
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {

    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public HashMap<String, String> getCustomMetadata() {
        return customMetadata;
    }

    @Override public String toString() {
        return customMetadata.toString();
    }
}
