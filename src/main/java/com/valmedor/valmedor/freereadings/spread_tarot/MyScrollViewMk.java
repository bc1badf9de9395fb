/*
 * Wraps ScrollView so scrolling can be switched off at run time. While scrollEnabled is false,
 * both touch hooks return false, so the view neither takes a gesture from its children nor
 * consumes one itself; while it is true, ScrollView's own handling runs.
 */
package com.valmedor.valmedor.freereadings.spread_tarot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollViewMk extends ScrollView {
    /**
     * Starts true, so the view acts as a plain ScrollView until setScrolling(false) is called or
     * the field is assigned directly.
     */
    public boolean scrollEnabled = true;

    public MyScrollViewMk(Context context) {
        super(context);
    }

    public MyScrollViewMk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollViewMk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);  // Default behavior
        } else {
            return false;  // Disable scrolling but allow children to receive the events
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onTouchEvent(event);  // Default scroll behavior
        } else {
            return false;  // Disable scrolling
        }
    }

    public void setScrolling(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
