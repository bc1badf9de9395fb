/*
 * Relays each storage progress snapshot to the callback whatever the action value; the callback
 * must be a ChatAiResultHandler, since every branch casts it to that type.
 */
package com.valmedor.communication.activities

import com.google.firebase.storage.OnProgressListener

/**
 * Forwards storage task progress to a [ChatAiResultHandler].
 */
class ChatAiProgressListener(
    val action: Int,
    val callback: (Any?) -> Unit
) : OnProgressListener<Any> {

    override fun onProgress(snapshot: Any) {
        when (action) {
            0 -> (callback as ChatAiResultHandler).invoke(snapshot)
            1 -> (callback as ChatAiResultHandler).invoke(snapshot)
            else -> (callback as ChatAiResultHandler).invoke(snapshot)
        }
    }
}
