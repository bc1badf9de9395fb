/*
 * Watches a carousel view's layout bounds. When any of the four edges differs from its old value,
 * it posts a b_2 task, built from the layout manager and 17, to the view's message queue. Layout
 * passes that keep the same bounds post nothing, so repeated passes at one size add no work.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valmedor.util.b_2;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
  public final CarouselLayoutManager layoutManager;

  public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    CarouselLayoutManager layoutManager = this.layoutManager;
    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
      view.post(new b_2(layoutManager, 17));
    }
  }
}
