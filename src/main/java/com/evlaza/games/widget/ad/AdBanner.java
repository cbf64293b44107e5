/*
 * Shows an auto-rotating image banner built from BannerAdInfo entries. The image loader renders
 * each entry's image URI in a Fresco drawee, and a tap opens the entry's link through
 * RouteNavigator. The constructor sets the loader, the default transition, the style and a 3000 ms
 * delay. showOfficialBanner fills the list with one invite entry whose artwork depends on the app
 * region, then starts rotation. The click handler reads the same list the images were built from,
 * so the indexes match.
 */
package com.evlaza.games.widget.ad;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ball.sort.puzzle2021.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evlaza.common.base.UriUtils;
import com.evlaza.games.app.App;
import com.evlaza.games.utils.RouteNavigator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdBanner extends Banner {

    private List<BannerAdInfo> mAdInfos;

    public AdBanner(Context context) {
        this(context, null);
    }

    public AdBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBanner();
    }

    private void initBanner() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // This cast relies on createImageView below returning a SimpleDraweeView. Paths
                // that are not BannerAdInfo leave the view unchanged.
                SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
                if (path instanceof BannerAdInfo) {
                    BannerAdInfo adInfo = (BannerAdInfo) path;
                    draweeView.setImageURI(adInfo.imageUri);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                // Each page gets a placeholder, a 220 ms fade-in and a FIT_XY scale, so the
                // artwork stretches to fill the page.
                SimpleDraweeView draweeView = new SimpleDraweeView(context);
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
                builder.setFadeDuration(220);
                builder.setPlaceholderImage(R.drawable.ic_banner_placeholder);
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                GenericDraweeHierarchy hierarchy = builder.build();
                draweeView.setHierarchy(hierarchy);
                return draweeView;
            }
        };
        setImageLoader(imageLoader);
        setBannerAnimation(Transformer.Default);
        setBannerStyle(0);
        setDelayTime(3000);
        setOnBannerListener(index -> {
            // The bounds check ignores taps made before showOfficialBanner has filled the list,
            // and taps with an index past its end.
            if (mAdInfos != null && mAdInfos.size() > index) {
                BannerAdInfo info = mAdInfos.get(index);
                RouteNavigator.navigate(info.link);
            }
        });
    }

    public void showOfficialBanner() {
        mAdInfos = new ArrayList<>();
        String region = App.getInstance().getRegion();
        // Region "IN" selects the IN artwork. Any other region, including null, selects the US
        // artwork.
        mAdInfos.add(new BannerAdInfo("ballsortpuzzle://invite",
                UriUtils.resourceUri(TextUtils.equals(region, "IN") ? R.drawable.ic_banner_ad_invite_in : R.drawable.ic_banner_ad_invite_us,
                        getContext().getPackageName())));
        setImages(mAdInfos);
        start();
    }

    /**
     * Pairs a deep link with an image URI. The list of these is handed to setImages as the page
     * objects, which displayImage then recognises.
     */
    private static final class BannerAdInfo {
        String link;
        Uri imageUri;

        private BannerAdInfo(String link, Uri imageUri) {
            this.link = link;
            this.imageUri = imageUri;
        }
    }
}
