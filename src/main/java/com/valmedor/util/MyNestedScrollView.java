/*
 * A NestedScrollView that stops intercepting a gesture once its accumulated horizontal movement
 * exceeds the vertical, leaving mostly sideways drags to child views. Totals are reset on each
 * ACTION_DOWN and grow on each ACTION_MOVE.
 */
package com.valmedor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {


    public MyNestedScrollView(Context context) {
        super(context);
        int mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public float lastX = 0;
    public float lastY = 0;
    /**
     * Sums of absolute movement since the last ACTION_DOWN, in pixels, compared on every move.
     */
    public float totalDeltaX = 0;
    public float totalDeltaY = 0;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resetting here keeps one gesture's movement from leaking into the next.
                totalDeltaX = totalDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute values make back-and-forth movement add up rather than cancel: moves of
                // +5 then -5 in x give a total of 10.
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // With totals x = 30 and y = 12 this returns false, so the child keeps the
                // gesture. Otherwise the superclass decides, as it does for every other action.
                if (totalDeltaX > totalDeltaY)
                    return false;
        }
        return super.onInterceptTouchEvent(ev);
    }



}
