/*
 * Captures the arguments of PaymentMethodFormKt.b, including a combined flow, a set of identifiers
 * and an element list, and makes that call when invoked with a Composer. Everything is read from
 * final fields, so each invocation passes the same values.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1;

public final class PaymentMethodFormIdLambda implements Function2 {
    public final int changedFlags;
    public final String label;
    public final Modifier modifier;
    public final List elements;
    public final boolean enabled;
    public final Function1 onChange;
    public final IdentifierSpec identifier;
    public final Set hiddenIdentifiers;
    /**
     * A combined flow object held and passed as is. Nothing here collects or subscribes to it.
     */
    public final FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1 combinedFlow;

    public PaymentMethodFormIdLambda(String label, boolean enabled, Function1 onChange, FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1 combinedFlow, Set hiddenIdentifiers, List elements, IdentifierSpec identifier, Modifier modifier, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
        this.combinedFlow = combinedFlow;
        this.hiddenIdentifiers = hiddenIdentifiers;
        this.elements = elements;
        this.identifier = identifier;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Computed before the other arguments are read. Setting the low bit turns, for example,
        // changedFlags 4 into 5 before RecomposeScopeImplKt.a.
        int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
        IdentifierSpec identifier = this.identifier;
        String label = this.label;
        boolean enabled = this.enabled;
        Function1 onChange = this.onChange;
        Set hiddenIdentifiers = this.hiddenIdentifiers;
        List elements = this.elements;
        Modifier modifier = this.modifier;
        // combinedFlow is read straight from the field here. Every other argument comes from the
        // locals above, in constructor order.
        PaymentMethodFormKt.b(label, enabled, onChange, combinedFlow, hiddenIdentifiers, elements, identifier, modifier, composer, changed);
        return Unit.a;
    }
}
