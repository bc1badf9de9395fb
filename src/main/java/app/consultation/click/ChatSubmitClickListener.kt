/*
 * Routes taps on a chat row to the adapter binding's Listeners. Mode 0 is throttled by
 * CheckButtonClick and branches on btnTypeReading's label: it either validates etQuestion and
 * forwards it as changed details, or forwards the label as a continue action. Mode 1 has no
 * throttle or validation and always forwards btn's label to onContinue. Both modes cast
 * binding.listeners to Listeners, so the binding must carry that type.
 */
package app.consultation.click

import android.view.View
import com.valmedor.garlanix.adapter.ChatMsgAdapterBinding
import com.valmedor.garlanix.adapter.Listeners
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.CheckButtonClick

/**
 * The two constructors differ only in argument order: holder first selects mode 0 (submit or
 * continue on btnTypeReading), binding first selects mode 1 (continue with btn's text).
 */
class ChatSubmitClickListener : View.OnClickListener {
    private val mode: Int
    private val binding: ChatMsgAdapterBinding
    private val holder: ChatMsgAdapterBinding.ViewHolder

    constructor(holder: ChatMsgAdapterBinding.ViewHolder, binding: ChatMsgAdapterBinding) {
        this.mode = 0
        this.holder = holder
        this.binding = binding
    }

    constructor(binding: ChatMsgAdapterBinding, holder: ChatMsgAdapterBinding.ViewHolder) {
        this.mode = 1
        this.binding = binding
        this.holder = holder
    }

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    val holder = this.holder
                    // The branch is chosen by comparing the visible button text with the localized
                    // submit_n_continue string, so changing that label or its translation changes
                    // which path runs.
                    val containsDetails = holder.binding.btnTypeReading.text.toString() == binding.context.getString(R.string.submit_n_continue)
                    val binding = this.binding
                    if (containsDetails) {
                        // Length is counted after trimming but the untrimmed text is forwarded;
                        // e.g. "  short text 123  " trims to 14 characters and fails, while a
                        // 16-character trimmed question passes.
                        if (holder.binding.etQuestion.text.toString().trim().length > 15) {
                            (binding.listeners as Listeners).onChangeDetails(holder.binding.etQuestion.text.toString())
                            return
                        }
                        val mobileNo = holder.binding.etQuestion
                        // On failure no listener is called; the error and focus stay on the field
                        // until a later tap passes the check.
                        mobileNo.error = "Detail can't be empty & less than 15 characters"
                        mobileNo.requestFocus()
                    } else {
                        (binding.listeners as Listeners).onContinue(holder.binding.btnTypeReading.text.toString())
                    }
                }
            }

            else -> {
                (this.binding.listeners as Listeners).onContinue(holder.binding.btn.text.toString())
            }
        }
    }
}
