// Stand-in for com.youth.banner 1.x's OnBannerListener (version not served): told the position of a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
