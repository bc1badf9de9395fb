/*
 * Routes focus-change events to one of several behaviours chosen by caseId, casting the shared
 * target to the type that case expects. Case 0 checks and submits the cart's postal code when its
 * field loses focus. Case 1 sets or clears the postal error on a card form. Cases 2 to 5 act on
 * specific card input views, and any other id passes the event to each element of a
 * StripeEditText's v and then to its w. A caseId that doesn't match the target's real type throws
 * ClassCastException at the cast.
 */
package app.gems

import android.view.KeyEvent
import android.view.View
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CardValidCallback
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.StripeEditText
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog

/**
 * The target and case id are fixed at construction, so one class can serve differently typed
 * views.
 */
class FocusChangeHandler(val target: KeyEvent.Callback, val caseId:Int):View.OnFocusChangeListener{
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(caseId){
            0->{
                if (!hasFocus) {
                    // When countryCode is "IN", the trimmed postal code must be exactly 6
                    // characters. Any other length shows a dialog and returns before the view
                    // model is updated; a null text compares as null != 6, so it also shows the
                    // dialog.
                    if ((target as ShoppingCartActivity).countryCode == "IN") {
                        val text = target.binding.etPostalCode.text?.trim()
                        if (text?.length != 6) {
                            val msg =
                                target.getString(R.string.enter_valid_pincode)
                            target.showMessageDialog(msg)
                            return
                        }
                    }
                    // The text is sent as typed, without the trim used for the length check.
                    // countryIso wins, and countryCode is used only when countryIso is null.
                    val text = target.binding.etPostalCode.text.toString()
                    target.viewModel.updatePostalCode(
                        target.cartId,
                        text,
                        target.countryIso ?: target.countryCode
                    )
                }
            }
            1 ->{
                if (!hasFocus) {
                    val postalEditText = (target as CardFormView).i
                    // An error is shown only when something non-blank was typed and a() returns
                    // false, so a blank field never shows one.
                    postalEditText.shouldShowError = postalEditText.fieldText.isNotBlank() &&
                            !target.a()
                    // Either the error message or null is passed to b for the Postal field.
                    if (postalEditText.shouldShowError) {
                        target.b(
                            CardValidCallback.Fields.Postal,
                            postalEditText.errorMessage)
                    } else {
                        target.b(
                            CardValidCallback.Fields.Postal,
                            null)
                    }
                }
            }
            2 ->{
                CardNumberEditText.b(target as CardNumberEditText, hasFocus)
            }
            3 ->{
                CountryTextInputLayout.y(target as CountryTextInputLayout, hasFocus)
            }
            4	->{
                CvcEditText.b(target as CvcEditText, hasFocus)
            }
            5 -> {
                if (!hasFocus) {
                    val t = (target as ExpiryDateEditText).text
                    // Losing focus with non-empty text while M is false sets the error. Nothing
                    // here ever resets shouldShowError to false.
                    if (t != null && t.isNotEmpty() && !target.M) {
                        target.shouldShowError = true
                    }
                }
            }
            else->{
                (target as StripeEditText).v.forEach {
                    it.onFocusChange(view,hasFocus)
                }
                if(target.w != null) {
                    target.w?.onFocusChange(view,hasFocus)
                }
            }
        }
    }
}
