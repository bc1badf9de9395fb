/*
 * Keyboard-action callbacks that ignore their argument. Kinds 0 and 2, and any kind above 3, cast
 * the focus manager to FocusOwnerImpl and call its a with true. Kinds 1 and 3 pass
 * FocusDirection.c to FocusManagerKtKt.a.
 */
package ui.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOwnerImpl

import com.stripe.android.uicore.FocusManagerKtKt

class FocusKeyboardAction(
    val focusManager: FocusManager,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any = when (kind) {
        // The cast throws ClassCastException for any other FocusManager.
        0 -> {
            (focusManager as FocusOwnerImpl).a(true)
            Unit
        }
        1 -> {
            FocusManagerKtKt.a(focusManager, FocusDirection.c)
            Unit
        }
        2 -> {
            (focusManager as FocusOwnerImpl).a(true)
            Unit
        }
        3 -> {
            FocusManagerKtKt.a(focusManager, FocusDirection.c)
            Unit
        }
        else -> {
            (focusManager as FocusOwnerImpl).a(true)
            Unit
        }
    }
}
