package com.valmedor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * View pager that ignores swipe gestures, making it non-sweepable.
 */
public class NonSweepableViewPager extends ViewPager {

  public NonSweepableViewPager(@NonNull Context context) {
    super(context);
    initScroller();
  }

  // Replaces the pager's scroller so page changes use a fixed scroll duration.
  public void initScroller() {
    try {
      // The field is looked up as "mScroller". If the lookup or the set fails, the exception is printed
      // and the pager keeps its default scroller.
      Field fScroller = ViewPager.class.getDeclaredField("mScroller");
      fScroller.setAccessible(true);
      MyScroller scroller = new MyScroller(getContext(), new DecelerateInterpolator());
      fScroller.set(this, scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public NonSweepableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScroller();
  }

  public class MyScroller extends Scroller {
    public MyScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // The requested duration is ignored, so every page change takes 350 ms.
      super.startScroll(startX, startY, dx, dy, 350);
    }
  }

  /**
   * Both touch handlers return false, so swipes never move pages. Only setCurrentItem changes the
   * page.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}
