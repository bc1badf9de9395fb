/*
 * Checks card input against a selected CardBrand in one of two modes fixed at construction. Mode 0
 * turns the number text into a text-field state, testing in order: blank, brand filter, unknown
 * brand, too short, Luhn failure, exact length. Mode 1 takes a list of brand choices and returns
 * either the selected brand or a substitute from controller.m.
 */
package cardelements

import com.stripe.android.CardUtils
import com.stripe.android.R
import com.stripe.android.model.CardBrand
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.uicore.elements.TextFieldStateConstants

class CardNumberValidator(
    val controller: DefaultCardNumberController,
    val mode: Int
) : (CardBrand, Any?) -> Any? {
    override fun invoke(selectedBrand: CardBrand, value: Any?): Any? {
        when (mode) {
            0 -> {
                val cardNumber = value as String
                val accountRange = controller.s.a()
                // accountRange?.b is used when present; otherwise the brand's maximum for this
                // number is used.
                val maxLength = accountRange?.b
                    ?: selectedBrand.getMaxLengthForCardNumber(cardNumber)
                val config = controller.b
                val isLuhnValid = CardUtils.a(cardNumber)
                // hasMaxLength depends on the brand alone, so a -1 maximum skips both the
                // Incomplete and Full checks and ends in the final generic Invalid.
                val hasMaxLength = selectedBrand.getMaxLengthForCardNumber(cardNumber) != -1

                return when {
                    cardNumber.isBlank() -> {
                        TextFieldStateConstants.Error.Blank
                    }
                    // Brand rejected by the configured brand filter
                    !config.b.L0(selectedBrand) &&
                        (!config.a || cardNumber.length > config.f) -> {
                        TextFieldStateConstants.Error.Invalid(
                            R.string.stripe_disallowed_card_brand,
                            arrayOf(selectedBrand.displayName),
                            false
                        )
                    }
                    selectedBrand == CardBrand.Unknown -> {
                        TextFieldStateConstants.Error.Invalid(
                            R.string.stripe_invalid_card_number,
                            preventMoreInput = true
                        )
                    }
                    // Shortness is tested before Luhn, so a partial number reports Incomplete
                    // rather than Invalid; for example, 15 digits against a maximum of 16 is
                    // Incomplete even if the checksum fails.
                    hasMaxLength && cardNumber.length < maxLength -> {
                        TextFieldStateConstants.Error.Incomplete(
                            R.string.stripe_invalid_card_number
                        )
                    }
                    !isLuhnValid -> {
                        TextFieldStateConstants.Error.Invalid(
                            R.string.stripe_invalid_card_number,
                            preventMoreInput = true
                        )
                    }
                    // Luhn has passed by this point; a length equal to maxLength is Full, and a
                    // longer one falls to the generic Invalid.
                    hasMaxLength && cardNumber.length == maxLength -> {
                        TextFieldStateConstants.Valid.Full
                    }
                    else -> {
                        TextFieldStateConstants.Error.Invalid(R.string.stripe_invalid_card_number)
                    }
                }
            }
            else -> {
                val choices = value as List<*>
                // A brand outside the choices falls back to the first preferred brand among them
                if (selectedBrand != CardBrand.Unknown && !choices.contains(selectedBrand)) {
                    return controller.m.firstOrNull { brand ->
                        choices.contains(brand)
                    } ?: CardBrand.Unknown
                }
                return selectedBrand
            }
        }
    }
}
