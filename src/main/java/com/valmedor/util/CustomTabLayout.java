/*
 * A TabLayout that, on each measure pass, gives every tab a minimum width equal to an even share
 * of the screen width, then lets TabLayout measure as usual.
 */
package com.valmedor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is cast to the ViewGroup holding the tab views, so any other child type
        // throws ClassCastException.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        int childCount = slidingTabStrip.getChildCount();
        // With no tabs the division below would divide by zero, so measuring goes straight to the
        // superclass.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }else{
            // Uses the display width, not the measure spec: with a 1080-pixel display and 3 tabs,
            // each tab gets at least 360 pixels.
            int mTabMinWidth = getContext().getResources().getDisplayMetrics().widthPixels / childCount;
            for (int i = 0; i < childCount; i++) {
                View child  = slidingTabStrip.getChildAt(i);
                child.setMinimumWidth(mTabMinWidth);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
