/*
 * Three callbacks for an address field controller: kind 0 returns the text unchanged, kind 1 picks
 * the error to show, and other kinds report whether a field state is valid.
 */
package ui.compose

import com.stripe.android.uicore.elements.AddressTextFieldController
import com.stripe.android.uicore.elements.TextFieldState

class AddressFieldLambda(
    val controller: AddressTextFieldController,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> with(controller) { p1 as String }
        1 -> with(controller) {
            val visible = p1 as Boolean
            val error = (k.value as TextFieldState).getError()
            // If visible is false and an error exists, the result is still null, so a hidden error
            // is never returned.
            if (error == null || !visible) null else error
        }
        else -> with(controller) { (p1 as TextFieldState).isValid() }
    }
}
