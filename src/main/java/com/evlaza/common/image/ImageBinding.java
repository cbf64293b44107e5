package com.evlaza.common.image;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evlaza.common.base.UriUtils;
import com.evlaza.common.base.UrlBuilder;
import com.evlaza.common.core.ui.ResizeUtils;

public class ImageBinding {

    /**
     * All attributes are optional. Unset string attributes arrive as null and unset int attributes
     * as 0, so each branch below treats empty or zero as absent.
     */
    @BindingAdapter(
            requireAll = false,
            value = {
                    "android:avatarUrl",
                    "android:avatarBigUrl",
                    "android:gameIcon",
                    "android:gameBigIcon",
                    "android:imageUrl",
                    "android:drawable",
                    "android:resize_width",
                    "android:resize_height"})
    public static void loadImage(SimpleDraweeView view,
                                 String avatarUrl,
                                 String avatarBigUrl,
                                 String gameIcon,
                                 String gameBigIcon,
                                 String imageUrl,
                                 int resId,
                                 int resize_width,
                                 int resize_height) {

        // Sources are checked in a fixed priority: avatar, big avatar, game icon, big game icon,
        // plain image URL, then drawable resource. The first non-empty one wins and the rest are
        // ignored.
        Uri imageRequest = null;
        if (!TextUtils.isEmpty(avatarUrl)) {
            imageRequest = Uri.parse(UrlBuilder.avatarUrl(avatarUrl));
        } else if (!TextUtils.isEmpty(avatarBigUrl)) {
            imageRequest = Uri.parse(UrlBuilder.avatarBigUrl(avatarBigUrl));
        } else if (!TextUtils.isEmpty(gameIcon)) {
            imageRequest = Uri.parse(UrlBuilder.gameIcon(gameIcon));
        } else if (!TextUtils.isEmpty(gameBigIcon)) {
            imageRequest = Uri.parse(UrlBuilder.gameBigIcon(gameBigIcon));
        } else if (!TextUtils.isEmpty(imageUrl)) {
            imageRequest = Uri.parse(UrlBuilder.imageUrl(imageUrl));
        } else if (resId != 0) {
            imageRequest = UriUtils.resourceUri(resId, view.getContext().getPackageName());
        }

        // A resize only applies when both dimensions are non-zero and a source was found.
        // Otherwise the plain URI path below is used, and a null URI clears the view.
        if (resize_width != 0 && resize_height != 0 && imageRequest != null) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageRequest);
            imageRequestBuilder.setResizeOptions(new ResizeOptions(
                    ResizeUtils.toPixels(resize_width), ResizeUtils.toPixels(resize_height)));
            final com.facebook.imagepipeline.request.ImageRequest build = imageRequestBuilder.build();

            AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Passing the view's current controller lets the new one reuse it instead of building
            // a fresh one on every bind.
            builder.setOldController(view.getController());
            builder.setImageRequest(build);
            view.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).build());
        } else {
            view.setImageURI(imageRequest);
        }
    }
}
