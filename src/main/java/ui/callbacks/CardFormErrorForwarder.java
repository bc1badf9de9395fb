/*
 * Receives error messages from one card-entry field and passes each one on to the card form,
 * tagged with that field's kind. The `kind` value maps 0 to the card number, 1 to expiry and 2 to
 * CVC. Any other value maps to the postal code. The message and field are handed unchanged to
 * CardFormView.b.
 */
package ui.callbacks;

import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardValidCallback;
import com.stripe.android.view.StripeEditText;

// Forwards a field's error message to the card form, by field kind.
public final class CardFormErrorForwarder implements StripeEditText.ErrorMessageListener {
    public final int kind;
    public final CardFormView cardFormView;

    public CardFormErrorForwarder(CardFormView cardFormView, int kind) {
        this.kind = kind;
        this.cardFormView = cardFormView;
    }

    @Override
    public final void a(String message) {
        switch (kind) {
            case 0:
                int ignored0 = CardFormView.w;
                this.cardFormView.b(CardValidCallback.Fields.Number, message);
                break;
            case 1:
                int ignored1 = CardFormView.w;
                this.cardFormView.b(CardValidCallback.Fields.Expiry, message);
                break;
            case 2:
                int ignored2 = CardFormView.w;
                this.cardFormView.b(CardValidCallback.Fields.Cvc, message);
                break;
            // Any kind of 3 or above falls here and reports as the postal field.
            default:
                int ignored3 = CardFormView.w;
                this.cardFormView.b(CardValidCallback.Fields.Postal, message);
                break;
        }
    }
}
