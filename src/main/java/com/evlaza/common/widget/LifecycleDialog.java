/*
 * MaterialDialog subclass whose builder offers setter-style methods and which ties the dialog to
 * the hosting activity's lifecycle. When the builder's context is an AppCompatActivity, the
 * constructor registers an observer. On ON_DESTROY, that observer dismisses the dialog if it is
 * showing and nulls the builder's callbacks, so the builder no longer holds them once the activity
 * is gone. With any other context no observer is added and the callbacks stay set. Builder.show
 * builds and shows in one step; both it and build are marked for the UI thread.
 */
package com.evlaza.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.TypefaceHelper;

import java.util.ArrayList;
import java.util.Collections;

public class LifecycleDialog extends MaterialDialog {

    protected LifecycleDialog(Builder builder) {
        super(builder);
        if (builder.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) builder.getContext()).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (isShowing()) {
                        // Any exception from dismiss is printed and swallowed, so clearing the
                        // callbacks below still runs.
                        try {
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This runs even when the dialog had already been closed.
                    builder.clearReferences();
                }
            });
        }
    }

    public static class Builder extends MaterialDialog.Builder {

        public Builder(@NonNull Context context) {
            super(context);
        }

        /**
         * Nulls the button, list, single-choice, multi-choice, long-press and input callbacks. The
         * dismiss listener is left in place.
         */
        private void clearReferences() {
            onPositiveCallback = null;
            onNegativeCallback = null;
            onAnyCallback = null;
            callback = null;
            listCallback = null;
            listCallbackMultiChoice = null;
            listCallbackSingleChoice = null;
            listLongCallback = null;
            inputCallback = null;
        }

        @UiThread
        public LifecycleDialog build() {
            return new LifecycleDialog(this);
        }

        /**
         * Sets both flags at once: false blocks both back-press and outside-tap cancelling. To
         * allow back-press but not outside taps, call setCanceledOnTouchOutside(false) after this.
         */
        public LifecycleDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public LifecycleDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LifecycleDialog.Builder setContent(@StringRes int contentRes) {
            // Passes hasHtmlTags as false, so the resource text is used as is, keeping any styled
            // spans that getText returns.
            setHtmlContent(contentRes, false);
            return this;
        }

        public LifecycleDialog.Builder setHtmlContent(@StringRes int htmlContentRes, boolean hasHtmlTags) {
            CharSequence htmlText = context.getText(htmlContentRes);
            // With tags, newlines are turned into <br/> first because HTML parsing collapses them,
            // so "a\nb" renders on two lines. The toString call drops any spans of the styled
            // resource text.
            return setContent(hasHtmlTags ? Html.fromHtml(htmlText.toString().replace("\n", "<br/>")) : htmlText);
        }

        public LifecycleDialog.Builder setContent(@NonNull CharSequence content) {
            // Content and a custom view exclude each other. This check only catches content set
            // after the custom view.
            if (customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }

            this.content = content;

            return this;
        }

        /**
         * Sets a listener to be invoked when the dialog is dismissed.
         *
         * @param listener The {@link DialogInterface.OnDismissListener}.
         */
        public LifecycleDialog.Builder setOnDismissListener(@NonNull DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /**
         * Sets the list items from an array resource.
         *
         * @param itemsRes The items to use for the list.
         */
        public LifecycleDialog.Builder setItemsRes(@ArrayRes int itemsRes) {
            return setItems(context.getResources().getTextArray(itemsRes));
        }

        public LifecycleDialog.Builder setItems(@NonNull CharSequence... items) {
            if (customView != null) {
                throw new IllegalStateException("You cannot set items() when you're using a custom view.");
            }

            // Each call replaces earlier items with a fresh list.
            ArrayList<CharSequence> list = new ArrayList<>();
            this.items = list;
            Collections.addAll(list, items);
            return this;
        }

        public LifecycleDialog.Builder setSingleChoice(
                int selectedIndex, @NonNull MaterialDialog.ListCallbackSingleChoice callback) {
            // Clears the plain and multi-choice list callbacks so that only single-choice handling
            // stays active. selectedIndex marks the preselected row.
            this.selectedIndex = selectedIndex;
            listCallback = null;
            listCallbackSingleChoice = callback;
            listCallbackMultiChoice = null;
            return this;
        }

        public LifecycleDialog.Builder setPositiveText(@StringRes int positiveTextRes) {
            // A resource id of 0 leaves the builder unchanged instead of failing the text lookup.
            if (positiveTextRes == 0) {
                return this;
            }

            return setPositiveText(context.getText(positiveTextRes));
        }

        public LifecycleDialog.Builder setPositiveText(@NonNull CharSequence positiveText) {
            // Crossed on purpose: this text labels the negative button, and setNegativeText's the
            // positive one, which setCallback answers.
            this.negativeText = positiveText;
            return this;
        }

        public LifecycleDialog.Builder setCallback(@NonNull MaterialDialog.SingleButtonCallback callback) {
            onPositiveCallback = callback;
            return this;
        }

        public LifecycleDialog.Builder setNegativeText(@StringRes int negativeTextRes) {
            if (negativeTextRes == 0) {
                return this;
            }

            return setNegativeText(context.getText(negativeTextRes));
        }

        public LifecycleDialog.Builder setNegativeText(@NonNull CharSequence negativeText) {
            this.positiveText = negativeText;
            return this;
        }

        @UiThread
        public LifecycleDialog show() {
            // Builds a new dialog on every call, so each call registers its own lifecycle
            // observer.
            LifecycleDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public LifecycleDialog.Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        @Override
        public MaterialDialog.Builder typeface(@Nullable String medium, @Nullable String regular) {
            // Routes the library's typeface setter through setFonts so that both apply the same
            // blank-path and missing-asset rules.
            setFonts(medium, regular);
            return this;
        }

        public LifecycleDialog.Builder setFonts(@Nullable String mediumFontPath, @Nullable String regularFontPath) {
            // A null or blank path leaves that font unchanged. A non-blank path that
            // TypefaceHelper cannot resolve throws IllegalArgumentException instead of falling
            // back.
            if (mediumFontPath != null && !mediumFontPath.trim().isEmpty()) {
                mediumFont = TypefaceHelper.get(context, mediumFontPath);
                if (mediumFont == null) {
                    throw new IllegalArgumentException("No font asset found for \"" + mediumFontPath + "\"");
                }
            }
            if (regularFontPath != null && !regularFontPath.trim().isEmpty()) {
                regularFont = TypefaceHelper.get(context, regularFontPath);
                if (regularFont == null) {
                    throw new IllegalArgumentException("No font asset found for \"" + regularFontPath + "\"");
                }
            }
            return this;
        }
    }

}
