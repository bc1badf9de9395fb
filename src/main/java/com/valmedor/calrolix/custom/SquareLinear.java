/*
 * A LinearLayout that measures itself as a square whose side is the smaller of the two offered
 * sizes.
 */
package com.valmedor.calrolix.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinear extends LinearLayout {
    public SquareLinear(Context context) {
        super(context);
    }

    public SquareLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The shorter side wins: offered 600 by 400 gives 400 by 400, while equal sides take the
        // else branch and keep the width. Both specs become EXACTLY, so children are laid out
        // inside the square.
        if (width > height + 0.5) {
            width = (int) (height + 0.5);
        }
        else {
            height = (int) (width + 0.5);
        }


        super.onMeasure(MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.EXACTLY),  MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY));

    }

}
