/*
 * Draws one horizontal dashed line across the whole view in a fixed color. The stroke is as thick
 * as the view is tall, so the dashes fill the view's full height.
 */
package com.evlaza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlaza.common.core.ui.ResizeUtils;

public class DashLineView extends View {
    private Path linePath;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        // The stroke is centered on the path, so a width equal to the height, drawn at height / 2,
        // covers every row. For example, a height of 6 gives a center of 3 and a 6-pixel stroke.
        linePaint.setStrokeWidth(getHeight());
        linePath.reset();
        linePath.moveTo(0, centerY);
        linePath.lineTo(getWidth(), centerY);
        canvas.drawPath(linePath, linePaint);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        linePaint.setColor(Color.parseColor("#EDECFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        // The dash pattern alternates ResizeUtils.dp2px(10) drawn and ResizeUtils.dp2px(8) gap. A
        // phase of 0 makes the line start with a dash at the left edge.
        linePaint.setPathEffect(new DashPathEffect(new float[]{ResizeUtils.dp2px(context, 10), ResizeUtils.dp2px(context, 8)}, 0));
        linePath = new Path();
    }
}
