package com.valmedor.communication.activities

import android.text.Editable
import android.widget.EditText

import com.valmedor.util.TextChangedListener

class ChatInputWatcher internal constructor(
    private val activity: ChatActivity,
    editText: EditText
) : TextChangedListener<EditText>(editText) {

    override fun onEditableChanged(editText: EditText, s: Editable) {
        // Send is enabled only while the input holds text; updateChatTimer gets 0 for empty and 1
        // otherwise, written under the expert id.
        val emptyInput = editText.text.toString().isEmpty()
        if (emptyInput) {
            val mode = activity.expertId
            ChatScreen.updateChatTimer(mode, 0)
            activity.chatScreen!!.disableSendButton()
        } else {
            val mode = activity.expertId
            ChatScreen.updateChatTimer(mode, 1)
            activity.chatScreen!!.enableSendButton()
        }
    }
}
