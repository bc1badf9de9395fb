package com.valmedor.sessionqueuehelper

/**
 * Queued by VideoInviteListener on the network executor when the expert's status asked for an
 * invite (2) but none of the invite nodes (invites, CallInvite, videoInvite) holds one: the
 * user's queue mark for that expert is finished.
 */
internal class InviteRunnable(
    private val listener: VideoInviteListener,
    private val expertId: Int
) : Runnable {
    override fun run() {
        listener.helper.finishQueueItem(expertId)
    }
}
