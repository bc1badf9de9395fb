/*
 * Lets mostly horizontal drags pass to the children. During each gesture it sums the absolute x
 * and y movement, and on a move event it intercepts only when the vertical total is at least the
 * horizontal total and NestedScrollView would intercept too. The four touch fields hold this
 * per-gesture state and are reset on every down event.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    public float lastTouchX;
    public float lastTouchY;
    public float totalDeltaX;
    public float totalDeltaY;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        viewConfiguration.getScaledEdgeSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        motionEvent.getX();
        motionEvent.getY();

        int action = motionEvent.getAction();
        // Action 0 is a down event and action 2 is a move; other actions get the default handling.
        if (action != 0) {
            if (action == 2) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The totals grow from the down event onward: a drag of 30 px right and 10 px down
                // gives 30 > 10, so this returns false and the children keep the events.
                this.totalDeltaX += Math.abs(x - this.lastTouchX);
                this.totalDeltaY += Math.abs(y - this.lastTouchY);
                this.lastTouchX = x;
                this.lastTouchY = y;
                // Mostly horizontal gestures are left to the children
                return this.totalDeltaX <= this.totalDeltaY && super.onInterceptTouchEvent(motionEvent);
            }
        } else {
            // Resetting on down starts a fresh gesture; the event still reaches super below, so
            // the base class sees the start of the drag.
            this.totalDeltaY = 0.0f;
            this.totalDeltaX = 0.0f;
            this.lastTouchX = motionEvent.getX();
            this.lastTouchY = motionEvent.getY();
            computeScroll();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
