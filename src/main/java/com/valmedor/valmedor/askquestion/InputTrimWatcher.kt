/*
 * Makes the select-card button clickable only while the text holds a non-whitespace character, and
 * clears a message field that holds only blanks.
 */
package com.valmedor.valmedor.askquestion

import android.text.Editable
import android.text.TextWatcher

class InputTrimWatcher(private val activity:NewChatActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Trimming removes every char up to the space code, so "   " gives length 0.
        val stringLength = s.toString().trim { it <= ' ' }.length
        if (stringLength == 0) {
            // This checks the activity's message field, not s; a field starting with a space is
            // replaced by its trimmed, empty text.
            if (activity.messageEditText.text.toString()
                    .startsWith(" ")
            ) {
                activity.messageEditText.setText(
                    activity.messageEditText.text.toString().trim(
                        { it <= ' ' })
                )
            }
            activity.selectCardButton.isClickable = false
        } else {
            activity.selectCardButton.isClickable = true
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
