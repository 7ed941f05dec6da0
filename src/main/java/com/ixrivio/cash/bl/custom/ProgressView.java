/*
 * Draws a grey pill-shaped track with a green fill over it, whose width is currentValues percent
 * of the view's width. setCurrentValues clamps and stores the percentage and requests a redraw.
 * onDraw only reads the stored value, so the bar changes only after that call.
 */
package com.ixrivio.cash.bl.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to the current value out of 100.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentValues;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param currentValues 0..100
     */
    public void setCurrentValues(float currentValues) {
        // 130 becomes 100 and -5 becomes 0, so the fill never spills past the track.
        this.currentValues = Math.max(0, Math.min(currentValues, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#EFEFEF"));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.parseColor("#2CB448"));
        // A 400 px wide view at 25 gets a fill 100 px wide; at 0 the fill has no width.
        canvas.drawRoundRect(0, 0, getWidth() * currentValues / 100, getHeight(), radius, radius, paint);
    }
}
