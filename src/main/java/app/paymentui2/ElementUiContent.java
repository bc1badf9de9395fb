/*
 * Holds the arguments for one of seven composable calls and replays that call when a recompose
 * scope invokes it with a Composer. Each kind targets a function in a different UI class: payment
 * method row button, BSB element, card details, address, row element, Link button or secondary
 * button. The three Object fields are reused with different types per kind, so each constructor
 * and its matching case in invoke must agree on what sits in value, target and extra. Every call
 * receives the stored change flags with the lowest bit set, never the int passed to invoke.
 */
package app.paymentui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.SecondaryButtonKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.ui.core.elements.BsbElement;
import com.stripe.android.ui.core.elements.BsbElementUIKt;
import com.stripe.android.ui.core.elements.CardDetailsController;
import com.stripe.android.ui.core.elements.CardDetailsElementUIKt;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.AddressElementUIKt;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.RowController;
import com.stripe.android.uicore.elements.RowElementUIKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ElementUiContent implements Function2 {

    /**
     * Selects the branch in invoke. Values 1 to 4 can only be set through the general constructor,
     * and any value other than 0 to 5 falls to the secondary button branch.
     */
    public final int kind;
    /**
     * Change flags captured at construction. Invoke ORs in 1 before passing them on, so a stored 6
     * becomes 7.
     */
    public final int changed;
    public final Object extra;
    public final boolean enabled;
    /**
     * Together with value and extra, holds whatever the chosen kind expects. A wrong type is not
     * caught at construction and only surfaces as a ClassCastException when invoke runs.
     */
    public final Object target;
    public final Object value;

    /**
     * Builds kind 0. The three strings and the boolean are later passed to
     * PaymentMethodRowButtonKt.g in this order, with enabled placed between the second and third
     * string.
     */
    public ElementUiContent(String str, String str2, boolean z, String str3, int i) {
        this.kind = 0;
        this.value = str;
        this.target = str2;
        this.enabled = z;
        this.extra = str3;
        this.changed = i;
    }

    /**
     * Builds kind 5. Here target holds the click callback and extra holds the Modifier companion
     * for LinkButtonKt.a.
     */
    public ElementUiContent(String str, boolean z, Function0 function0, Modifier.Companion companion, int i) {
        this.kind = 5;
        this.value = str;
        this.enabled = z;
        this.target = function0;
        this.extra = companion;
        this.changed = i;
    }

    /**
     * General constructor. The first int is the change flags and the second is the kind, so
     * swapping them silently picks another branch. For example, (6, 3, controller, fields, spec,
     * true) later calls AddressElementUIKt.a(true, controller, fields, spec, composer,
     * updateChangedFlags(7)).
     */
    public ElementUiContent(int i, int i2, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i2;
        this.enabled = z;
        this.value = obj;
        this.target = obj2;
        this.extra = obj3;
        this.changed = i;
    }

    /**
     * Builds kind 6, which reaches the default branch. The Modifier goes in target and the
     * callback in extra, the reverse of the kind-5 layout.
     */
    public ElementUiContent(Modifier modifier, boolean z, String str, Function0 function0, int i) {
        this.kind = 6;
        this.target = modifier;
        this.enabled = z;
        this.value = str;
        this.extra = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A non-Integer second argument throws ClassCastException here. Otherwise its
                // value is ignored in favour of the stored flags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 marks the restarted call as forced, so Compose does not skip it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentMethodRowButtonKt.g((String) this.value, (String) this.target, this.enabled, (String) this.extra, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For this kind, enabled comes first, then the element, the identifier and the
                // Modifier.
                BsbElementUIKt.a(this.enabled, (BsbElement) this.value, (IdentifierSpec) this.target, (Modifier) this.extra, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 2, 3 and 4 share one shape: enabled, a controller in value, a Set in
                // target and an IdentifierSpec in extra.
                CardDetailsElementUIKt.a(
                        this.enabled, (CardDetailsController) this.value, (Set) this.target, (IdentifierSpec) this.extra, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddressElementUIKt.a(this.enabled, (AddressController) this.value, (Set) this.target, (IdentifierSpec) this.extra, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RowElementUIKt.a(this.enabled, (RowController) this.value, (Set) this.target, (IdentifierSpec) this.extra, composer5, flags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LinkButtonKt.a(
                        (String) this.value, this.enabled, (Function0) this.target, (Modifier.Companion) this.extra, composer6, flags6);
                return Unit.INSTANCE;
            // Reached by kind 6 and by any other kind not listed above.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecondaryButtonKt.a((Modifier) this.target, this.enabled, (String) this.value, (Function0) this.extra, composer7, flags7);
                return Unit.INSTANCE;
        }
    }
}
