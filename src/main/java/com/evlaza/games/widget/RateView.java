/*
 * Draws a fixed row of star bitmaps. The first userRating stars use the selected image and the
 * rest use the unselected one. The constructor reads the star count and spacing from XML
 * attributes and precomputes one rectangle per star. onMeasure and onDraw both rely on those
 * values and on the selected bitmap's size. setUserRating redraws the view and forwards the new
 * rating to an optional listener.
 */
package com.evlaza.games.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.ValueSink;
import com.evlaza.common.core.ui.ResizeUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class RateView extends View {

    private List<RectF> starRects;
    private int starCount;
    private int starSpacing;
    private int userRating;  // 用户评分

    private Bitmap selectedStarBitmap;
    private Bitmap unselectedStarBitmap;

    private ValueSink<Integer> rateSelectAction;

    public RateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        userRating = 0;
        // With no attributes, starCount and starSpacing keep their default 0, so no rectangles are
        // built and the measured width is 0.
        if (attrs != null) {
            TypedArray array = null;
            try {
                array = context.obtainStyledAttributes(attrs, com.evlaza.games.R.styleable.RateView);
                // Missing attributes fall back to 2dp spacing and 5 stars.
                starSpacing = array.getDimensionPixelSize(com.evlaza.games.R.styleable.RateView_starSpacing,
                        ResizeUtils.dp(getContext(), 2));
                starCount = array.getInt(com.evlaza.games.R.styleable.RateView_starCount, 5);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (array != null) {
                    array.recycle();
                }
            }
        }

        starRects = new ArrayList<>(starCount);
        selectedStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_star_selected);
        unselectedStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_star_not_selected);
        // Each star takes the selected bitmap's size and is shifted right by its width plus the
        // spacing. For example, 40px stars with 4px spacing start at x = 0, 44 and 88.
        int moveStepX = selectedStarBitmap.getWidth() + starSpacing;
        for (int i = 0; i < starCount; i++) {
            RectF rect = new RectF(i * moveStepX, 0, i * moveStepX + selectedStarBitmap.getWidth(), selectedStarBitmap.getHeight());
            starRects.add(rect);
        }
    }

    public void clearRateSelectAction() {
        rateSelectAction = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A rating above starCount only logs and draws nothing. A rating of 0 or below draws every
        // star unselected.
        if (userRating <= starCount) {
            for (int i = 0; i < starRects.size(); i++) {
                Bitmap drawBitmap = userRating > i ? selectedStarBitmap : unselectedStarBitmap;
                canvas.drawBitmap(drawBitmap, null, starRects.get(i), null);
            }
        } else {
            Timber.e("error : select rate star error");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = selectedStarBitmap.getHeight();
        // The measure specs are ignored. Width is all star widths plus the gaps between stars, so
        // 5 stars of 40px with 4px spacing give 200 + 16 = 216.
        int width = selectedStarBitmap.getWidth() * starCount + (starCount - 1) * starSpacing;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public void setRateSelectAction(ValueSink<Integer> rateSelectAction) {
        this.rateSelectAction = rateSelectAction;
    }

    /**
     * The listener fires on every call, even if the rating is unchanged. clearRateSelectAction
     * detaches it.
     */
    public void setUserRating(int userRating) {
        this.userRating = userRating;
        invalidate();
        if (rateSelectAction != null) {
            rateSelectAction.accept(userRating);
        }
    }

}
