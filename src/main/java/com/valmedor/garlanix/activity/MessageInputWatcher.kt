package com.valmedor.garlanix.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.valmedor.tarot.card.reading.numerology.R

/**
 * [MessageInputWatcher] updates the send button of the message input based on whether
 * non-blank text has been entered.
 *
 * If it has, the send button shows its enabled icon and is enabled, otherwise it shows
 * its disabled icon and is disabled
 */
internal class MessageInputWatcher(private val activity: GarlaNixActivity) : TextWatcher {
    /**
     * Required by TextWatcher; state changes only in onTextChanged.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // trim() treats whitespace-only input as blank, so spaces or newlines alone keep the
        // button disabled.
        if (charSequence.trim().isNotEmpty()) {
            // The icon and isEnabled change together so the look matches whether tapping works.
            activity.binding.sendBtn.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_send_enable_state)
            )
            activity.binding.sendBtn.isEnabled = true
        } else {
            activity.binding.sendBtn.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_send_disable_state)
            )
            activity.binding.sendBtn.isEnabled = false
        }
    }
}
