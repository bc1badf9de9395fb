/*
 * Binds each psychic entry, together with the display value at the same position in
 * arrAdapterValues, into a dashboard row showing name, category, photo, rate text and one of three
 * availability labels. onBindViewHolder loads the photo through Glide, sets rate and
 * strike-through visibility, builds the styled rate in setChargeText and picks the label in
 * applyOnlineStatus. Label taps go through onItemClick, which throttles clicks, checks the chat
 * flag and the network, then passes the item to the Dashboard's onInitiateChat. Both lists are
 * indexed by the same position, so they need the same order and length.
 */
package com.valmedor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.activities.BaseActivity
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.databinding.DashboardPsychicListItemBinding
import com.valmedor.fragments.Dashboard
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StaticVars
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

class DashboardPsychicAdapter(val context: Context, private val items: ArrayList<Items?>, private val arrAdapterValues: ArrayList<PsychicAdapterValue?>, private val onInitiateChat: Dashboard, profileNavigation: Dashboard) : RecyclerView.Adapter<DashboardPsychicViewHolder>() {

    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Prepended to both charge strings in setChargeText.
     */
    private var prefix = ""
    /**
     * Set once at construction; onBindViewHolder compares it with the call values to choose the
     * chatLabel text.
     */
    private val chatFeatureValue = ExpertFeatureType.CHAT.value

    /**
     * Maps item.ost to Online, Busy or Unavailable, with any other value, null included, treated
     * as Unavailable, then shows exactly one of the three labels. Busy reuses messageLabel, giving
     * it the chat text and enabling it. The mapped value is returned so onBindViewHolder can gate
     * the row tap on it.
     */
    private fun applyOnlineStatus(
        item: Items,
        holder: DashboardPsychicViewHolder
    ):Int {
        val onlineStatus = if (item.ost == PsyOnlineStatus.Online.value) {
            PsyOnlineStatus.Online.value
        } else if (item.ost == PsyOnlineStatus.Busy.value) {
            PsyOnlineStatus.Busy.value
        } else {
            PsyOnlineStatus.Unavailable.value
        }
        when (PsyOnlineStatus.forValue(onlineStatus)) {
            PsyOnlineStatus.Online -> {
                holder.chatLabel.visibility = View.VISIBLE
                holder.messageLabel.visibility = View.GONE
                holder.offlineStatus.visibility = View.GONE
            }
            PsyOnlineStatus.Busy -> {
                holder.chatLabel.visibility = View.GONE
                holder.messageLabel.visibility = View.VISIBLE
                holder.offlineStatus.visibility = View.GONE

                holder.messageLabel.text=context.resources.getString(R.string.chat)
                holder.messageLabel.isEnabled=true
            }
            else -> {
                holder.chatLabel.visibility = View.GONE
                holder.messageLabel.visibility = View.GONE
                holder.offlineStatus.visibility = View.VISIBLE
            }
        }
        return onlineStatus
    }

    /**
     * The position is read when the tap happens, not at bind time, so a row that moved resolves to
     * its current item, and NO_POSITION (-1) gives null from getOrNull, so no chat starts. While
     * Constants.isChatOpen is set, only the banned-IP message is shown.
     */
    private fun onItemClick(holder: DashboardPsychicViewHolder) {
        if (!CheckButtonClick.isClickTooSoon()) {
            if (Constants.isChatOpen) {
                CustomMessageAlertDialog(context).showMessageDialog(
                    "",
                    context.resources.getString(R.string.msg_for_banned_ip)
                )
                return
            }
            if (context.isNetworkAvailable()) {
                if (items.size > 0) {
                    Constants.noSelectionIndex = -1
                    val item = items.getOrNull(holder.absoluteAdapterPosition)
                    if (item != null) {
                        onInitiateChat.onInitiateChat(item)
                    }
                }
            } else {
                val title = context.getString(R.string.no_internet_title)
                val message = context.getString(R.string.no_internet_desc)
                showTitledMessageDialog(context, title, message)
            }
        }
    }

