/*
 * Runs the wallet screen composable WalletScreenKt.l with a fixed set of captured arguments
 * whenever it is called with a Composer and a changed value. The state, the enabled flag, two
 * controllers and eleven callbacks are passed in constructor order. After them come the Composer
 * and two changed-flag words: one built from a constant and one from changedFlags, each passed
 * through updateChangedFlags. Both mode branches make the identical call, so the mode value does
 * not change the result.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletScreenLambda implements Function2 {
    /**
     * Selects a switch branch in invoke; every value ends in the same WalletScreenKt.l call.
     */
    public final int mode;
    /**
     * Captured once, so each invocation passes this same object rather than freshly read state.
     */
    public final WalletUiState state;
    public final boolean enabled;
    public final TextFieldController controller;
    public final CvcController cvcController;
    public final Function1 onChange;
    public final Function1 onEdit;
    public final Function0 onClose;
    public final Function0 onConfirm;
    public final Function0 onDelete;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onToggle;
    public final Function0 onDismiss;
    /**
     * The caller-supplied second changed-flag word; invoke runs it through updateChangedFlags
     * every time instead of passing it raw.
     */
    public final int changedFlags;

    /**
     * The parameter order lines up with WalletScreenKt.l, because invoke forwards the fields in
     * this same order.
     */
    public WalletScreenLambda(WalletUiState state, boolean enabled, TextFieldController controller, CvcController cvcController, Function1 onChange, Function1 onEdit, Function0 onClose, Function0 onConfirm, Function0 onDelete, Function0 onRetry, Function1 onSelect, Function1 onAdd, Function1 onRemove, Function1 onToggle, Function0 onDismiss, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.state = state;
        this.enabled = enabled;
        this.controller = controller;
        this.cvcController = cvcController;
        this.onChange = onChange;
        this.onEdit = onEdit;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        // The cast happens before the switch, so a non-Composer argument throws ClassCastException
        // whatever the mode.
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0: {
                ((Integer) changedArg).getClass();
                // The incoming changed argument is dereferenced only to reject null; its bits are
                // replaced by a constant run through updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(4609);
                // The second flag word comes from the stored changedFlags, not from the invocation
                // argument.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                WalletUiState walletUiState = this.state;
                TextFieldController textFieldController = this.controller;
                CvcController cvcController = this.cvcController;
                Function1 onChange = this.onChange;
                Function1 onEdit = this.onEdit;
                Function0 onClose = this.onClose;
                Function0 onConfirm = this.onConfirm;
                Function0 onDelete = this.onDelete;
                Function0 onRetry = this.onRetry;
                Function1 onSelect = this.onSelect;
                Function1 onAdd = this.onAdd;
                Function1 onRemove = this.onRemove;
                Function1 onToggle = this.onToggle;
                Function0 onDismiss = this.onDismiss;
                // enabled is read straight from its field, while the other arguments are first
                // copied to locals; either way the same values are passed.
                WalletScreenKt.l(walletUiState, this.enabled, textFieldController, cvcController, onChange, onEdit, onClose, onConfirm, onDelete, onRetry, onSelect, onAdd, onRemove, onToggle, onDismiss, composer, changed, changed1);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(4609);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                WalletUiState walletUiState = this.state;
                TextFieldController textFieldController = this.controller;
                CvcController cvcController = this.cvcController;
                Function1 onChange = this.onChange;
                Function1 onEdit = this.onEdit;
                Function0 onClose = this.onClose;
                Function0 onConfirm = this.onConfirm;
                Function0 onDelete = this.onDelete;
                Function0 onRetry = this.onRetry;
                Function1 onSelect = this.onSelect;
                Function1 onAdd = this.onAdd;
                Function1 onRemove = this.onRemove;
                Function1 onToggle = this.onToggle;
                Function0 onDismiss = this.onDismiss;
                // Identical to the mode-0 call, with the same constant and the same changedFlags.
                WalletScreenKt.l(walletUiState, this.enabled, textFieldController, cvcController, onChange, onEdit, onClose, onConfirm, onDelete, onRetry, onSelect, onAdd, onRemove, onToggle, onDismiss, composer, changed, changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
