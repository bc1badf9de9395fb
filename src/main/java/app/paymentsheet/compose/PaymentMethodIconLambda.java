/*
 * Holds the arguments for one of three composables and calls it when invoked with a Composer:
 * PaymentMethodIconKt.a, NewPaymentMethodVerticalLayoutUIKt.a or PhoneNumberElementUIKt.b. Each
 * constructor fixes kind and places its values in shared untyped slots, whose meaning changes with
 * kind. invoke casts each slot back to the type its branch needs, and every branch sets the low
 * bit of changedFlags.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodVerticalLayoutUIKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodIconLambda implements Function2 {
    /**
     * Holds a String for kind 0, a List for kind 1 and a PhoneNumberController for kind 2.
     */
    public final Object content;
    public final Object loader;
    public final boolean enabled;
    public final Object alignment;
    public final Object modifier;
    /**
     * An int passed in a different argument position per branch: first for kind 0, second for kind
     * 1 and sixth for kind 2.
     */
    public final int size;
    // Selects the composable to call: 0 = payment method icon, 1 = vertical layout, otherwise phone number element.
    public final int kind;
    public final int changedFlags;

    /**
     * Sets kind to 0. The String url goes into content and the BiasAlignment into alignment.
     */
    public PaymentMethodIconLambda(int size, String url, StripeImageLoader imageLoader, boolean enabled, Modifier modifier, BiasAlignment alignment, int changedFlags) {
        this.kind = 0;
        this.size = size;
        this.content = url;
        this.loader = imageLoader;
        this.enabled = enabled;
        this.modifier = modifier;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind to 1. The FloatingButton row style is stored in the alignment slot, and the list
     * in content.
     */
    public PaymentMethodIconLambda(List list, int size, boolean enabled, StripeImageLoader imageLoader, Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle.FloatingButton floatingButton, int changedFlags) {
        this.kind = 1;
        this.content = list;
        this.size = size;
        this.enabled = enabled;
        this.loader = imageLoader;
        this.modifier = modifier;
        this.alignment = floatingButton;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind to 2, with a different slot layout. The Modifier.Companion goes into loader, the
     * label lambda into modifier and the FocusRequester into alignment. Changing this mapping
     * requires the same change in the default branch.
     */
    public PaymentMethodIconLambda(PhoneNumberController phoneNumberController, Modifier.Companion companion, ComposableLambdaImpl label, boolean enabled, FocusRequester focusRequester, int size, int changedFlags) {
        this.kind = 2;
        this.content = phoneNumberController;
        this.loader = companion;
        this.modifier = label;
        this.enabled = enabled;
        this.alignment = focusRequester;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                // For example, changedFlags 2 is passed as the result of
                // RecomposeScopeImplKt.a(3).
                int a = RecomposeScopeImplKt.a(this.changedFlags | 1);
                Object imageLoader = this.loader;
                Modifier modifier = (Modifier) this.modifier;
                PaymentMethodIconKt.a(this.size, (String) this.content, (StripeImageLoader) imageLoader, this.enabled, modifier, (BiasAlignment) this.alignment, composer, a);
                return Unit.a;
            case 1:
                // The slots are cast in constructor order: content as List, loader as
                // StripeImageLoader, modifier as Modifier and alignment as FloatingButton.
                NewPaymentMethodVerticalLayoutUIKt.a((List) this.content, this.size, this.enabled, (StripeImageLoader) this.loader, (Modifier) this.modifier, (PaymentSheet.Appearance.Embedded.RowStyle.FloatingButton) this.alignment, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
            // Reached for kind 2, the value set by the third constructor, and for any other value
            // besides 0 and 1.
            default:
                PhoneNumberController controller = (PhoneNumberController) this.content;
                Modifier.Companion modifier2 = (Modifier.Companion) this.loader;
                ComposableLambdaImpl label = (ComposableLambdaImpl) this.modifier;
                FocusRequester originatingRequester = (FocusRequester) this.alignment;
                PhoneNumberElementUIKt.b(controller, modifier2, label, this.enabled, originatingRequester, this.size, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
        }
    }
}
