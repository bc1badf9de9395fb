/*
 * Packages one of three composable calls, with all their arguments held in final fields, as a
 * two-argument Kotlin function that is invoked later with a Composer and an Integer. Each
 * constructor fixes a kind tag (0, 1 or 2) and stores its parameters in shared, loosely typed
 * Object fields. invoke() switches on that tag, casts the fields back to the types that
 * constructor accepted, and forwards them with the Composer to USBankAccountFormKt.a,
 * GooglePayButtonKt.a or PaymentMethodRowButtonKt.f. The same field holds a different kind of
 * value for each tag, so a constructor and its invoke() branch must be changed together.
 */
package paymentsheet.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentSheetCardBrandFilter;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.model.GooglePayButtonType;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * Holds a Modifier for kinds 0 and 2 and a PrimaryButton.State.Ready for kind 1. invoke()
     * casts it back by kind, so a wrongly typed value fails with ClassCastException only when
     * invoked, not when constructed.
     */
    public final Object firstArg;
    public final boolean flag;
    public final boolean secondFlag;
    /**
     * Holds a String only for kind 0. Kind 1 stores a GooglePayButtonType here and kind 2 a
     * PaddingValuesImpl.
     */
    public final Object text;
    public final Object third;
    public final Object fourth;
    /**
     * Holds a SaveForFutureUseElement, a PaymentSheetCardBrandFilter or a ComposableLambdaImpl for
     * kinds 0, 1 and 2 respectively.
     */
    public final Object fifth;
    public final Function0 onClick;
    /**
     * Stored as given and never modified. Each invoke() derives its flag argument from a local
     * copy.
     */
    public final int changedFlags;

    /**
     * Kind 0 constructor, for USBankAccountFormKt.a. Both String parameters are stored in Object
     * fields, one in text and one in third.
     */
    public ComposeContentLambda(Modifier firstArg, boolean flag, boolean secondFlag, String text, String third, BankFormScreenState.PromoBadgeState fourth, SaveForFutureUseElement fifth, Function0 onClick, int changedFlags) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any tag other than 0 or 1 reaches the default branch, which is how kind 2 is handled. A
        // new kind needs its own case placed before default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // OR-ing in 1 sets bit 0 on a local copy, for example 4 becomes 5 and 5 stays 5,
                // so every later invoke() starts from the same stored value.
                int updatedChangedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                SaveForFutureUseElement fifth = (SaveForFutureUseElement) this.fifth;
                Function0 onClick = this.onClick;
                USBankAccountFormKt.a((Modifier) firstArg, flag, this.secondFlag, (String) this.text, (String) third, (BankFormScreenState.PromoBadgeState) fourth, fifth, onClick, composer, updatedChangedFlags);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags2 = RecomposeScopeImplKt.a(changedFlags | 1);
                Function0 onClick2 = this.onClick;
                PaymentSheetCardBrandFilter fifth2 = (PaymentSheetCardBrandFilter) this.fifth;
                // The argument order differs from the field layout: secondFlag is passed fifth,
                // after third, and fourth is cast to Modifier.Companion.
                GooglePayButtonKt.a((PrimaryButton.State.Ready) firstArg, flag, (GooglePayButtonType) this.text, (GooglePayJsonFactory.BillingAddressParameters) third, this.secondFlag, onClick2, (Modifier.Companion) fourth, fifth2, composer2, updatedChangedFlags2);
                return Unit.a;
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags3 = RecomposeScopeImplKt.a(changedFlags | 1);
                PaddingValuesImpl text = (PaddingValuesImpl) this.text;
                ComposableLambdaImpl fifth3 = (ComposableLambdaImpl) this.fifth;
                // The Modifier held in firstArg is passed sixth, after onClick, in the same order
                // the kind-2 constructor takes its parameters.
                PaymentMethodRowButtonKt.f(flag, this.secondFlag, text, (Arrangement.HorizontalOrVertical) third, this.onClick, (Modifier) firstArg, (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithRadio) fourth, fifth3, composer3, updatedChangedFlags3);
                return Unit.a;
        }
    }

    /**
     * Kind 1 constructor, for GooglePayButtonKt.a. The text field receives the
     * GooglePayButtonType.
     */
    public ComposeContentLambda(PrimaryButton.State.Ready firstArg, boolean flag, GooglePayButtonType text, GooglePayJsonFactory.BillingAddressParameters third, boolean secondFlag, Function0 onClick, Modifier.Companion fourth, PaymentSheetCardBrandFilter fifth, int changedFlags) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.flag = flag;
        this.text = text;
        this.third = third;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 constructor, for PaymentMethodRowButtonKt.f. The padding goes into text, the
     * arrangement into third and the row style into fourth.
     */
    public ComposeContentLambda(boolean flag, boolean secondFlag, PaddingValuesImpl text, Arrangement.HorizontalOrVertical third, Function0 onClick, Modifier firstArg, PaymentSheet.Appearance.Embedded.RowStyle.FlatWithRadio fourth, ComposableLambdaImpl fifth, int changedFlags) {
        this.kind = 2;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.third = third;
        this.onClick = onClick;
        this.firstArg = firstArg;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }
}
