/*
 * Binds a list of message threads into RecyclerView rows, one per entry of the supplied list. Each
 * row shows the display name and body, a relative timestamp, an unseen-count badge and a round
 * profile picture. The picture URL joins a prefix from shared preferences, a prefix read from the
 * local Room config table, and the item's image path. Row taps go back to the caller as a position
 * through the OnItemClick callback.
 */
package com.valmedor.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.MessageListItemBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.MsgsItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.createDateFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The list is read by index on every bind, so the caller must notify the adapter after changing
 * it.
 */
class MessagesOptimizedAdapter(
    val context: Context,
    val messageItems: ArrayList<MsgsItems>,
    val onItemClick: OnItemClick<Int>,
) : RecyclerView.Adapter<MessagesOptimizedAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return messageItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.msgName.text = messageItems[position].displayName

        val created: Long = messageItems[position].timestamp
        val expiryDate = Date(created)
        // "Yesterday" is derived by moving the current moment back one day, keeping the same time
        // of day.
        val todayDate: Date = Calendar.getInstance().time
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterdayDate = calendar.time
        // Both dates are reduced to day strings so that only calendar days are compared. For
        // example, a message sent at 23:50 the previous day shows "Yesterday" even ten minutes
        // later.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val tempYesterdayDate = dateFormat.format(yesterdayDate)
        val date2 = dateFormat.format(todayDate)
        val finalDate = dateFormat.format(expiryDate)

        // Today is checked first, so a message from the current day never shows as "Yesterday".
        // Anything older than yesterday, or timestamped in the future, falls to the date format.
        val finalTiming: String = when {
            finalDate.equals(date2, ignoreCase = true) -> {
                //today
                val formatter = createDateFormatter(DateFormatterEnum.TIME_FORMAT_FOR_MESSAGES_LIST)
                formatter.format(expiryDate)
            }
            finalDate.equals(tempYesterdayDate, ignoreCase = true) -> {
                //yesterday
                "Yesterday"
            }
            else -> {
                val formatter = createDateFormatter(DateFormatterEnum.DATE_FORMAT_FOR_MESSAGES_LIST)
                formatter.format(expiryDate)
            }
        }
        holder.msgTime.text = finalTiming
        // The position is captured at bind time, so the click reports the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener {
            onItemClick.onItemClick(position)
        }
        // A count of zero or below hides the badge and greys the time. A positive count shows the
        // badge and highlights the time.
        if (messageItems[position].unseenCount > 0) {
            holder.tvBadgeUnseenCount.text = messageItems[position].unseenCount.toString()
            holder.tvBadgeUnseenCount.visibility = View.VISIBLE
            holder.msgTime.setTextColor(Color.parseColor("#5BBE2A"))
        } else {
            holder.tvBadgeUnseenCount.text = messageItems[position].unseenCount.toString()
            holder.tvBadgeUnseenCount.visibility = View.GONE
            holder.msgTime.setTextColor(Color.parseColor("#BBBBBB"))
        }

        holder.msg.text = messageItems[position].body

        // Read per bind from shared preferences; it is the first part of the image URL.
        val cdnPrefix = SharedPrefUtil(context).getString("CDN_PREFIX")
        var commonPrefix = ""
        // The image path prefix is read from the local config table on the IO dispatcher before the URL is built.
        runBlocking {
            val picUrl =
                CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient
                        .getInstance(context)
                        .database
                        .configDao()
                        .eipx
                }
            // If the query throws, commonPrefix stays empty and the URL becomes cdnPrefix followed
            // directly by the item's image path.
            try {
                commonPrefix = picUrl.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The parts are joined with no separator, so any slash must already be present in one
            // of them.
            val imgUrl = cdnPrefix + commonPrefix + messageItems[position].img
            Glide.with(context.applicationContext)
                .load(imgUrl)
                .transform(CircleCrop())
                .placeholder(R.drawable.photo_placeholder_new)
                .into(holder.profileImg)
        }
    }

    /**
     * Inflated with attachToRoot false; RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MessageListItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Keeps the bound views so that binding does not look them up again.
     */
    class ViewHolder(binding: MessageListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val msgName: TextView = binding.msgName
        val msgTime: TextView = binding.msgTime
        val msg: TextView = binding.msg
        val profileImg: ImageView = binding.profileImg
        val tvBadgeUnseenCount: TextView = binding.tvBadgeUnseenCount
    }
}
