// Stand-in for the Branch SDK's BranchEvent; logEvent() logs the event here to logcat (tag "BranchSDK"), as
// one JSON line a run can read.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * logEvent only writes the name, description, custom data and content items to logcat as one JSON
 * line and returns true, where the Branch SDK sends the event to Branch's servers.
 */
public class BranchEvent {

    private final String name;
    private String description;
    private final Map<String, String> customData = new LinkedHashMap<>();
    private final List<BranchUniversalObject> contentItems = new ArrayList<>();

    public BranchEvent(String name) {
        this.name = name;
    }

    public BranchEvent addContentItems(BranchUniversalObject... items) {
        for (BranchUniversalObject item : items) {
            contentItems.add(item);
        }
        return this;
    }

    public BranchEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        customData.put(key, value);
        return this;
    }

    public boolean logEvent(Context context) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("description", description);
            event.put("custom_data", new JSONObject(customData));
            JSONArray items = new JSONArray();
            for (BranchUniversalObject item : contentItems) {
                items.put(item.toString());
            }
            event.put("content_items", items);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i("BranchSDK", "event " + event);
        return true;
    }
}
