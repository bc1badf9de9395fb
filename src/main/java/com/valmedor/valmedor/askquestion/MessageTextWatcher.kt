/*
 * Shows the message length against a 500-character limit as the text changes, with a short toast
 * when the length reaches exactly 500.
 */
package com.valmedor.valmedor.askquestion

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils

class MessageTextWatcher(private val activity:NewChatActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.logMessageType( "onTextChanged : ")
        // Empty or blank text skips the update, so the counter keeps its last value when the field
        // is cleared.
        if (!TarotUtils.isNullOrBlank(s.toString())) {
            val text = s.toString().length.toString()
            // The length is compared as a string; for example, 120 chars shows "120/500", while
            // exactly 500 also shows the toast and longer text does not.
            if (text != "500") {
                activity.charCountText.text = (text + "/" + 500)
            } else {
                Toast.makeText(
                    activity.context,
                    activity.context.getString(R.string.maximum_length_reached),
                    Toast.LENGTH_SHORT
                ).show()
                activity.charCountText.text = (text + "/" + 500)
            }
        }
    }
}
