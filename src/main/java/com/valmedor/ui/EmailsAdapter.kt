/*
 * Binds a list of email readings to RecyclerView rows: each row shows the sender name, a relative
 * time, an optional subject and a profile image. Rows with unseen messages get a tinted
 * background. The image URL joins a prefix from shared preferences, a prefix read from the Room
 * config table and the item's picture path.
 */
package com.valmedor.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.bumptech.glide.Glide
import android.content.Context
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.EmailReadingItemsBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.response.EmailReadingItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.TimeAgo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class EmailsAdapter(val context: Context,
                    val messageItems: ArrayList<EmailReadingItems>,
                    val onItemClick: OnItemClick<EmailReadingItems>
) : RecyclerView.Adapter<EmailsAdapter.ViewHolder>() {

    /**
     * Keeps the row binding's views so each bind reuses them.
     */
    class ViewHolder(view: EmailReadingItemsBinding) : RecyclerView.ViewHolder(view.root) {
        val emailName = view.emailName
        val emailTime = view.emailTime
        val lastEmail = view.lastEmail
        val profileImg = view.profileImg
        val emailType = view.emailType
    }

    override fun getItemCount(): Int = messageItems.size

    /**
     * Every field is read from messageItems at this position, so the list must not change without
     * notifying the adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.emailName?.let {
            it.text = messageItems[position].displayName
        }
        holder.emailTime?.let {
            it.text = TimeAgo.formatTimestamp(messageItems[position].timestamp)
        }
        holder.itemView.run {
            setOnClickListener(
                AdapterClickListener(
                    position,
                    9,
                    this@EmailsAdapter
                )
            )
        }
        val subject = messageItems[position].subject
        // A null subject hides the line; otherwise it is shown again, so a recycled row never
        // keeps an earlier subject.
        subject?.let {
            holder.lastEmail.visibility = View.VISIBLE
            holder.lastEmail.text = subject
        } ?: kotlin.run {
            holder.lastEmail.visibility = View.GONE
        }
        holder.emailType.visibility = View.GONE

        // Both branches set a colour, so a recycled row loses an earlier tint.
        if (messageItems[position].unseenCount > 0)
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF6EB"))
        else
            holder.itemView.setBackgroundColor(Color.WHITE)

        val cdnPrefix = SharedPrefUtil(context).getGenericString("CDN_PREFIX")
        // runBlocking holds the bind until the IO query returns, so the full URL exists before
        // Glide starts.
        runBlocking {
            var imgPrefix = ""
            val dbDeferred = CoroutineScope(Dispatchers.IO).async {
                DatabaseClient.getInstance(context).database.configDao().getEipx()
            }
            // If the query throws, the error is dropped and the URL is built from the CDN prefix
            // and picture alone.
            try {
                imgPrefix = dbDeferred.await()
            } catch (ex: Exception) {
            }
            val url = cdnPrefix + imgPrefix + messageItems[position].picture
            // The placeholder shows until the image has loaded.
            Glide.with(context.applicationContext).load(url).placeholder(R.mipmap.image_placeholder)
                .into(holder.profileImg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = EmailReadingItemsBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(view)
    }
}
