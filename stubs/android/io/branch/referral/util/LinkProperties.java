// Stand-in for the Branch SDK's LinkProperties: the analytics keys of the opened link ("~feature",
// "~channel", "~campaign") and its control parameters (keys starting with "$"). The app only logs it.
package io.branch.referral.util;

import java.util.HashMap;

public class LinkProperties {

    private String feature;
    private String channel;
    private String campaign;
    private final HashMap<String, String> controlParams = new HashMap<>();

    /** Files one key of the link data where it belongs (used by the session stand-in). */
    public void put(String key, String value) {
        if ("~feature".equals(key)) {
            feature = value;
        } else if ("~channel".equals(key)) {
            channel = value;
        } else if ("~campaign".equals(key)) {
            campaign = value;
        } else if (key.startsWith("$")) {
            controlParams.put(key, value);
        }
    }
}
