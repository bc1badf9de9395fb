/*
 * Gallery subclass that draws its items along the upper arc of an ellipse. onLayout derives the
 * ellipse size and center from the view's measured size. drawChild then re-lays each child
 * vertically onto that arc before drawing it. Taps on the already selected item are swallowed, and
 * two five-second fade animations are prepared with their own listeners.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import listeners.CarouselAnimationListener;
import listeners.FadeEndListener;

public class Carousel
        extends Gallery
{
    public final Animation fadeInAnimation;
    public final Animation fadeOutAnimation;
    /**
     * Recomputed on every onLayout and read by drawChild for each child.
     */
    public int centerX;
    public int centerY;
    public int ellipseMajor;
    public int ellipseMinor;
    /**
     * Squares are cached in onLayout so drawChild does not recompute them for every child on every
     * frame.
     */
    public int ellipseMajorSquared;
    public int ellipseMinorSquared;
    public static final int DEFAULT_STATE = 0x0;

    public void setFadeOutEndListener(FadeEndListener listener)
    {
    }

    public void setFadeInEndListener(FadeEndListener listener)
    {
    }

    public Carousel(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        centerX = DEFAULT_STATE;
        CarouselAnimationListener fadeInAnimationListener = new CarouselAnimationListener(this, 0);
        CarouselAnimationListener fadeOutAnimationListener = new CarouselAnimationListener(this, 1);

        setHorizontalFadingEdgeEnabled(false);
        setCallbackDuringFling(true);
        setUnselectedAlpha(1.0F);
        setHapticFeedbackEnabled(false);
        // setFillAfter keeps each fade's end state after it finishes; fade-out uses
        // CarouselAnimationListener code 1 and fade-in code 0.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), 17432577);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(5000);
        fadeOutAnimation.setAnimationListener(fadeOutAnimationListener);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), 17432576);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(5000);
        fadeInAnimation.setAnimationListener(fadeInAnimationListener);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter)
    {
        super.setAdapter(adapter);
    }

    /**
     * A value set here lasts only until the next onLayout, which recomputes both axes from the
     * measured size.
     */
    public void setEllipseMinor(int minor)
    {
        ellipseMinor = minor;
    }

    public void setEllipseMajor(int major)
    {
        ellipseMajor = major;
    }

    public int getEllipseMajor()
    {
        return ellipseMajor;
    }

    public int getEllipseMinor()
    {
        return ellipseMinor;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // For a measured 1000 by 400 view, major is (int)1005.5 = 1005 and minor is (int)406.5 =
        // 406, with squares 1010025 and 164836. centerY is 406 - 200 + 400 = 606, and if
        // getWidth() is also 1000, centerX is 500. The ellipse center thus sits below the view,
        // and only its upper arc shows.
        ellipseMajor = (int)(1.0F * getMeasuredWidth() + 5.5F);
        ellipseMinor = (int)(1.0F * getMeasuredHeight() + 6.5F);
        ellipseMajorSquared = (int)Math.pow(ellipseMajor, 2);
        ellipseMinorSquared = (int)Math.pow(ellipseMinor, 2);
        centerY = (ellipseMinor - getMeasuredHeight() / 2 + getMeasuredHeight());
        centerX = (getWidth() / 2);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        int origChildLeft = child.getLeft();
        int childWidth = child.getWidth();
        int childHeight = child.getHeight();

        // Horizontal distance from the carousel center to the child's center; for example, left
        // 450, width 100 and centerX 500 give 0.
        int childCenterOffset = origChildLeft - centerX +
                (childWidth >> 1);

        // Move the child vertically so its center lies on the ellipse arc
        int halfChildHeight = childHeight >> 1;
        // With offset 0 and the onLayout numbers, sqrt(164836) = 406, so a 200-high child gets top
        // 606 - 406 - 100 = 100. Larger offsets shrink the root and push the child lower. If the
        // offset exceeds the major axis, the root is NaN, the int cast yields 0, and the top goes
        // negative.
        int newChildTopY = (int)(centerY - Math.sqrt(ellipseMinorSquared * (1.0D -

                Math.pow(childCenterOffset, 2) / ellipseMajorSquared))) - halfChildHeight;

        // A child whose new top would lie above the view is neither laid out nor drawn; it is
        // skipped rather than clipped.
        if (newChildTopY >= 0)
        {
            // The child is re-laid during drawing, so its vertical position follows its current
            // left edge on every frame while scrolling.
            child.layout(origChildLeft, newChildTopY, origChildLeft + childWidth, newChildTopY + childHeight);
            return super.drawChild(canvas, child, drawingTime);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent ev)
    {
        // A tap with no adapter, or on the currently selected position, is consumed here, so
        // Gallery's own tap handling runs only for other items.
        if ((getAdapter() == null) || (pointToPosition((int)ev.getX(), (int)ev.getY()) == getSelectedItemPosition()))
        {
            return true;
        }
        return super.onSingleTapUp(ev);
    }

    public FadeEndListener getFadeInEndListener()
    {
        return null;
    }

    public FadeEndListener getFadeOutEndListener()
    {
        return null;
    }
}
