// Stand-in for AndroidRibbon (com.github.skydoves:androidribbon, not served by the registries here): a TextView
// badge. With no background from the layout it gets a rounded coloured ribbon background (and white text when
// the layout sets no text colour).
package com.skydoves.androidribbon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RibbonView extends TextView {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public RibbonView(Context context) {
        this(context, null);
    }

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            float dp = context.getResources().getDisplayMetrics().density;
            GradientDrawable ribbon = new GradientDrawable();
            ribbon.setColor(0xFFE53935);
            ribbon.setCornerRadius(4 * dp);
            setBackground(ribbon);
            if (attrs == null || attrs.getAttributeValue(ANDROID, "textColor") == null) setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
            int h = (int) (8 * dp);
            int v = (int) (2 * dp);
            setPadding(h, v, h, v);
        }
    }
}
