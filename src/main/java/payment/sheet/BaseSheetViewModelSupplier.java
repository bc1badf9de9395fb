/*
 * Kotlin Function0 that reads one value from, or performs one action on, a Stripe
 * BaseSheetViewModel, chosen by the mode given at construction. Modes 1 and 4 cast the view
 * model's r value to PaymentMethodMetadata and test one of its fields against SetupIntent or
 * CardBrandChoiceEligibility.Eligible. Mode 5 tests whether the list in s.d has more than one
 * element. Mode 3 replaces the screens with AddFirstPaymentMethod under certain conditions. Modes
 * 0 and 2 and the default call view model methods directly.
 */
package payment.sheet;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.cbc.CardBrandChoiceEligibility;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BaseSheetViewModelSupplier implements Function0 {

    // Selects which value or action of the view model is used
    public final int action;

    public final BaseSheetViewModel viewModel;

    public BaseSheetViewModelSupplier(BaseSheetViewModel baseSheetViewModel, int action) {
        this.action = action;
        this.viewModel = baseSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.action;
        BaseSheetViewModel baseSheetViewModel = this.viewModel;
        switch (action) {
            case 0:
                return baseSheetViewModel.h();
            case 1:
                PaymentMethodMetadata paymentMethodMetadata = (PaymentMethodMetadata) baseSheetViewModel.r.getValue();
                // When the metadata is null, the field becomes null, and null instanceof anything
                // is false. Missing metadata therefore yields false rather than throwing.
                return Boolean.valueOf((paymentMethodMetadata != null ? paymentMethodMetadata.a_2 : null) instanceof SetupIntent);
            case 2:
                baseSheetViewModel.p(null);
                return Unit.INSTANCE;
            case 3:
                // With no saved methods left on the saved-methods screen, go to adding the first one
                SavedPaymentMethodMutator.q.getClass();
                // The current screen and the saved-methods list are both fetched through invoke at
                // call time, so the check works on live values.
                PaymentSheetScreen paymentSheetScreen = (PaymentSheetScreen) baseSheetViewModel.s.e.b.invoke();
                // Both conditions must hold. For example, zero saved methods on the
                // SelectSavedPaymentMethods screen replaces the screens, while zero methods on any
                // other screen, or one method on that screen, changes nothing.
                if (((List) baseSheetViewModel.Z.c.b.invoke()).isEmpty() && (paymentSheetScreen instanceof PaymentSheetScreen.SelectSavedPaymentMethods)) {
                    DefaultAddPaymentMethodInteractor.Companion companion2 = DefaultAddPaymentMethodInteractor.p;
                    Object value = baseSheetViewModel.r.getValue();
                    // Unlike modes 1 and 4, a null metadata here throws IllegalArgumentException,
                    // because the new screen's interactor is built from it.
                    if (value != null) {
                        PaymentMethodMetadata paymentMethodMetadata2 = (PaymentMethodMetadata) value;
                        companion2.getClass();
                        List screens = CollectionsKt.M(new PaymentSheetScreen.AddFirstPaymentMethod(DefaultAddPaymentMethodInteractor.Companion.a(baseSheetViewModel, paymentMethodMetadata2)));
                        baseSheetViewModel.s.c(screens);
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                return Unit.INSTANCE;
            case 4:
                PaymentMethodMetadata paymentMethodMetadata3 = (PaymentMethodMetadata) baseSheetViewModel.r.getValue();
                return Boolean.valueOf((paymentMethodMetadata3 != null ? paymentMethodMetadata3.f : null) instanceof CardBrandChoiceEligibility.Eligible);
            case 5:
                // True only for two or more elements; an empty list or a single element gives
                // false.
                return Boolean.valueOf(((List) baseSheetViewModel.s.d.getValue()).size() > 1);
            default:
                int ignored = BaseSheetViewModel.g0;
                return baseSheetViewModel.g();
        }
    }
}
