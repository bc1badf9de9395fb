package com.valmedor.fragments

import androidx.recyclerview.widget.RecyclerView

/**
 * Click on a wait-list row of adapter/ChatWaitListAdapter (accept, answer or decline): the row's
 * holder and its adapter position.
 */
interface ChatWaitClickListener {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int)
}
