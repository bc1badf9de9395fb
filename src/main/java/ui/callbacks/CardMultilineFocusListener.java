/*
 * Focus listener for the fields of a CardMultilineWidget, with `kind` picking the behaviour. Kind
 * 2 keeps the error icon on c in line with g0 as its field gains or loses focus.
 */
package ui.callbacks;

import android.view.View;

import com.stripe.android.view.CardMultilineWidget;

import kotlin.reflect.KProperty;

public final class CardMultilineFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CardMultilineWidget widget;

    public CardMultilineFocusListener(int kind, CardMultilineWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                KProperty[] ignored0 = CardMultilineWidget.n0;
                if (hasFocus) {
                    this.widget.getClass();
                }
                break;
            case 1:
                KProperty[] ignored1 = CardMultilineWidget.n0;
                if (hasFocus) {
                    this.widget.getClass();
                }
                break;
            case 2:
                // On focus gain, g0 is applied to the icon only when i0 is false and the brand's
                // isMaxCvc check fails for the text in e. Otherwise the icon is left as it is.
                if (hasFocus) {
                    if (!this.widget.i0 && !this.widget.getBrand().isMaxCvc(this.widget.e.getFieldText$payments_core_release())) {
                        this.widget.c.setShouldShowErrorIcon(this.widget.g0);
                    }
                } else {
                    // On focus loss, g0 is applied to the icon unconditionally, whatever i0 or the
                    // current text holds.
                    this.widget.c.setShouldShowErrorIcon(this.widget.g0);
                }
                break;
            default:
                boolean value = this.widget.a_2;
                break;
        }
    }
}
