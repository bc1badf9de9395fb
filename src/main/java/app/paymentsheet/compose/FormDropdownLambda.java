/*
 * Stores five untyped slots and a selector so that invoking this Function2 with a Composer calls
 * one of three composables. Which constructor runs decides what each slot holds, and the matching
 * branch in invoke casts the slots back to the types it needs. A slot holding the wrong type for
 * the chosen branch fails with ClassCastException when invoke runs, not at construction.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardBrandDropdownKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.uicore.utils.FlowToStateFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class FormDropdownLambda implements Function2 {
    /**
     * The five slots are reused across branches. For example, cardBrand holds a CardBrandChoice in
     * branch 0, a String in branch 1 and a FlowToStateFlow in the default branch.
     */
    public final Object cardBrand;
    public final Object onDismiss;
    public final Object onOpen;
    public final Object onSelect;
    public final Object options;
    // Selects the composable to call: 0 = card brand dropdown, 1 = update payment method UI, otherwise the form UI.
    public final int kind;

    /**
     * Fixes kind to 0 for the card brand dropdown. The changed parameter is not stored, and branch
     * 0 passes a literal 1 instead.
     */
    public FormDropdownLambda(CardBrandChoice cardBrand, List options, Function0 onOpen, Function1 onSelect, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.cardBrand = cardBrand;
        this.options = options;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    /**
     * The caller supplies kind, so the argument types must match what that branch casts to. For
     * example, kind 1 needs four Strings and a Modifier, and any other value besides 0 and 1 needs
     * FlowToStateFlow, StateFlow and Modifier.Companion values. The changed parameter is discarded
     * here too.
     */
    public FormDropdownLambda(Object cardBrand, Object options, Object onOpen, Object onDismiss, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.cardBrand = cardBrand;
        this.options = options;
        this.onOpen = onOpen;
        this.onDismiss = onDismiss;
        // The modifier is kept in the onSelect slot, which branch 1 reads as a Modifier and the
        // default branch as a Modifier.Companion.
        this.onSelect = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int a = RecomposeScopeImplKt.a(1);
                List options = (List) this.options;
                Function1 onSelect = (Function1) this.onSelect;
                Function0 onDismiss = (Function0) this.onDismiss;
                CardBrandDropdownKt.a((CardBrandChoice) this.cardBrand, options, (Function0) this.onOpen, onSelect, onDismiss, composer, a);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int a2 = RecomposeScopeImplKt.a(24577);
                String onDismiss2 = (String) this.onDismiss;
                Modifier onSelect2 = (Modifier) this.onSelect;
                UpdatePaymentMethodUIKt.b((String) this.cardBrand, (String) this.options, (String) this.onOpen, onDismiss2, onSelect2, composer2, a2);
                return Unit.a;
            // Any kind other than 0 or 1 reaches this branch. It requires onSelect to be exactly
            // Modifier.Companion, not just any Modifier.
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int a3 = RecomposeScopeImplKt.a(1);
                StateFlow options2 = (StateFlow) this.options;
                StateFlow onOpen = (StateFlow) this.onOpen;
                FlowToStateFlow onDismiss3 = (FlowToStateFlow) this.onDismiss;
                Modifier.Companion onSelect3 = (Modifier.Companion) this.onSelect;
                FormUIKt.a((FlowToStateFlow) this.cardBrand, options2, onOpen, onDismiss3, onSelect3, composer3, a3);
                return Unit.a;
        }
    }
}
