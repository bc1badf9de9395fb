/*
 * Focus listener for the fields of a CardInputWidget. Kinds 0 and 1 call the widget's f() only
 * when their field gains focus, and ignore focus loss. Any other kind also sets the CVC display
 * flag on c to the current focus state, on both gain and loss, before calling f() on gain.
 */
package ui.callbacks;

import android.view.View;

import com.stripe.android.view.CardInputWidget;

import kotlin.reflect.KProperty;

public final class CardInputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CardInputWidget widget;

    public CardInputFocusListener(CardInputWidget widget, int kind) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                KProperty[] ignored0 = CardInputWidget.m0;
                if (hasFocus) {
                    this.widget.f();
                }
                break;
            case 1:
                KProperty[] ignored1 = CardInputWidget.m0;
                if (hasFocus) {
                    this.widget.f();
                }
                break;
            default:
                // Runs before the hasFocus check, so the flag is cleared as soon as focus leaves
                // this field.
                this.widget.c.setShouldShowCvc(hasFocus);
                if (hasFocus) {
                    this.widget.f();
                }
                break;
        }
    }
}
