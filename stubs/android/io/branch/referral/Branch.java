// Stand-in for the Branch deep-link SDK's session object (Branch): getInstance() gives the one
// instance, initSession(..) starts a session, reInitSession(..) starts it again for a new intent, logout() logs out.
// There is no Branch server here: the link data is read from the intent's data Uri (its query parameters),
// and the listener is called on the main thread as soon as the current message is done.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class Branch {

    static final String TAG = "BranchSDK";

    /** Session listener that receives the link as a universal object plus its link properties. */
    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties,
                BranchError error);
    }

    private static Branch instance;

    private Branch() {
    }

    /** The one session object. */
    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Starts a session for the link in {@code data} (may be null) and reports it to {@code listener}. */
    public boolean initSession(BranchUniversalReferralInitListener listener, Uri data, Activity activity) {
        final JSONObject params = readLink(data);
        Log.i(TAG, "session started: " + params);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> deliver(params, listener));
        }
        return true;
    }

    /** Starts the session again from the activity's current intent (after onNewIntent). */
    public boolean reInitSession(Activity activity, BranchUniversalReferralInitListener listener) {
        Uri data = activity != null && activity.getIntent() != null ? activity.getIntent().getData() : null;
        return initSession(listener, data, activity);
    }

    /** Ends the user's session (no identity is kept here, so it is only logged). */
    public void logout() {
        Log.i(TAG, "logout");
    }

    /**
     * The link data: every query parameter of the Uri, with "+clicked_branch_link" true and "~referring_link";
     * without a Uri or parameters only "+clicked_branch_link" false.
     */
    static JSONObject readLink(Uri data) {
        JSONObject params = new JSONObject();
        try {
            String query = data != null && data.isHierarchical() ? data.getEncodedQuery() : null;
            if (query != null && !query.isEmpty()) {
                // Split by hand: Uri.getQueryParameter encodes the name it looks for, so "$" keys are missed.
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
                    if (!name.isEmpty() && !params.has(name)) {
                        params.put(name, eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
                    }
                }
                params.put("+clicked_branch_link", true);
                params.put("~referring_link", data.toString());
            } else {
                params.put("+clicked_branch_link", false);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    /** A clicked link reaches the listener as a universal object whose custom metadata holds every link key. */
    private static void deliver(JSONObject params, BranchUniversalReferralInitListener listener) {
        if (!params.optBoolean("+clicked_branch_link")) {
            listener.onInitFinished(null, null, null);
            return;
        }
        ContentMetadata metadata = new ContentMetadata();
        LinkProperties linkProperties = new LinkProperties();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = String.valueOf(params.opt(key));
            metadata.addCustomMetadata(key, value);
            linkProperties.put(key, value);
        }
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(params.optString("$canonical_identifier", null))
                .setTitle(params.optString("$og_title", null))
                .setContentDescription(params.optString("$og_description", null));
        universalObject.setContentMetadata(metadata);
        // The error argument is always null in this stub, while the Branch SDK passes a
        // BranchError when a session cannot be started.
        listener.onInitFinished(universalObject, linkProperties, null);
    }
}
