/*
 * Shows users waiting in a queue, one row of the waitlist_item layout per entry, with a name, a
 * wait time and a round profile picture. onBindViewHolder reads the entry at the position on each
 * bind. The image step runs inside a try block, so an exception from it is printed and the row
 * keeps the text already set.
 */
package com.valmedor.agora.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.anytimeastro.livesessions.databinding.WaitlistItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.tarot.card.reading.numerology.R

class WaitingListAdapter(
    private var waitingUserList: ArrayList<WaitingQueueListModel>,
    var context: Context
) :
    RecyclerView.Adapter<WaitingListAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = WaitlistItemBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return waitingUserList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.waitlist_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A blank name falls back to "User"; a missing name leaves the text empty
        val name = waitingUserList[position].nm?.trim()
        if (name != null && name.isEmpty()
        ) {
            holder.binding.tvName.text="User"
        } else holder.binding.tvName.text =
            name

        // bt is shown with an m suffix, so a value of 5 reads as 5m.
        holder.binding.tvTime.text =
            waitingUserList[position].bt.toString() + "m"

        try {
            var urlImg = waitingUserList[position].im
            // A null image is treated as empty, so both null and whitespace-only values show the
            // local placeholder without starting a Glide request.
            if (urlImg == null) urlImg = ""
            // Non-blank URLs load through the application context, so the request is not tied to
            // the activity's lifecycle. DiskCacheStrategy.ALL keeps both the fetched image and the
            // circle-cropped one on disk.
            if (urlImg.trim().isEmpty()) {
                holder.binding.ivProfileImage.setImageResource(R.drawable.ic_placeholder_new)
            } else Glide.with(context.applicationContext)
                .load(urlImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_new)
                .error(R.drawable.ic_placeholder_new)
                .circleCrop()
                .into(holder.binding.ivProfileImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
