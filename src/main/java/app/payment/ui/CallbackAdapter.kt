/*
 * Implements a one-argument function object that runs a stored no-argument callback, either
 * directly, as an accessibility action, or only when focus is present, as chosen by its integer
 * kind. Kind 0 and any unlisted kind both run the callback and ignore the argument.
 */
package app.payment.ui

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.payment.ActionInvoker

/** One-argument callback that runs [controller] in the way selected by [kind]. */
class CallbackAdapter(
    @JvmField val controller: () -> Unit,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                controller()
                Unit
            }
            1 -> {
                val receiver = argument as SemanticsPropertyReceiver
                // The callback is wrapped in ActionInvoker with kind 2 so it can serve as the
                // action body.
                val invoker = ActionInvoker(controller, 2)
                val action = AccessibilityAction(null, invoker)
                // Registers the action with a null label on the semantics receiver under
                // SemanticsActions.c, replacing any earlier action for that key.
                receiver[SemanticsActions.c] = action
                Unit
            }
            2 -> {
                val state = argument as FocusState
                // hasFocus is also true when a child holds focus, so the callback runs for focus
                // anywhere in the subtree.
                if (state.hasFocus) {
                    controller()
                }
                Unit
            }
            else -> {
                // Same behaviour as kind 0, so every kind other than 1 and 2 runs the callback
                // unconditionally.
                controller()
                Unit
            }
        }
    }
}
