/*
 * Captures three values and a changed-flags integer so that one of eight composables can be called
 * later, when this object is invoked with a Composer and an Integer. A kind tag chosen at
 * construction selects the branch in invoke(), which casts the stored Objects back to what that
 * composable expects. Unlike the sibling classes, this one casts the Composer and checks the
 * Integer once, before the switch, for every kind. The field called modifier holds a callback or a
 * bank account for some kinds, so its name is no guide to its contents.
 */
package paymentsheet.compose;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * Holds a Modifier or Modifier.Companion for kinds 0, 1, 2, 3 and 5. Kind 4 stores a Function1
     * here, kind 6 a ConsumerPaymentDetails.BankAccount, and the default branch a Function0.
     */
    public final Object modifier;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Kind 5 constructor, for LinkMenuKt.b, taking the menu list and its Function1 callback.
     */
    public LinkComposeLambda(Modifier modifier, List first, Function1 second, int changedFlags) {
        this.kind = 5;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Casting before the switch means a wrongly typed Composer, or a second argument that is
        // null or not an Integer, fails for every kind before any branch runs.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                // Each branch sets bit 0 on a copy of changedFlags, for example 8 becomes 9,
                // leaving the field unchanged for the next call.
                int updatedChangedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                USBankAccountFormArguments second = (USBankAccountFormArguments) this.second;
                Modifier modifier = (Modifier) this.modifier;
                // first is cast to FormArguments and second to USBankAccountFormArguments. The
                // modifier is passed last, just before the Composer.
                USBankAccountFormKt.g((FormArguments) this.first, second, modifier, composer, updatedChangedFlags);
                return Unit.a;
            case 1:
                int updatedChangedFlags2 = RecomposeScopeImplKt.a(changedFlags | 1);
                String second2 = (String) this.second;
                Modifier.Companion modifier2 = (Modifier.Companion) this.modifier;
                // first and second are both Strings here, so swapping them at construction would
                // still compile and run, passing each text in the other's place.
                BacsMandateConfirmationFormKt.d((String) this.first, second2, modifier2, composer, updatedChangedFlags2);
                return Unit.a;
            case 2:
                int updatedChangedFlags3 = RecomposeScopeImplKt.a(changedFlags | 1);
                Function0 second3 = (Function0) this.second;
                Modifier modifier3 = (Modifier) this.modifier;
                SavedPaymentMethodTabKt.a((String) this.first, second3, modifier3, composer, updatedChangedFlags3);
                return Unit.a;
            case 3:
                int updatedChangedFlags4 = RecomposeScopeImplKt.a(changedFlags | 1);
                // The CvcRecollectionState comes from second and the Modifier from modifier.
                SavedPaymentMethodTabLayoutUIKt.g((DefaultSelectSavedPaymentMethodsInteractor) this.first, (PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState) this.second, (Modifier) this.modifier, composer, updatedChangedFlags4);
                return Unit.a;
            case 4:
                int updatedChangedFlags5 = RecomposeScopeImplKt.a(changedFlags | 1);
                Function0 second4 = (Function0) this.second;
                Function1 callback = (Function1) this.modifier;
                // The Function1 passed third to LinkAppBarKt.a is taken from the modifier field.
                LinkAppBarKt.a((LinkAppBarState) this.first, second4, callback, composer, updatedChangedFlags5);
                return Unit.a;
            case 5:
                int updatedChangedFlags6 = RecomposeScopeImplKt.a(changedFlags | 1);
                List first = (List) this.first;
                Function1 second5 = (Function1) this.second;
                LinkMenuKt.b((Modifier) this.modifier, first, second5, composer, updatedChangedFlags6);
                return Unit.a;
            case 6:
                int updatedChangedFlags7 = RecomposeScopeImplKt.a(changedFlags | 1);
                Modifier.Companion second6 = (Modifier.Companion) this.second;
                ConsumerPaymentDetails.BankAccount bankAccount = (ConsumerPaymentDetails.BankAccount) this.modifier;
                // Here modifier holds the bank account and second holds the Modifier.Companion,
                // the reverse of most kinds.
                PaymentDetailsKt.a((RowScopeInstance) this.first, second6, bankAccount, composer, updatedChangedFlags7);
                return Unit.a;
            default:
                int updatedChangedFlags8 = RecomposeScopeImplKt.a(changedFlags | 1);
                Function0 second7 = (Function0) this.second;
                Function0 callback2 = (Function0) this.modifier;
                // Any tag outside 0 to 6 lands here and calls WalletScreenKt.a with two Function0
                // values, taken from second and from modifier.
                WalletScreenKt.a((WalletUiState) this.first, second7, callback2, composer, updatedChangedFlags8);
                return Unit.a;
        }
    }

    /**
     * General constructor. Its parameters run first, second, modifier, then the flags and the tag,
     * and the tag is stored without a range check.
     */
    public LinkComposeLambda(Object first, Object second, Object modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
