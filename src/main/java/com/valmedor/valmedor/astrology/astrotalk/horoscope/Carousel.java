/*
 * Lays out a Gallery's children along an ellipse so that items rise toward the centre and drop
 * toward the sides, then lets Gallery draw them. onLayout derives the radii, their squares and the
 * centre from the measured size. drawChild reads those shared fields on every child draw to move
 * the child, and it skips any child whose computed top is negative. Each constructor runs
 * initAnimations to set Gallery behaviour and prepare two fade animations.
 */
package com.valmedor.valmedor.astrology.astrotalk.horoscope;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

public class Carousel extends Gallery {

    public static final int DEFAULT_VALUE = 0;
    public final Animation.AnimationListener fadeOutListener = new Animation.AnimationListener() {
        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * The centre and radii below are recomputed in onLayout and read by drawChild; until the first
     * layout they hold zero.
     */
    public int centerX = 0;
    public int centerY;
    public int ellipseMajor;
    public int ellipseMinor;
    public int ellipseMajorSquared;
    public int ellipseMinorSquared;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;

    public final Animation.AnimationListener fadeInListener = new Animation.AnimationListener() {
        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    };

    public Carousel(Context context) {
        super(context);
        initAnimations();
    }

    public Carousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAnimations();
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAnimations();
    }

    /**
     * Unselected alpha 1 keeps side items fully opaque, and fill-after keeps each fade's final
     * alpha once it ends; both fades last 5000 ms.
     */
    public final void initAnimations() {
        this.setHorizontalFadingEdgeEnabled(false);
        this.setCallbackDuringFling(true);
        this.setUnselectedAlpha(1.0f);
        this.setHapticFeedbackEnabled(false);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(5000);
        fadeOutAnimation.setAnimationListener(fadeOutListener);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(5000);
        fadeInAnimation.setAnimationListener(fadeInListener);

    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int left = child.getLeft();
        int width = child.getWidth();
        int height = child.getHeight();

        // Place the child on the ellipse around the carousel centre
        int centeredLeft = left - centerX + (width >> 1);
        // Example with the numbers traced under onLayout (centerX 200, centerY 306, radii 405 and
        // 206). A child at left 150, width 100, height 80 gives offset 0, yOffset 206 and top 60.
        // At left 350 the offset is 200, ellipseConst is about 0.756, yOffset about 179 and top
        // 86, so side items sit lower.
        double ellipseConst = 1.0 - Math.pow(centeredLeft, 2.0) / ellipseMajorSquared;
        double yOffset = Math.sqrt(ellipseMinorSquared * ellipseConst);
        int top = (int) (centerY - yOffset) - (height >> 1);

        // If the offset exceeds the major radius, the square root is NaN and the int cast yields
        // 0, so top becomes minus half the height; a child at least 2 px tall is then skipped
        // while true is still returned.
        if (top >= 0) {
            child.layout(left, top, left + width, top + height);

            return super.drawChild(canvas, child, drawingTime);
        }

        return true;
    }

    public int getEllipseMajor() {
        return ellipseMajor;
    }

    /**
     * onLayout overwrites this field, so a value set here lasts only until the next layout pass,
     * and the squared value that drawChild uses is not updated here.
     */
    public void setEllipseMajor(int ellipseMajor) {
        this.ellipseMajor = ellipseMajor;
    }

    public int getEllipseMinor() {
        return ellipseMinor;
    }

    public void setEllipseMinor(int ellipseMinor) {
        this.ellipseMinor = ellipseMinor;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Example: measured 400 by 200 gives radii 405 and 206, squares 164025 and 42436, centerY
        // 206 - 100 + 200 = 306, and centerX half the current width, 200.
        ellipseMajor = (int) (this.getMeasuredWidth() / 1 + 5.5f);
        ellipseMinor = (int) (this.getMeasuredHeight() / 1 + 6.5f);
        ellipseMajorSquared = (int) Math.pow(ellipseMajor, 2);
        ellipseMinorSquared = (int) Math.pow(ellipseMinor, 2);

        centerY = ellipseMinor - (this.getMeasuredHeight() / 2) + this.getMeasuredHeight();
        centerX = this.getWidth() / 2;
    }

    public OnAnimationEndListener getFadeOutEndListener() {
        return null;
    }

    public void setFadeOutEndListener(OnAnimationEndListener fadeOutEndListener) {
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Without an adapter the tap is consumed. A tap whose point maps to the selected position
        // is also consumed, and other positions go to Gallery so it can change the selection.
        if (getAdapter() == null) {
            return true;
        }

        int pointToPosition = pointToPosition((int) e.getX(), (int) e.getY());
        if (pointToPosition != getSelectedItemPosition()) {
            return super.onSingleTapUp(e);
        }

        return true;
    }

    public OnAnimationEndListener getFadeInEndListener() {
        return null;
    }

    public void setFadeInEndListener(OnAnimationEndListener fadeInEndListener) {
    }

    public interface OnAnimationEndListener {
    }
}
