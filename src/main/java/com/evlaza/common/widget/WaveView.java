/*
 * Animated background of three filled wave layers that share one path and one gradient paint.
 * onSizeChanged sets how many wavelengths to draw and a vertical gradient spanning the height.
 * onAttachedToWindow starts an endless linear animator whose value shifts the waves right and
 * triggers a redraw; onDetachedFromWindow cancels it. Each frame rebuilds the path once per layer
 * and fills the area from the curve down to the bottom of the view. Until the first size change,
 * waveCount is 0 and no curve segments are added.
 */
package com.evlaza.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evlaza.common.core.ui.ResizeUtils;

public class WaveView extends View {

    private Paint wavePaint;
    private Path wavePath;
    private ValueAnimator waveAnimator;
    private int waveOffset;
    private int waveWidth;
    private int waveAmplitude;
    private int waveCount;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePath = new Path();
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Wavelength and control-point height, from ResizeUtils.dp(200) and ResizeUtils.dp(8).
        waveWidth = ResizeUtils.dp(context, 200);
        waveAmplitude = ResizeUtils.dp(context, 8);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One wavelength of slide brings every layer back to where it started, and stays within
        // the path's two-wavelength lead.
        waveAnimator = ValueAnimator.ofInt(0, waveWidth);
        // The waves slide one wavelength every 2000 ms at constant speed, then restart from 0.
        waveAnimator.setDuration(2000);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.addUpdateListener(animation -> {
            waveOffset = (int) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnimator != null) {
            waveAnimator.cancel();
            // Nulled so that the next attach builds a new animator.
            waveAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();
        int viewWidth = getWidth();

        wavePath.reset();
        // Starting two wavelengths left of 0 keeps the curve over the left edge. As the offset
        // runs from 0 to waveWidth, the start x moves from -2 × waveWidth to -waveWidth.
        wavePath.moveTo(-waveWidth * 2 + waveOffset, waveAmplitude);
        for (int i = 0; i < waveCount; i++) {
            // Each pair of relative quads draws one wavelength, a crest then a trough, with each
            // control point a quarter wavelength in. A quad reaches only halfway to its control
            // point, so an amplitude of 8 lifts the crest 4 above the baseline at y =
            // waveAmplitude.
            wavePath.rQuadTo(waveWidth / 4, -waveAmplitude, waveWidth / 2, 0);
            wavePath.rQuadTo(waveWidth / 4, waveAmplitude, waveWidth / 2, 0);
        }
        // Runs down to the bottom-right corner, then to the bottom-left, and closes back to the
        // start, so the fill covers everything below the curve.
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);


        wavePath.reset();
        // Same start as the first layer, but with the trough first, so this layer mirrors it.
        wavePath.moveTo(-waveWidth * 2 + waveOffset, waveAmplitude);
        for (int i = 0; i < waveCount; i++) {
            wavePath.rQuadTo(waveWidth / 4, waveAmplitude, waveWidth / 2, 0);
            wavePath.rQuadTo(waveWidth / 4, -waveAmplitude, waveWidth / 2, 0);
        }
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);


        wavePath.reset();
        // Doubling the offset moves this layer at twice the speed. At the end of a cycle its start
        // reaches x = 0, one wavelength further than the other layers.
        wavePath.moveTo(-waveWidth * 2 + waveOffset * 2, waveAmplitude);
        for (int i = 0; i < waveCount; i++) {
            wavePath.rQuadTo(waveWidth / 4, -waveAmplitude, waveWidth / 2, 0);
            wavePath.rQuadTo(waveWidth / 4, waveAmplitude, waveWidth / 2, 0);
        }
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Enough wavelengths to span the width plus two extra for the left start; for example a
        // width of 1080 and wavelength of 400 gives 3 + 2 = 5.
        waveCount = (int) Math.ceil(w / (double) waveWidth) + 2;

        Shader shader = new LinearGradient(0, 0, 0, h,
                new int[]{Color.parseColor("#0300DCFF"), Color.parseColor("#10008AFF")}, new float[]{0f, 1.0f},
                Shader.TileMode.CLAMP);

        // The gradient runs from y = 0 to y = h, so it is rebuilt on every size change.
        wavePaint.setShader(shader);
    }
}
