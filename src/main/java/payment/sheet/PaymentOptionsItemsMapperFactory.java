/*
 * Kotlin Function0 that builds a new PaymentOptionsItemsMapper on each call to invoke. Each mapper
 * combines two values read from the SavedPaymentMethodMutator at that moment, h.b and f, with the
 * FlowToStateFlow, StateFlow, enabled flag and BaseSheetViewModelSupplier captured at
 * construction.
 */
package payment.sheet;

import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.viewmodels.PaymentOptionsItemsMapper;
import com.stripe.android.uicore.utils.FlowToStateFlow;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class PaymentOptionsItemsMapperFactory implements Function0 {

    public final SavedPaymentMethodMutator mutator;
    public final FlowToStateFlow flowToStateFlow;
    public final StateFlow stateFlow;
    public final boolean isEnabled;
    public final BaseSheetViewModelSupplier viewModelSupplier;

    public PaymentOptionsItemsMapperFactory(SavedPaymentMethodMutator savedPaymentMethodMutator, FlowToStateFlow flowToStateFlow, StateFlow stateFlow, boolean isEnabled, BaseSheetViewModelSupplier baseSheetViewModelSupplier) {
        this.mutator = savedPaymentMethodMutator;
        this.flowToStateFlow = flowToStateFlow;
        this.stateFlow = stateFlow;
        this.isEnabled = isEnabled;
        this.viewModelSupplier = baseSheetViewModelSupplier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mutator's fields are read here rather than in the constructor, so a mapper built
        // later gets whatever those fields hold at that time; the other four arguments are passed
        // exactly as stored.
        return new PaymentOptionsItemsMapper(this.mutator.h.b, this.flowToStateFlow, this.stateFlow, this.mutator.f, this.isEnabled, this.viewModelSupplier);
    }
}
