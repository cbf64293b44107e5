/*
 * RelativeLayout that, once a positive ratio is set, derives its height from the width it is
 * given, and its children are measured against that fixed height.
 */
package com.evlaza.common.widget;

import android.util.AttributeSet;
import android.content.Context;
import android.widget.RelativeLayout;

public class AspectRatioLayout extends RelativeLayout{
    private float ratio;

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specHeight;
        // The negated comparison sends zero, negatives and NaN all to the parent's height spec, so
        // the default ratio of 0 leaves sizing unchanged.
        if(!(ratio > 0)){
            specHeight = heightMeasureSpec;
        } else {
            // The height is forced to width divided by ratio, e.g. width 300 with ratio 1.5 gives
            // exactly 200.
            specHeight = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, specHeight);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Triggers a new measure so the changed ratio takes effect.
        requestLayout();
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
