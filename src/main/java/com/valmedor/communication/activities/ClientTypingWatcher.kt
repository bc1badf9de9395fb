/*
 * Enables the send button while the input holds any text and disables it when the input is empty.
 */
package com.valmedor.communication.activities

import android.text.Editable
import android.widget.EditText
import com.valmedor.util.TextChangedListener

class ClientTypingWatcher(
    private val activity: ChatAiActivity,
    text: EditText,
) : TextChangedListener<EditText>(text) {
    override fun onEditableChanged(editText: EditText, s: Editable) {
        // Spaces count toward the length, so whitespace-only input still enables send; chatScreen
        // must be non-null or !! throws.
        val length = editText.text.toString().length
        if (length == 0) {
            activity.chatScreen!!.disableSendButton()
        } else {
            activity.chatScreen!!.enableSendButton()
        }
    }
}
