/*
 * Builds a row of DotView children from XML attributes and runs or pauses their animation step
 * through a Handler as the view is attached, shown or focused. The constructor reads each styled
 * attribute with a fallback, then creates dotCount dots with the same size, margins and colors.
 * The running flag is shared by the four lifecycle callbacks. Each start path sets the flag and
 * posts advanceRunnable only if the view is not already running. Each stop path clears the flag
 * and empties the handler's queue.
 */
package com.allevio.library;

import selectedPlanId.ErrorLogger;

import kotlinsupport.KotlinIntrinsics;

import indicator.DotView;
import indicator.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import tasks.IndexedRunnable;

import java.util.ArrayList;

public final class ChatTypingIndicatorView extends LinearLayout {
    public int animationDuration;
    public int dotColor;
    public int dotCount;
    /**
     * Holds every DotView in creation order, matching the children added to this layout.
     */
    public final ArrayList dots;
    public int dotSize;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * view.
     */
    public final Handler handler;
    /**
     * True while the step is scheduled; every start path checks it, so repeated attach, visibility
     * or focus events never post the runnable twice.
     */
    public boolean running;
    public final ErrorLogger sequencer;
    public int secondDotColor;
    public int spacing;
    public int staggerDelay;
    /**
     * Posted to the handler each time animation starts; stop paths remove it with all other
     * pending callbacks.
     */
    public final IndexedRunnable advanceRunnable;

    public ChatTypingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.dots = new ArrayList();
        this.dotCount = 3;
        this.spacing = 20;
        this.dotSize = 36;
        this.dotColor = -3355444;
        this.secondDotColor = -3355444;
        this.animationDuration = 400;
        this.staggerDelay = 100;
        this.sequencer = new ErrorLogger(2);
        this.handler = new Handler();
        this.advanceRunnable = new IndexedRunnable(this, 28);
        int[] styleable = Styleable.ChatTypingIndicatorView;
        Context context2 = getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context2, "context");
        TypedArray a = context2.getTheme().obtainStyledAttributes(attrs, styleable, 0, 0);
        if (a != null) {
            try {
                // The indices are positions in the Styleable.ChatTypingIndicatorView array. Each
                // fallback equals the field default set above, so a missing attribute leaves that
                // value unchanged.
                this.dotSize = a.getDimensionPixelSize(7, 36);
                this.dotCount = a.getInteger(4, 3);
                this.spacing = a.getDimensionPixelSize(5, 20);
                this.dotColor = a.getColor(3, -3355444);
                // The fallback is the dotColor just read, so setting one color attribute colors
                // both.
                this.secondDotColor = a.getColor(6, dotColor);
                this.animationDuration = a.getInteger(2, 400);
                a.getColor(1, -3355444);
                // Read after animationDuration so its fallback uses the parsed duration: a
                // duration of 400 gives 400, and a duration of 50 gives 100.
                this.staggerDelay = a.getInteger(0, Math.max(this.animationDuration, 100));
            } finally {
                // Recycling in finally releases the TypedArray even if a getter throws.
                a.recycle();
            }
        }
        // With clipping off for padding and children, dots that draw beyond their own layout slots
        // are not cut off.
        setClipToPadding(false);
        setClipChildren(false);
        // Half of the spacing goes on each side of a dot.
        int halfMargin = this.spacing / 2;
        int dotsCount = this.dotCount;
        // A dotCount of zero or below builds no dots.
        for (int i = 0; i < dotsCount; i++) {
            Context context3 = getContext();
            KotlinIntrinsics.checkNotNullExpressionValue(context3, "context");
            DotView dot = new DotView(context3);
            dot.setAnimationDuration(this.animationDuration);
            dot.setColor(this.dotColor);
            dot.setSecondColor(this.secondDotColor);
            LayoutParams lp = new LayoutParams(this.dotSize, this.dotSize);
            lp.gravity = 16;
            // With spacing 20, each dot gets 10 px on the left and right, so neighbours sit 20 px
            // apart. An odd spacing such as 21 truncates to 10.
            lp.setMargins(halfMargin, 0, halfMargin, 0);
            addView(dot, lp);
            this.dots.add(dot);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts only when visible and not already running, the same guard used by the visibility
        // and focus callbacks.
        if (getVisibility() == VISIBLE && !this.running) {
            this.running = true;
            this.handler.post(this.advanceRunnable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.running = false;
        // Passing null removes every pending callback and message on this handler, not only
        // advanceRunnable.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        KotlinIntrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            if (!this.running) {
                this.running = true;
                this.handler.post(this.advanceRunnable);
            }
        } else {
            this.running = false;
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus pauses the animation; regaining focus restarts it only if the view
        // is visible.
        if (!hasWindowFocus) {
            this.running = false;
            this.handler.removeCallbacksAndMessages(null);
        } else {
            if (getVisibility() == VISIBLE && !this.running) {
                this.running = true;
                this.handler.post(this.advanceRunnable);
            }
        }
    }
}
