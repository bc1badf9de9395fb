/*
 * A Function0 whose behaviour depends on `kind`, with each branch acting on a CardInputWidget.
 * Kind 0 returns the current width of b, boxed as an Integer. Kind 1 calls f(). Kind 2 moves focus
 * to r. Any other kind moves focus to s, but only while postal code entry is enabled. Every branch
 * except kind 0 returns Unit.
 */
package ui.callbacks;

import com.stripe.android.view.CardInputWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class CardInputWidgetTask implements Function0 {
    public final int kind;
    public final CardInputWidget widget;

    public CardInputWidgetTask(CardInputWidget widget, int kind) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Read at call time, so this gives 0 before b has been laid out.
                return this.widget.b.getWidth();
            case 1:
                KProperty[] ignored1 = CardInputWidget.m0;
                this.widget.f();
                return Unit.INSTANCE;
            case 2:
                this.widget.r.requestFocus();
                return Unit.INSTANCE;
            default:
                KProperty[] ignored3 = CardInputWidget.m0;
                // With postal code disabled, nothing receives focus and the call still returns
                // Unit.
                if (this.widget.getPostalCodeEnabled()) {
                    this.widget.s.requestFocus();
                }
                return Unit.INSTANCE;
        }
    }
}
