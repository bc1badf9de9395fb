/*
 * Keeps the submit button of a rating dialog binding enabled only while the rating bar holds a
 * rating of at least 1. The mode chosen at construction selects a switch branch, but all five
 * branches apply the same rule to the same binding, so the mode does not change the outcome. Each
 * callback recomputes the state from the new rating alone and keeps nothing between calls.
 */
package app.tarot.listeners;

import android.view.View;
import android.widget.RatingBar;

import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.databinding.PriveRaRatingDialogBinding;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final PriveRaRatingDialogBinding binding;

    public final int mode;

    public RatingChangeListener(PriveRaRatingDialogBinding priveRaRatingDialogBinding, int mode) {
        this.mode = mode;
        this.binding = priveRaRatingDialogBinding;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Local and reset to false on each call, so a drop back to zero disables the button again.
        boolean hasRating = false;
        PriveRaRatingDialogBinding priveRaRatingDialogBinding = this.binding;
        switch (this.mode) {
            case 0:
                // A null binding or a null submit view makes the callback return without touching
                // anything.
                if (priveRaRatingDialogBinding != null) {
                    View submitButton = priveRaRatingDialogBinding.submit;
                    if (submitButton != null) {
                        // The float is truncated toward zero before the test: 0.5 becomes 0 and
                        // keeps the button disabled, while 1.0 or 1.5 becomes 1 and enables it.
                        if (((int) rating) != 0) {
                            hasRating = true;
                        }
                        // setEnabled runs on every change that reaches this point, so the button
                        // mirrors the latest rating rather than latching on.
                        submitButton.setEnabled(hasRating);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (priveRaRatingDialogBinding != null) {
                    View submitButton2 = priveRaRatingDialogBinding.submit;
                    if (submitButton2 != null) {
                        if (((int) rating) != 0) {
                            hasRating = true;
                        }
                        submitButton2.setEnabled(hasRating);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (priveRaRatingDialogBinding != null) {
                    View submitButton3 = priveRaRatingDialogBinding.submit;
                    if (submitButton3 != null) {
                        if (((int) rating) != 0) {
                            hasRating = true;
                        }
                        submitButton3.setEnabled(hasRating);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (priveRaRatingDialogBinding != null) {
                    View submitButton4 = priveRaRatingDialogBinding.submit;
                    if (submitButton4 != null) {
                        if (((int) rating) != 0) {
                            hasRating = true;
                        }
                        submitButton4.setEnabled(hasRating);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = PriveRaActivity.PLACEHOLDER_ID;
                if (priveRaRatingDialogBinding != null) {
                    View submitButton5 = priveRaRatingDialogBinding.submit;
                    if (submitButton5 != null) {
                        if (((int) rating) != 0) {
                            hasRating = true;
                        }
                        submitButton5.setEnabled(hasRating);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
