/*
 * Handles clicks on the buttons of a chat message item and forwards the button text to the
 * binding's listeners, which are cast to Listeners. The two constructors take the same arguments
 * in swapped order, and that order alone selects the mode.
 */
package evrenor.listeners

import android.view.View
import com.valmedor.evreNor.adapter.ChatMsgAdapterBinding
import com.valmedor.evreNor.adapter.Listeners
import com.valmedor.tarot.card.reading.numerology.R

class SubmitMessageClickListener : View.OnClickListener {
    // 0: action button of the message item, 1: option button
    val mode: Int
    val binding: ChatMsgAdapterBinding
    val holder: ChatMsgAdapterBinding.ViewHolder

    /**
     * Holder first selects mode 0, the action button path.
     */
    constructor(holder: ChatMsgAdapterBinding.ViewHolder, binding: ChatMsgAdapterBinding) {
        mode = 0
        this.holder = holder;
        this.binding = binding;
    }

    /**
     * Binding first selects mode 1, the option button path.
     */
    constructor(binding: ChatMsgAdapterBinding,holder: ChatMsgAdapterBinding.ViewHolder) {
        mode = 1
        this.binding = binding;
        this.holder = holder;
    }


    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val actionTitle = holder.binding.actionButton.text.toString()
                // The branch is chosen by comparing the button's visible text with the
                // submit_n_continue string, so changing that text elsewhere changes the behaviour.
                if (actionTitle == binding.context.getString(R.string.submit_n_continue)) {
                    val message = holder.binding.detailInput.text.toString().trim()
                    // The trimmed length must exceed 15: 15 characters fail and 16 pass. The
                    // untrimmed text is what reaches onDetail.
                    if (message.length > 15) {
                        (binding.listeners as Listeners).onDetail(holder.binding.detailInput.text.toString())
                    } else {
                        // Marks the input with an error and focuses it without calling any
                        // listener.
                        holder.binding.detailInput.error =
                            "Detail can't be empty & less than 15 characters"
                        holder.binding.detailInput.requestFocus()
                    }
                } else {
                    (binding.listeners as Listeners).onAction(holder.binding.actionButton.text.toString())
                }
            }

               else ->{
                   (binding.listeners as Listeners).onAction(holder.binding.optionButton.text.toString())
               }

        }
    }
}
