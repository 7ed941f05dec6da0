// Stand-in for CoorChice's SuperTextView: a TextView whose setSolid paints a solid rounded
// rectangle behind the text.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    /**
     * The corner is fixed here with no setter, and the constructors ignore XML attributes;
     * SuperTextView takes its corner from setCorner or the stv_corner attribute.
     */
    private static final float CORNER_DP = 8f;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        GradientDrawable solid = new GradientDrawable();
        solid.setShape(GradientDrawable.RECTANGLE);
        solid.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        solid.setColor(color);
        setBackground(solid);
        return this;
    }
}
