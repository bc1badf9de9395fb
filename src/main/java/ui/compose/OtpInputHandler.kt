/*
 * Takes each new OTP text value, drops its first character in some cases, and passes it with
 * length to element.b.a. It then calls FocusManagerKtKt.a with FocusDirection.c once for each unit
 * of the count returned.
 */
package ui.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

import com.stripe.android.uicore.FocusManagerKtKt
import com.stripe.android.uicore.elements.OTPElement

class OtpInputHandler(
    val prefix: String,
    val element: OTPElement,
    val length: Int,
    val focusManager: FocusManager,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val value = p1 as TextFieldValue
        // The first character is dropped only when both the prefix and the text are non-blank; for
        // example, text "X12" with a non-blank prefix gives "12".
        val raw = if (prefix.isBlank() || value.annotatedString.text.isBlank()) {
            value.annotatedString.text
        } else {
            value.annotatedString.text.substring(1)
        }
        // A zero or negative count makes repeat run no times.
        repeat(element.b.a(length, raw)) {
            FocusManagerKtKt.a(focusManager, FocusDirection.c)
        }
        return Unit
    }
}
