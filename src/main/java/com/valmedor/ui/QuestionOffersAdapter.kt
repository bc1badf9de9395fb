/*
 * Binds each psychic offer to a row with the offerer's name, a relative time, the offer text, a
 * formatted charge and a profile image. The offer's ofst value decides which one of four status
 * labels is visible. The image URL joins three parts: a prefix from shared preferences, a path
 * prefix read from the Room config DAO, and the offerer's picture path. The DAO read runs on
 * Dispatchers.IO, while runBlocking holds the binding thread until it returns. Taps on the hire
 * label go to AdapterClickListener with code 13 and this adapter.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.bumptech.glide.Glide
import com.valmedor.activities.QuestionRepliesActivity
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.QuestionRepliesItemBinding
import com.valmedor.model.response.PsychicOfferViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.TimeAgo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class QuestionOffersAdapter(
    val context: QuestionRepliesActivity,
    val messageItems: ArrayList<PsychicOfferViewModel>,
    onItemClick: QuestionRepliesActivity,
    val sourceType: Int,
) : RecyclerView.Adapter<QuestionOffersAdapter.ViewHolder>() {
    /**
     * Set once in init from the onItemClick argument, which is the same activity type as context.
     */
    val clickListener: QuestionRepliesActivity

    /**
     * Caches the binding's views once per holder so each bind reuses them instead of going back to
     * the binding.
     */
    class ViewHolder(view: QuestionRepliesItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val name: TextView = view.name
        val time: TextView = view.time
        val offerTxt: TextView = view.offerTxt
        val charge: TextView = view.charge
        val hireMe: TextView = view.hireMe
        val hired: TextView = view.hired
        val profileImg: ImageView = view.profileImg
        val served: TextView = view.served
        val expired: TextView = view.expired
    }

    override fun getItemCount(): Int {
        return this.messageItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name?.setText(messageItems[position].offeredBy.displayName)
        // The timestamp is turned into a Long before formatting; if it is null, the safe calls
        // pass null to setText.
        holder.time?.setText(
            messageItems[position].timestamp?.toLong()?.let { TimeAgo.formatTimestamp(it) })
        holder.offerTxt?.setText(messageItems[position].desc)
        // The charge is formatted as a string together with sourceType and the activity context.
        holder.charge?.setText(
            StringUtils.formatCharge(
                context,
                sourceType,
                messageItems[position].chg.toString()
            )
        )
        val expired = holder.expired
        val hired = holder.hired
        var served = holder.served
        var hireMe = holder.hireMe
        // Mapping: ofst 4 shows served, 3 shows hired, 5 shows expired, and null or any other
        // value shows hireMe. For example, ofst = 3 passes the first test (3 != 4) and fails the
        // second, so only hired is shown. Every branch sets all four views because recycled rows
        // would otherwise keep the previous row's labels.
        if (messageItems[position].ofst == null || messageItems[position].ofst != 4) {
            if (messageItems[position].ofst == null || messageItems[position].ofst != 3) {
                if (messageItems[position].ofst == null || messageItems[position].ofst != 5) {
                    served.visibility = View.GONE
                    hireMe.visibility = View.VISIBLE
                    hired.visibility = View.GONE
                    expired.visibility = View.GONE
                } else {
                    expired.visibility = View.VISIBLE
                    served.visibility = View.GONE
                    hireMe.visibility = View.GONE
                    hired.visibility = View.GONE
                }
            } else {
                served.visibility = View.GONE
                hireMe.visibility = View.GONE
                hired.visibility = View.VISIBLE
                expired.visibility = View.GONE
            }
        } else {
            served.visibility = View.VISIBLE
            hireMe.visibility = View.GONE
            hired.visibility = View.GONE
            expired.visibility = View.GONE
        }
        // Read again on every bind.
        val genericString: String = SharedPrefUtil(context).getString("CDN_PREFIX")
        var eipx: String? = ""
        // runBlocking blocks the calling thread, normally the main thread during binding, until
        // the DAO query on the IO dispatcher finishes.
        runBlocking {
            // The image path prefix is read from the local config database off the main thread
            val picUrl = CoroutineScope(Dispatchers.IO).async {
                DatabaseClient.getInstance(context).appDatabase.configDao().eipx
            }
            try {
                // await rethrows any exception thrown inside the async block, so a failed query is
                // caught here.
                eipx = picUrl.await()
            } catch (e: Exception) {
                // On failure the empty prefix is kept
            }
            // URL = CDN_PREFIX, then eipx, then the picture path, joined with no separators added.
            val stringBuilder = StringBuilder()
            stringBuilder.append(genericString)
            stringBuilder.append(eipx)
            stringBuilder.append(messageItems[position].offeredBy.picture)
            // Glide is given the application context, so the request is not tied to the activity's
            // lifecycle. The placeholder shows until the image loads, and dontAnimate skips the
            // transition.
            Glide.with(context.applicationContext)
                .load(stringBuilder.toString())
                .placeholder(R.mipmap.image_placeholder)
                .dontAnimate().into(holder.profileImg)
        }
        // The position is captured at bind time, so it is updated only when the row is bound
        // again.
        hireMe.setOnClickListener(AdapterClickListener(position, 13, this))
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(this.context)
        return ViewHolder(
            QuestionRepliesItemBinding.inflate(
                from,
                parent,
                false
            )
        )
    }

    init {
        this.clickListener = onItemClick
    }
}
