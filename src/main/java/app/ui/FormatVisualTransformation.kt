/*
 * Compose visual transformations chosen by kind: 0 shows the text unchanged, 1 inserts " - " after
 * three characters, 2 groups characters in fours, and any other value prefixes "+". Branches 1 to
 * 3 pair the display text with a separate offset mapping class.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.stripe.android.ui.core.elements.`BsbConfig$visualTransformation$1$2`
import com.stripe.android.ui.core.elements.`IbanConfig$visualTransformation$1$2`
import com.stripe.android.uicore.elements.`PhoneNumberFormatter$UnknownRegion$visualTransformation$1$1`

class FormatVisualTransformation(
    val kind: Int,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText = when (kind) {
        0 -> {
            TransformedText(text, OffsetMapping.Identity)
        }

        1 -> {
            val builder = StringBuilder()

            text.text.forEachIndexed { i, c ->
                builder.append(c)
                // Index 2 is the third character, so "123456" displays as "123 - 456"; input
                // shorter than three characters gets no separator, and exactly three ends with " -
                // ".
                if (i == 2)
                    builder.append(" - ")
            }


            val accountTransformedText = AnnotatedString(builder.toString())
            val splittedDashSpacedTextOffsetTranslator = `BsbConfig$visualTransformation$1$2`()

            TransformedText(accountTransformedText, splittedDashSpacedTextOffsetTranslator)
        }

        2 -> {
            val builder = StringBuilder()
            text.text.forEachIndexed { i, c ->
                builder.append(c)
                // Spaces follow indices 3, 7, ... 31, at most eight. "ABCDEFGH" becomes "ABCD EFGH
                // " with a trailing space, and characters past index 31 stay ungrouped.
                if (i % 4 == 3 && i < 33)
                    builder.append(" ")
            }

            val accountTransformedText = AnnotatedString(builder.toString())
            val splittedDashSpacedTextOffsetTranslator = `IbanConfig$visualTransformation$1$2`()

            TransformedText(accountTransformedText, splittedDashSpacedTextOffsetTranslator)
        }

        else -> {
            // "123" displays as "+123", one character longer than the input.
            val editedText = "+${text.text}"

            val transformedText = AnnotatedString(editedText)
            val offsetTranslator = `PhoneNumberFormatter$UnknownRegion$visualTransformation$1$1`()

            TransformedText(transformedText, offsetTranslator)
        }
    }

}
