/*
 * Packs its arguments into the (Composer, Int) function shape and, when invoked, runs one of two
 * composables with them. Mode 0 calls the verification screen with a view state, an OTP element,
 * three callbacks and a focus requester. Any other mode calls the wallet payment-method menu with
 * a modifier, payment details and four callbacks. Because the fields are typed Object, the caller
 * must store values whose types match the chosen mode.
 */
package app.link.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.uicore.elements.OTPElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkScreenLambda implements Function2 {
    public final int mode;
    /**
     * Meaning depends on mode: with first, a VerificationViewState and an OTPElement for mode 0,
     * or a Modifier and PaymentDetails otherwise; a mismatch fails with ClassCastException inside
     * invoke.
     */
    public final Object first;
    public final Object second;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Object extra;

    public LinkScreenLambda(Object first, Object second, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Object extra, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                // The changed argument is dereferenced only to reject null, and its bits are not
                // forwarded; each branch passes a fixed constant run through updateChangedFlags
                // instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(196673);
                Function0 onTertiary = this.onTertiary;
                FocusRequester focusRequester = (FocusRequester) this.extra;
                VerificationScreenKt.c((VerificationViewState) this.first, (OTPElement) this.second, this.onPrimary, this.onSecondary, onTertiary, focusRequester, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                Function0 onTertiary = this.onTertiary;
                Function0 extraAction = (Function0) this.extra;
                WalletPaymentMethodMenuKt.a((Modifier) this.first, (ConsumerPaymentDetails.PaymentDetails) this.second, this.onPrimary, this.onSecondary, onTertiary, extraAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
