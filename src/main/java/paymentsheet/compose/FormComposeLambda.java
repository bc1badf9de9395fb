/*
 * Defers one of six composable calls, covering form, card-detail, saved-method update and Link
 * wallet content, until it is invoked with a Composer and an Integer. Each constructor stores a
 * kind tag and up to five values in final fields. invoke() switches on the tag, casts first,
 * second, third and fourth back to the types that kind needs, and forwards them with flag and the
 * Composer to the matching composable. Four typed constructors set kinds 0 to 3. Kinds 4 and 5
 * come only from the general constructor, which takes the tag last, so its callers must pass
 * correctly typed Objects.
 */
package paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.LinkConfigurationCoordinator;
import com.stripe.android.link.ui.inline.LinkElementKt;
import com.stripe.android.link.ui.inline.LinkSignupMode;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * Holds, for kinds 0 to 5 in order: an AddressController, a DisplayableSavedPaymentMethod, a
     * Set, a CardDetailsSectionController, a LinkConfigurationCoordinator or a
     * ConsumerPaymentDetails.PaymentDetails.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds an IdentifierSpec for kinds 0, 2 and 3. For kinds 1, 4 and 5 it holds a
     * CardBrandChoice, a LinkConfiguration and a TextFieldController respectively.
     */
    public final Object second;
    /**
     * Holds, for kinds 0 to 5 in order: a SameAsShippingElement, a PaymentMethod.Card, a List, a
     * Set, a LinkSignupMode or a CvcController.
     */
    public final Object third;
    /**
     * Holds a Modifier for kinds 0, 2 and 3. Kind 1 stores a DefaultUpdatePaymentMethodInteractor
     * here, kind 4 a Function1 and kind 5 a Modifier.Companion.
     */
    public final Object fourth;
    public final int changedFlags;

    /**
     * Kind 1 constructor, capturing the arguments for UpdatePaymentMethodUIKt.c.
     */
    public FormComposeLambda(DisplayableSavedPaymentMethod first, boolean flag, CardBrandChoice second, PaymentMethod.Card third, DefaultUpdatePaymentMethodInteractor fourth, int changedFlags) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0 through 4 have explicit cases. Every other tag, including 5, reaches default and
        // is cast for the wallet call, so a mistaken tag leads to those casts rather than to an
        // error of its own.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Sets bit 0 on a copy of the stored flags, for example 2 becomes 3 and 3 stays 3,
                // so repeated invocations all start from the unchanged field.
                int updatedChangedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                SameAsShippingElement third = (SameAsShippingElement) this.third;
                Modifier fourth = (Modifier) this.fourth;
                // flag comes first, before the AddressController, matching the order of the kind-0
                // constructor's parameters.
                USBankAccountFormKt.b(flag, (AddressController) first, (IdentifierSpec) this.second, third, fourth, composer, updatedChangedFlags);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags2 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                DefaultUpdatePaymentMethodInteractor fourth2 = (DefaultUpdatePaymentMethodInteractor) this.fourth;
                UpdatePaymentMethodUIKt.c((DisplayableSavedPaymentMethod) first, this.flag, (CardBrandChoice) this.second, (PaymentMethod.Card) this.third, fourth2, composer2, updatedChangedFlags2);
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags3 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                IdentifierSpec second = (IdentifierSpec) this.second;
                Modifier fourth3 = (Modifier) this.fourth;
                // In this call first is the Set and third the List. Kind 3 reverses this: first is
                // the controller and third the Set.
                FormUIKt.b((Set) first, this.flag, (List) this.third, second, fourth3, composer3, updatedChangedFlags3);
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags4 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                IdentifierSpec second2 = (IdentifierSpec) this.second;
                Modifier fourth4 = (Modifier) this.fourth;
                CardDetailsSectionElementUIKt.a(this.flag, (CardDetailsSectionController) first, (Set) this.third, second2, fourth4, composer4, updatedChangedFlags4);
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) o;
                ((Integer) o1).intValue();
                int updatedChangedFlags5 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                // For the Link element, flag moves to fourth position, after the signup mode, and
                // fourth is passed as a Function1 rather than a Modifier.
                LinkElementKt.a((LinkConfigurationCoordinator) first, (LinkConfiguration) this.second, (LinkSignupMode) this.third, this.flag, (Function1) this.fourth, composer5, updatedChangedFlags5);
                return Unit.a;
            default:
                Composer composer6 = (Composer) o;
                ((Integer) o1).getClass();
                int updatedChangedFlags6 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                boolean flag = this.flag;
                Modifier.Companion fourth5 = (Modifier.Companion) this.fourth;
                // flag is passed fourth, after the CvcController, and fourth is cast to
                // Modifier.Companion.
                WalletScreenKt.e((ConsumerPaymentDetails.PaymentDetails) first, (TextFieldController) this.second, (CvcController) this.third, flag, fourth5, composer6, updatedChangedFlags6);
                return Unit.a;
        }
    }

    /**
     * General constructor, with the tag as its last parameter. The tag is stored without a range
     * check, so any int is accepted; values above 4 and negative values all select the default
     * branch.
     */
    public FormComposeLambda(Object first, Object second, Object third, boolean flag, Object fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 constructor, for FormUIKt.b. The List parameter is stored in third and the
     * IdentifierSpec in second.
     */
    public FormComposeLambda(Set first, boolean flag, List third, IdentifierSpec second, Modifier fourth, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 constructor, for CardDetailsSectionElementUIKt.a. The Set is stored in third.
     */
    public FormComposeLambda(boolean flag, CardDetailsSectionController first, Set third, IdentifierSpec second, Modifier fourth, int changedFlags) {
        this.kind = 3;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 constructor, for USBankAccountFormKt.b. The SameAsShippingElement is stored in third.
     */
    public FormComposeLambda(boolean flag, AddressController first, IdentifierSpec second, SameAsShippingElement third, Modifier fourth, int changedFlags) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }
}
