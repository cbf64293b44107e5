// Stand-in for Firebase Remote Config. There is no config server here: the values served are the defaults
// set with setDefaults(xmlResId), read from the XML resource (<defaultsMap><entry><key/><value/></entry>...),
// and fetchAndActivate() finishes at once with nothing new to activate (result false). An unknown key reads
// as "" / 0.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Exception fetchFailure;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Replaces the served values with the defaults in the given XML resource. */
    public void setDefaults(int resourceId) {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("no application to read the defaults resource from");
        }
        Map<String, String> defaults = parseDefaults(app.getResources().getXml(resourceId));
        synchronized (this) {
            values.clear();
            values.putAll(defaults);
        }
    }

    /**
     * Fetch and activate; nothing is fetched here, so the task succeeds with false (no values changed),
     * or fails with the exception a test set through {@link #setFetchFailure}.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        return fetchFailure != null ? Tasks.forException(fetchFailure) : Tasks.forResult(Boolean.FALSE);
    }

    /** Test hook: makes later fetches fail with {@code failure} (null: they succeed again). */
    public synchronized void setFetchFailure(Exception failure) {
        this.fetchFailure = failure;
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The value as a long; 0 when the key is unknown, IllegalArgumentException when it is not a number. */
    public synchronized long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("remote config value of " + key + " is not a long: " + value, e);
        }
    }

    private static Map<String, String> parseDefaults(XmlResourceParser parser) {
        Map<String, String> defaults = new HashMap<>();
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("cannot read the remote config defaults", e);
        } finally {
            parser.close();
        }
        return defaults;
    }
}
