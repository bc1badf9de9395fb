/*
 * Pairs a FormFieldEntry with an IdentifierSpec taken from element.c by fieldIndex: index 0 and
 * index 1 each have their own path, and any other index uses element.c.c.a.
 */
package cardelements

import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry

class FieldEntryPairMapper(
    val element: CardDetailsElement,
    val fieldIndex: Int
) : (FormFieldEntry) -> Pair<IdentifierSpec, FormFieldEntry> {
    override fun invoke(
        formFieldEntry: FormFieldEntry
    ) = when (fieldIndex) {
        0 -> element.c.a.b to formFieldEntry
        1 -> element.c.b.a to formFieldEntry
        else -> element.c.c.a to formFieldEntry
    }
}
