/*
 * Text view that draws outlined text by pairing itself with a second, unattached TextView built
 * from the same attributes. The second view's paint draws a round-joined stroke in the stroke
 * color and width. This view measures, lays out and draws the second view alongside itself,
 * drawing it first, and copies its own text across whenever the two differ. The stroke color and
 * width come from the StrokeTextView styleable and default to red and ResizeUtils.dp2px(2).
 */
package com.evlaza.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evlaza.common.R;
import com.evlaza.common.core.ui.ResizeUtils;

public class StrokeTextView extends AppCompatTextView {

    private int mStrokeWidth;
    private int mStrokeColor;
    private TextView outlineTextView;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Built from the same attrs and style so that text size, padding and other XML styling
        // match the fill text.
        outlineTextView = new TextView(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            mStrokeColor = typedArray.getColor(R.styleable.StrokeTextView_stroke_color, Color.RED);
            mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.StrokeTextView_stroke_width, ResizeUtils.dp2px(getContext(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        // Must run after the stroke fields are read, because it copies them onto the outline
        // paint.
        init();
    }

    /**
     * Copies the current typeface and gravity to the outline view and turns its paint into a
     * stroke in mStrokeWidth. Calling it again re-copies typeface and gravity changed since
     * construction.
     */
    public void init() {
        outlineTextView.setTypeface(getTypeface());

        TextPaint outlinePaint = outlineTextView.getPaint();
        outlinePaint.setStrokeWidth(mStrokeWidth);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);

        outlineTextView.setTextColor(mStrokeColor);
        outlineTextView.setTypeface(getTypeface());
        outlineTextView.setGravity(getGravity());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the normal fill text covers its inner half and only the
        // outer edge stays visible. Text set with no new measure pass (a fixed-size view) is
        // synced here.
        if (!TextUtils.equals(outlineTextView.getText(), getText())) {
            outlineTextView.setText(getText());
        }
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gives the outline view the same bounds so its glyphs land under the fill text.
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence outlineTextViewText = outlineTextView.getText();
        // Text is synced at measure time, and in onDraw when no measure pass follows a change.
        if(outlineTextViewText == null || !outlineTextViewText.equals(getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        // Measured with the same specs so that both views wrap the text at the same points.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Keeps the outline view's layout params in step with this view's.
        outlineTextView.setLayoutParams(params);
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        // The outline is only drawn from onDraw, so invalidate is needed to show the new color.
        outlineTextView.setTextColor(mStrokeColor);
        invalidate();
    }
}