    /**
     * psyRateFree always shows the plain charge, while psyRate shows the subtitle when there is
     * one and the charge otherwise. For chargePerMin "1.99" and subTitle "0.99", psyRateFree gets
     * the formatted 1.99, which onBindViewHolder strikes through, and psyRate gets the formatted
     * 0.99. The size, colour and bold spans cover the first charges2.length characters of the
     * formatted string.
     */
    private fun setChargeText(holder: DashboardPsychicViewHolder, chargePerMin: String, subTitle: String) {
        val charges: String = prefix + chargePerMin
        val charges2 = if (subTitle.isNotEmpty()) {
            prefix + subTitle
        } else {
            charges
        }
        val rateText = SpannableString(context.getString(R.string.charges_min, charges2))

        holder.psyRateFree.text = context.getString(R.string.charges_min, charges)

        val largeTextSize = RelativeSizeSpan(1.2f)
        rateText.setSpan(largeTextSize, 0, charges2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Convert the color to an integer
        val colorInt = Color.parseColor("#FFD200")
        val goldColor = ForegroundColorSpan(colorInt)
        rateText.setSpan(goldColor, 0, charges2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Apply the StyleSpan for Bold
        val boldSpan = StyleSpan(Typeface.BOLD)
        rateText.setSpan(boldSpan, 0, charges2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        holder.psyRate.text = rateText
    }

    /**
     * An empty list reports StaticVars.defaultLimit rows, which onBindViewHolder leaves unbound as
     * blank rows. A non-empty list writes its size into defaultLimit, so 8 items that are later
     * cleared show 8 blank rows.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) {
            StaticVars.defaultLimit = items.size
            items.size
        } else { StaticVars.defaultLimit }
    }

    /**
     * Any exception, such as an empty list or a null slot at this position, falls back to the base
     * id.
     */
    override fun getItemId(position: Int): Long {
        return try {
            items[position]!!.eid.toLong()
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }

    /**
     * Type 0 marks a real item and type 1 an empty list or null slot; onCreateViewHolder inflates
     * the same layout for both.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty() && items[position] != null) 0 else 1
    }

    /**
     * The body reads by holder.absoluteAdapterPosition rather than position. The whole body sits
     * in a try, so a failure partway, such as a missing adapter value, leaves the row partly bound
     * and prints the trace.
     */
    override fun onBindViewHolder(holder: DashboardPsychicViewHolder, position: Int) {
        try {
            if (items.isEmpty()) return
            val item = items[holder.absoluteAdapterPosition] ?: return
            if(chatFeatureValue==ExpertFeatureType.CALL.value || chatFeatureValue==ExpertFeatureEnum.AUDIOCALL.value){
                holder.chatLabel.text=context.resources.getString(R.string.call)
            }else{
                holder.chatLabel.text=context.resources.getString(R.string.chat)
            }
            holder.psyName.text = item.edn
            // Looks up the category by id, and shows an empty text when no category matches.
            holder.psyCategory.text =
                BaseActivity.getCategoryList.firstOrNull { it.id == item.ctid }?.name ?: ""
            try {
                // A detail containing "null" anywhere counts as no photo. The pending Glide
                // request is cleared so that an earlier load on this recycled view cannot
                // overwrite the placeholder.
                if (arrAdapterValues[holder.absoluteAdapterPosition]!!.detail.contains("null")) {
                    Glide.with(context.applicationContext).clear(holder.psyImage)
                    holder.psyImage.setImageResource(R.drawable.ic_placeholder_new)
                } else {
                    Glide.with(context.applicationContext)
                        .load(arrAdapterValues[holder.absoluteAdapterPosition]!!.detail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .placeholder(R.mipmap.photo_placeholder)
                        .centerCrop()
                        .error(R.mipmap.photo_placeholder)
                        .into(holder.psyImage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // These defaults are reset on every bind because recycled views keep the state from
            // their last row.
            holder.psyRate.visibility = View.VISIBLE
            holder.freeLabel.visibility = View.GONE
            // A non-blank subtitle means a reduced rate, so the original rate is shown struck
            // through.
            if (arrAdapterValues[holder.absoluteAdapterPosition]!!.subtitle.trim().isNotEmpty()) {
                holder.psyRateFree.visibility = View.VISIBLE
                holder.psyRateFree.paintFlags =
                    (holder.psyRateFree.paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val adapterValue = arrAdapterValues[holder.absoluteAdapterPosition]
                // A selected value hides the rate and shows the free label over the struck-through
                // original.
                if(adapterValue!=null && adapterValue.selected){
                    holder.psyRateFree.visibility = View.VISIBLE
                    holder.psyRateFree.paintFlags =
                        (holder.psyRateFree.paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG

                    holder.psyRate.visibility = View.GONE
                    holder.freeLabel.visibility = View.VISIBLE
                }else{
                    // INVISIBLE keeps the row's layout space, and the strike flag is cleared so
                    // that a recycled row does not keep it.
                    holder.psyRateFree.visibility = View.INVISIBLE
                    holder.psyRateFree.paintFlags =
                        (holder.psyRateFree.paintFlags) and (Paint.STRIKE_THRU_TEXT_FLAG).inv()
                }
            }
            val updatedChargePerMin=arrAdapterValues[holder.absoluteAdapterPosition]!!.description

            val updatedSubTitle=arrAdapterValues[holder.absoluteAdapterPosition]!!.subtitle
            setChargeText(
                holder,
                updatedChargePerMin,
                updatedSubTitle
            )
            val onlineStatus=applyOnlineStatus(item, holder)

            // onlineStatus is captured at bind time. A row tap starts a chat only when the status
            // was online, and it skips the click throttle and the network check that label taps
            // use.
            holder.itemView.setOnClickListener {
                if (onlineStatus == PsyOnlineStatus.Online.value) {
                    onInitiateChat.onInitiateChat(item)
                }
            }
            holder.chatLabel.setOnClickListener { onItemClick(holder) }
            holder.messageLabel.setOnClickListener { onItemClick(holder) }
            holder.offlineStatus.setOnClickListener { onItemClick(holder) }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * viewType is ignored, so null-slot rows get the same layout as real rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardPsychicViewHolder {
        val itemBinding = DashboardPsychicListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DashboardPsychicViewHolder(itemBinding)
    }


}
