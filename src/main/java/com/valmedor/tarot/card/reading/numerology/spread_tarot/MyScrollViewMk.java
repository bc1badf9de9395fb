/*
 * A ScrollView whose touch scrolling can be switched off through setScrolling. While
 * mScrollingEnabled is false it neither intercepts nor handles touch events.
 */
package com.valmedor.tarot.card.reading.numerology.spread_tarot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollViewMk extends ScrollView {
    public boolean mScrollingEnabled = true;

    public MyScrollViewMk(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false when scrolling is off leaves touches to the child views, untouched by
        // the scroll logic.
        if (this.mScrollingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.mScrollingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void setScrolling(boolean enabled) {
        this.mScrollingEnabled = enabled;
    }
}
