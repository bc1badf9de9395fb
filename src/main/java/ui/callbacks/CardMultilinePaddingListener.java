/*
 * On each layout change of the watched view, sets the right padding of the CardMultilineWidget's b
 * view. The new padding is the watched view's current width plus extraPadding, and b's left, top
 * and bottom padding stay as they were.
 */
package ui.callbacks;

import android.view.View;

import com.stripe.android.view.CardMultilineWidget;

import kotlin.reflect.KProperty;

// Keeps the content's right padding in step with the changed view's width.
public final class CardMultilinePaddingListener implements View.OnLayoutChangeListener {
    public final int extraPadding;
    public final CardMultilineWidget view;

    public CardMultilinePaddingListener(int extraPadding, CardMultilineWidget view) {
        this.extraPadding = extraPadding;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        KProperty[] ignored = CardMultilineWidget.n0;
        // Example: a watched view 120 px wide with extraPadding 16 gives 136 px of right padding.
        // getWidth() reflects the new layout, so the old bounds are not needed.
        int rightPadding = changedView.getWidth() + this.extraPadding;
        View contentView = this.view.b;
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), rightPadding, contentView.getPaddingBottom());
    }
}
