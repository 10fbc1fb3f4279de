// Stand-in for the ComplexView library (com.blure.complexview), which no registry serves: a
// RelativeLayout that paints a rounded shadow of the given colour and alpha behind its children.
package com.blure.complexview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ComplexView extends RelativeLayout {
    public ComplexView(Context context) {
        super(context);
    }

    public ComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadow(Shadow shadow) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shadow.shape);
        drawable.setCornerRadii(shadow.radii);
        int color = Color.parseColor(shadow.color);
        drawable.setColor(Color.argb(shadow.alpha, Color.red(color), Color.green(color), Color.blue(color)));
        setPadding(shadow.spread, shadow.spread, shadow.spread, shadow.spread);
        setBackground(drawable);
    }
}
