package com.syradex.dashakundli.calrolix.kundaliactivites;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square chart container under the name the kundli layouts use (fragment_sunrise_chart):
 * the same view as com.valmedor.calrolix.custom.SquareLinear, which does the measuring.
 */
public class SquareLinear extends com.valmedor.calrolix.custom.SquareLinear {
    public SquareLinear(Context context) {
        super(context);
    }

    public SquareLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
