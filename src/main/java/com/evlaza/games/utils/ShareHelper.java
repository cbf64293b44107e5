/*
 * Builds an ACTION_SEND text/plain intent that carries the text as EXTRA_TEXT, then starts it
 * either inside a system chooser or aimed at one package.
 */
package com.evlaza.games.utils;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Shares plain text through the system share sheet, or straight to one app.
 */
public class ShareHelper {
    private final Context context;

    @Inject
    public ShareHelper(Context context) {
        this.context = context;
    }

    public void shareText(String text) {
        Intent chooser = Intent.createChooser(textIntent(text), null);
        // The injected Context need not be an Activity, and starting an activity from a
        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public void shareTextTo(String text, String packageName) {
        // If no app with that package handles the intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = textIntent(text).setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent textIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
