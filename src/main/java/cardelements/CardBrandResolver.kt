/*
 * Maps card-number text by the mode fixed at construction: mode 0 returns the text unchanged, and
 * other modes resolve a CardBrand, ending with CardBrand.Unknown when neither lookup yields one.
 */
package cardelements

import com.stripe.android.model.CardBrand
import com.stripe.android.ui.core.elements.DefaultCardNumberController

class CardBrandResolver(
    val controller: DefaultCardNumberController,
    val mode: Int
) : (String) -> Any {
    override fun invoke(
        text: String
    ): Any = when (mode) {
        0 -> text
        // Prefer the brand of the matched account range
        else -> controller.s.a()?.c?.brand
            ?: CardBrand.b(text).firstOrNull()
            ?: CardBrand.Unknown
    }
}
