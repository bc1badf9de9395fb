/*
 * Stops the parent of the touched view from intercepting its touch events, so a nested scrollable
 * view keeps the gesture. Mode 2 does this only for the `et_free_resolution_numerotarot` view and
 * hands control back when the finger lifts. Other modes block interception for the whole gesture.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh;

/**
 * The mode picks the behaviour; every mode returns false, so the view still handles the touch.
 */
public final class TouchFocusListener implements View.OnTouchListener {
    // selects which touch behaviour this listener applies
    public final int mode;

    public TouchFocusListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 2:
                int defaultValue = ResolutionPlanPurchesh.DEFAULT_STATE;
                if (view.getId() == R.id.et_free_resolution_numerotarot) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with 255 keeps the action code and drops the pointer index bits. 1
                    // is `ACTION_UP`, so lifting the finger lets the parent intercept again, while
                    // `DOWN` (0) and `MOVE` (2) keep it blocked.
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            case 3:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            // Every mode other than 2 and 3 ends up here, including 0, 1 or any unknown value, and
            // never releases the block.
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
