/*
 * A Function0 that moves focus to a field of the captured CardMultilineWidget: kind 0 to d, and
 * any other kind to e. It returns Unit in every case.
 */
package ui.callbacks;

import com.stripe.android.view.CardMultilineWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardMultilineFocusTask implements Function0 {
    public final int kind;
    public final CardMultilineWidget widget;

    public CardMultilineFocusTask(int kind, CardMultilineWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.widget.d.requestFocus();
                break;
            default:
                this.widget.e.requestFocus();
                break;
        }
        // Unit is returned for every kind, so Kotlin callers see a Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
