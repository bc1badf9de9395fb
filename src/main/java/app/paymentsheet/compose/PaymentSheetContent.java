/*
 * Captures the arguments for one of three composable calls, chosen by which constructor is used,
 * and replays them when invoked with a Composer and an int. Mode 0 forwards a card, a brand
 * choice, a filter and three callbacks to UpdatePaymentMethodUIKt.d. Mode 1 forwards row layout
 * values to PaymentMethodRowButtonKt.b. Mode 2 forwards four strings and two callbacks to
 * SimpleDialogElementUIKt.a. The same Object fields are reused across modes with different types,
 * and each branch of invoke casts them back to what its constructor stored, so the field names fit
 * only some modes.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentSheetCardBrandFilter;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetContent implements Function2 {

    public final int mode;

    // common refs (interpreted differently depending on mode)
    public final Object cardOrTitle; // PaymentMethod.Card for mode 0, PaddingValuesImpl for mode 1, String for mode 2
    /**
     * Holds a CardBrandChoice in mode 0, the Arrangement in mode 1 and the message string in mode
     * 2.
     */
    public final Object brandChoice;
    /**
     * Holds a PaymentSheetCardBrandFilter in mode 0, the composable label in mode 1 and the
     * primary button label in mode 2.
     */
    public final Object filter;
    /**
     * Holds a Function0 in modes 0 and 2, but the Modifier in mode 1.
     */
    public final Object onClick;
    /**
     * Holds the Function1 update callback in mode 0, a ComposableLambdaImpl in mode 1 and the
     * secondary button label string in mode 2.
     */
    public final Object onSecondary;
    /**
     * Holds a Function0 in modes 0 and 2, and the FlatWithCheckmark row style in mode 1.
     */
    public final Object onDismiss;
    public final int changedFlags;

    public final boolean isEnabled;

    // Constructor for mode 0: wrapper for UpdatePaymentMethodUIKt.d(...)
    public PaymentSheetContent(
            PaymentMethod.Card card,
            CardBrandChoice brandChoice,
            PaymentSheetCardBrandFilter filter,
            boolean enabled,
            int changed,
            Function0 onClick,
            Function1 onUpdate,
            Function0 onRemove,
            int unused) {
        // The last int parameter is not stored. The changed value for mode 0 is later passed to
        // UpdatePaymentMethodUIKt.d as a plain argument just after enabled, not as the Composer
        // mask.
        this.mode = 0;
        this.cardOrTitle = card;
        this.brandChoice = brandChoice;
        this.filter = filter;
        this.isEnabled = enabled;
        this.changedFlags = changed;
        this.onClick = onClick;
        this.onSecondary = onUpdate;
        this.onDismiss = onRemove;
    }

    // Constructor for mode 1: wrapper for PaymentMethodRowButtonKt.b(...)
    public PaymentSheetContent(
            boolean enabled,
            PaddingValuesImpl content,
            Arrangement.HorizontalOrVertical arrangement,
            ComposableLambdaImpl label,
            Modifier modifier,
            PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark rowStyle,
            ComposableLambdaImpl onClick,
            int changed) {
        this.mode = 1;
        this.isEnabled = enabled;
        this.cardOrTitle = content;           // stored as content PaddingValuesImpl
        this.brandChoice = arrangement;
        this.filter = label;                  // composable label
        this.onClick = modifier;
        this.onDismiss = rowStyle;
        this.onSecondary = onClick;
        this.changedFlags = changed;
    }

    // Constructor for mode 2: wrapper for SimpleDialogElementUIKt.a(...)
    public PaymentSheetContent(
            String title,
            String message,
            String primaryButtonLabel,
            String secondaryButtonLabel,
            boolean enabled,
            Function0 onPrimaryClick,
            Function0 onDismissClick,
            int changed) {
        this.mode = 2;
        this.cardOrTitle = title;
        this.brandChoice = message;
        this.filter = primaryButtonLabel;
        this.onSecondary = secondaryButtonLabel;
        this.isEnabled = enabled;
        this.onClick = onPrimaryClick;
        this.onDismiss = onDismissClick;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Mode 0 does not derive the mask from changedFlags: updateChangedFlags gets the
                // constant 9, which has bits 0 and 3 set, and changedFlags travels as the fifth
                // argument instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                UpdatePaymentMethodUIKt.d(
                        (PaymentMethod.Card) this.cardOrTitle,
                        (CardBrandChoice) this.brandChoice,
                        (PaymentSheetCardBrandFilter) this.filter,
                        isEnabled,
                        changedFlags,
                        (Function0<Unit>) this.onClick,
                        (Function1<CardBrandChoice, Unit>) this.onSecondary,
                        (Function0<Unit>) this.onDismiss,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Modes 1 and 2 set bit 0 of changedFlags, pass the result through
                // updateChangedFlags and hand it over as the last argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaymentMethodRowButtonKt.b(
                        isEnabled,
                        (PaddingValuesImpl) this.cardOrTitle,
                        (Arrangement.HorizontalOrVertical) this.brandChoice,
                        (ComposableLambdaImpl) this.filter,
                        (Modifier) this.onClick,
                        (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark) this.onDismiss,
                        (ComposableLambdaImpl) this.onSecondary,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            default: {
                // getClass() here, like intValue() in the other branches, only makes a null second
                // argument throw; a non-Number fails the cast first, and the value is never used.
                Composer composer = (Composer) p0;
                ((Number) p1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SimpleDialogElementUIKt.a(
                        (String) this.cardOrTitle,
                        (String) this.brandChoice,
                        (String) this.filter,
                        (String) this.onSecondary,
                        this.isEnabled,
                        (Function0<Unit>) this.onClick,
                        (Function0<Unit>) this.onDismiss,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
        }
    }
}
