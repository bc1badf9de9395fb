package com.valmedor.fragments

/**
 * Click on a wait-list row of adapter/ChatWaitListAdapter (accept, answer or decline), as
 * app/puja/history/WaitListClickListener reports it: the button's label, whether the expert is
 * archived, the expert id and name, and the queued operation type.
 */
interface ChatWaitClickListener {
    fun onItemClick(status: String, showAlert: Boolean, sessionId: Int?, expertName: String?, operationType: Int?)
}
