/*
 * Before each measure pass, gives every tab view a minimum width equal to the screen width divided
 * by the tab count, then lets TabLayout measure as usual.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i = 0;
        // Relies on child 0 being a ViewGroup that holds the tab views; any other child type fails
        // the cast.
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        int childCount = viewGroup.getChildCount();
        // Skipping zero tabs avoids dividing by zero; with a 1080 px wide screen and 3 tabs each
        // tab gets a 360 px minimum.
        if (childCount != 0) {
            // Spread the tabs evenly over the screen width
            int minTabWidth = getContext().getResources().getDisplayMetrics().widthPixels / childCount;
            while (i < childCount) {
                viewGroup.getChildAt(i).setMinimumWidth(minTabWidth);
                i++;
            }
        }
        // The minimum widths are set before super measures, so they apply in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
