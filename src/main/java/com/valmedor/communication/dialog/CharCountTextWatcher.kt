/*
 * Keeps the delete dialog's character counter current: on each text change it writes the input's
 * length into the char_out_of_500 string. dialog.context and s are both dereferenced with !!, so
 * context must be set first.
 */
package com.valmedor.communication.dialog

import android.text.Editable
import android.text.TextWatcher
import com.valmedor.databinding.DialogDeleteUserBinding
import com.valmedor.tarot.card.reading.numerology.R

class CharCountTextWatcher(val binding: DialogDeleteUserBinding,val dialog: CustomDeleteAlertDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.charsCountText.text =
            dialog.context!!.resources.getString(R.string.char_out_of_500, s!!.length.toString())
    }
}
