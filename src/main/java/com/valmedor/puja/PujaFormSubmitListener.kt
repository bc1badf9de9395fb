/*
 * Validates the puja booking form when the submit view is clicked. The fields to check depend on
 * the activity's VIP flag, on whether shipping is required and on the self switch. They are
 * checked in list order, and the first blank field, or the first email-typed field that fails the
 * pattern, gets a Snackbar and focus and ends the check. So at most one error shows per click, and
 * successfulValidation runs only after every field passes.
 */
package com.valmedor.puja

import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class PujaFormSubmitListener(val activity: PujaFormActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val binding = activity.binding

        val allFields: MutableList<TextView>
        if (activity.isFromVipPuja) {
            allFields = arrayListOf(
                binding.participantInput,
                binding.purposeInput,
                binding.gotraInput,
                binding.emailInput,
                binding.addressInput,
                binding.pobInput, binding.dobInput, binding.tobInput
            )
        } else {
            allFields = arrayListOf(
                binding.participantInput,
                binding.gotraInput,
                binding.emailInput
            )
        }
        // The address is asked (shown) only for a VIP puja that ships.
        if (!activity.pujaDetail.shippingRequired) allFields.remove(binding.addressInput)

        // For a non-VIP form the sankalp name field is never checked, whatever the switch state.
        if (!binding.switchCheckBox.isChecked) {
            if (activity.isFromVipPuja) {
                allFields.add(binding.sNameInput)
            }
        }
        // (The current form layout has no second or third sankalp person, so there are no extra
        // birth fields to check.)
        for (field in allFields) {
            if (field.text.isBlank()) {
                // A field tagged with the self_error_tag string shows its hint as the error
                // exactly as written. Any other field gets the please_enter text built from its
                // trimmed hint: the hint "Enter Gotra" becomes "Gotra". A Hindi suffix is removed
                // the same way.
                val errorMessage = if (field.tag?.toString() == field.resources.getString(R.string.self_error_tag)) {
                    field.hint
                } else {
                    val param = field.hint.toString().removePrefix("Enter ").removeSuffix(" दर्ज करें")
                    field.resources.getString(R.string.please_enter, param)
                }

                Snackbar.make(
                    field,
                    errorMessage,
                    Snackbar.LENGTH_SHORT
                ).show()
                field.requestFocus()
                return
            }
            // Only a field whose inputType equals exactly this class-and-variation pair is
            // pattern-checked, so any extra flag skips the check.
            if (field.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                val text = field.text.toString()
                val emailPattern: Pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$".toPattern()
                val pat = emailPattern.matcher(text)
                if (!pat.matches()) {

                    val errorMessage = if (field.tag?.toString() == field.resources.getString(R.string.self_error_tag)) {
                        field.hint
                    } else {
                        val param = field.hint.toString().removePrefix("Enter ").removeSuffix(" दर्ज करें")
                        field.resources.getString(R.string.please_enter_valid, param)
                    }

                    Snackbar.make(
                        field,
                        errorMessage,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    field.requestFocus()
                    return
                }
            }
        }
        activity.lifecycleScope.launch { activity.successfulValidation() }
    }
}
