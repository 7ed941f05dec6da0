/*
 * Draws a dial of 270 degrees. onDraw fits a square oval into the padded area and paints the full
 * background arc. It then paints a progress arc over it, whose sweep is value's share of
 * MAX_VALUE, and writes the raw value in the centre. The setters only store a colour, text style
 * or value and call invalidate, so each change shows on the next onDraw.
 */
package com.ixrivio.cash.bl.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc dial: a background arc, a progress arc for value out of MAX_VALUE, and the value in the
 * centre.
 */
public class DashboardView extends View {
    public static final int MAX_VALUE = 1000;
    /**
     * Canvas angles are in degrees, clockwise from the 3 o'clock direction. The dial starts at 135
     * (lower left) and sweeps 270 to 45 (lower right), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value;
    private int arcColor = Color.LTGRAY;
    private int progressColor = Color.GREEN;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 10 dp in pixels, and onDraw insets the oval by half of it so the stroke
        // stays inside the view.
        arcPaint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default size of 40 is in raw pixels and is not scaled by density; setValueTextStyle
        // replaces it.
        textPaint.setTextSize(40);
        textPaint.setColor(Color.BLACK);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setArcColor(int color) {
        arcColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setValueTextStyle(int textSizePx, int color) {
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcPaint.getStrokeWidth() / 2;
        // Taking the smaller padded side keeps the arc circular: a 300x200 view with no padding
        // gives size 200, centred at (150,100).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Each side moves in by half the stroke: with size 200 and a 30 px stroke the oval is 170
        // px across.
        oval.set(cx - size / 2 + half, cy - size / 2 + half, cx + size / 2 - half, cy + size / 2 - half);

        arcPaint.setColor(arcColor);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(progressColor);
        // The value is clamped to 0..MAX_VALUE for the sweep only. 750 gives 0.75 and 202.5
        // degrees, 1200 fills the dial and -5 draws nothing, while the text still shows the
        // unclamped value.
        float fraction = Math.max(0, Math.min(value, MAX_VALUE)) / (float) MAX_VALUE;
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * fraction, false, arcPaint);

        // ascent is negative, so lowering the baseline by half of (ascent + descent) centres the
        // glyphs vertically on cy.
        canvas.drawText(String.valueOf(value), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
