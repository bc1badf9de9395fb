/*
 * Draws a horizontal divider drawable under RecyclerView rows, spanning the list width inside its
 * left and right padding. The divider field must be assigned before e runs.
 */
package com.valmedor.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecorator extends RecyclerView.ItemDecoration {
    public Drawable divider;

    // Draws the divider below every child except the last one.
    @Override
    public final void e(Canvas c, RecyclerView parent) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        // The bound childCount - 2 skips the last visible child: with three children, dividers go
        // under indices 0 and 1, and with one or none nothing is drawn.
        for (int i = 0; i <= parent.getChildCount() - 2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerTop = child.getBottom() + params.bottomMargin;

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerTop + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

}
