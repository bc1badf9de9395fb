/*
 * Acts as a predicate against timeStampRef: selector 0 accepts a ChatMessage stamped at or before
 * it, and any other selector accepts a Long equal to it.
 */
package app.evnevik

import com.valmedor.communication.model.ChatMessage

class ChatMessageFilter(
    val timeStampRef: Long,
    val selector: Int
) : (Any?) -> Any? {
    override fun invoke(msg: Any?): Any? = when (selector) {
        0 -> (msg as ChatMessage).let {
                it.timestamp <= timeStampRef
            }

        else -> (msg as Long) == timeStampRef
    }

}
