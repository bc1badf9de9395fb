/*
 * Shows quick reply messages, one string per row, taken from an untyped list and cast at bind
 * time. A tap anywhere on a row goes to ClickActionHandler with code 12, this adapter and the
 * holder itself rather than a fixed position. The activity listener passed in is kept in
 * clickListener.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickActionHandler
import com.valmedor.activities.PsyMessagesActivity
import com.valmedor.activities.QuickMessageClickListener
import com.valmedor.tarot.card.reading.numerology.R

class QuickMsgReplyAdapter(
    val context: PsyMessagesActivity,
    val messageItems: ArrayList<*>,
    onItemClick: QuickMessageClickListener
) : RecyclerView.Adapter<QuickMsgReplyAdapter.ViewHolder>() {

    /**
     * Assigned once in init from onItemClick.
     */
    val clickListener: QuickMessageClickListener


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageText: AppCompatTextView

        init {
            messageText = view.findViewById(R.id.tv_msg)

        }
    }


    override fun getItemCount(): Int {
        return messageItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The text is read at the holder's absolute adapter position, not the position parameter.
        // Each element must be a String or null, or the cast throws ClassCastException.
        holder.messageText.setText(messageItems.get(holder.getAbsoluteAdapterPosition()) as String?)
        holder.itemView.setOnClickListener( ClickActionHandler(12, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return QuickMsgReplyAdapter.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_quick_msg_reply, parent, false)
        )
    }

    init {
        clickListener = onItemClick
    }
}
