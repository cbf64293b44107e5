package com.evlaza.common.image;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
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
                                 int resizeWidth,
                                 int resizeHeight) {

        // Sources are checked in a fixed priority: avatar, big avatar, game icon, big game icon,
        // plain image URL, then drawable resource. The first non-empty one wins and the rest are
        // ignored.
        Uri imageUri = null;
        if (!TextUtils.isEmpty(avatarUrl)) {
            imageUri = Uri.parse(UrlBuilder.avatarUrl(avatarUrl));
        } else if (!TextUtils.isEmpty(avatarBigUrl)) {
            imageUri = Uri.parse(UrlBuilder.avatarBigUrl(avatarBigUrl));
        } else if (!TextUtils.isEmpty(gameIcon)) {
            imageUri = Uri.parse(UrlBuilder.gameIcon(gameIcon));
        } else if (!TextUtils.isEmpty(gameBigIcon)) {
            imageUri = Uri.parse(UrlBuilder.gameBigIcon(gameBigIcon));
        } else if (!TextUtils.isEmpty(imageUrl)) {
            imageUri = Uri.parse(UrlBuilder.imageUrl(imageUrl));
        } else if (resId != 0) {
            imageUri = UriUtils.resourceUri(resId, view.getContext().getPackageName());
        }

        // A resize only applies when both dimensions are non-zero and a source was found.
        // Otherwise the plain URI path below is used, and a null URI clears the view.
        if (resizeWidth != 0 && resizeHeight != 0 && imageUri != null) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
            imageRequestBuilder.setResizeOptions(new ResizeOptions(
                    ResizeUtils.toPixels(resizeWidth), ResizeUtils.toPixels(resizeHeight)));
            final ImageRequest request = imageRequestBuilder.build();

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Passing the view's current controller lets the new one reuse it instead of building
            // a fresh one on every bind.
            builder.setOldController(view.getController());
            builder.setImageRequest(request);
            view.setController(builder.build());
        } else {
            view.setImageURI(imageUri);
        }
    }
}
