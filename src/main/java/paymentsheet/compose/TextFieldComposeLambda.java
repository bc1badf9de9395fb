/*
 * Wraps one of three text-field composable calls so it can be invoked later with a Composer and an
 * Integer. A kind tag fixed by each constructor selects the call. invoke() casts first to a
 * PhoneNumberController, a String or a TextFieldIcon.Trailing according to that tag, and forwards
 * it with the flag, the modifier and both integer fields. The two integers swap roles between
 * kinds, which is the main thing to watch when editing.
 */
package paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.uicore.elements.FormLabelKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * For kind 0 this is the value whose bit 0 is set before it goes through
     * RecomposeScopeImplKt.a. For kinds 1 and 2 it is passed as the last argument, unchanged.
     */
    public final int extraFlags;

    /**
     * Kind 2 constructor, for TextFieldUIKt.g.
     */
    public TextFieldComposeLambda(TextFieldIcon.Trailing first, boolean flag, Modifier modifier, int changedFlags, int extraFlags) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Kind 0 derives its flag argument from extraFlags, for example 4 gives 5 before
                // RecomposeScopeImplKt.a. changedFlags is passed straight through as the third
                // argument.
                int updatedChangedFlags = RecomposeScopeImplKt.a(extraFlags | 1);
                int changedFlags = this.changedFlags;
                Modifier modifier = this.modifier;
                USBankAccountFormKt.e(this.flag, (PhoneNumberController) first, changedFlags, modifier, composer, updatedChangedFlags);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) o;
                ((Integer) o1).getClass();
                // Here changedFlags is the value that gets bit 0 set, and extraFlags is passed
                // last, unchanged.
                int updatedChangedFlags2 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                boolean flag = this.flag;
                int extraFlags = this.extraFlags;
                FormLabelKt.a((String) first, (Modifier.Companion) this.modifier, flag, composer2, updatedChangedFlags2, extraFlags);
                return Unit.a;
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags3 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                Modifier modifier2 = this.modifier;
                int extraFlags2 = this.extraFlags;
                // The same flag handling as kind 1 applies, with first cast to
                // TextFieldIcon.Trailing.
                TextFieldUIKt.g((TextFieldIcon.Trailing) first, this.flag, modifier2, composer3, updatedChangedFlags3, extraFlags2);
                return Unit.a;
        }
    }

    /**
     * Kind 1 constructor, for FormLabelKt.a. invoke() casts the modifier to Modifier.Companion, so
     * only that value may be stored through this path.
     */
    public TextFieldComposeLambda(String first, Modifier.Companion modifier, boolean flag, int changedFlags, int extraFlags) {
        this.kind = 1;
        this.first = first;
        this.modifier = modifier;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 0 constructor. Its changedFlags parameter becomes the plain int argument to
     * USBankAccountFormKt.e, and extraFlags becomes the value that is updated.
     */
    public TextFieldComposeLambda(boolean flag, PhoneNumberController first, int changedFlags, Modifier modifier, int extraFlags) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.extraFlags = extraFlags;
    }
}
