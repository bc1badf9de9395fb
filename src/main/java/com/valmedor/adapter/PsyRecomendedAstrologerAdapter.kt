/*
 * Binds a list of expert items, and a parallel list of PsychicAdapterValue entries read at the
 * same index, into rows of one layout. Each row shows the expert's name, status buttons, a price
 * line and a photo loaded with Glide. Row and button taps are passed to ClickHandler and
 * RecommendedAstrologerClickListener objects that receive this adapter. onChatClick is the chat
 * path: it logs the choice with CleverTap, then either shows a block or no-network dialog or hands
 * the item to the activity's onInitiateChat. Both lists must stay the same length and order,
 * because binding indexes adapterValues with the item's position.
 */
package com.valmedor.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.RecomendedAstrologersItemBinding
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import app.click2.ClickHandler
import app.puja.history.RecommendedAstrologerClickListener

/**
 * Lists recommended experts for GarlaNixActivity. Each row shows online status, price and
 * a free badge. Null entries in items take a row but are never bound. Call init() before binding,
 * because the test-user check reads isTestUser with !!.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class PsyRecomendedAstrologerAdapter(context: GarlaNixActivity,
                                     items: ArrayList<Items?>, arrAdapterValues: ArrayList<PsychicAdapterValue?>,
                                     onInitiateChat: GarlaNixActivity,
                                     profileNavigation: GarlaNixActivity) :
    RecyclerView.Adapter<PsyRecomendedAstrologerAdapter.VH>() {
    /**
     * Fixed at "freeConsult", so the freeService check in onBindViewHolder never matches and the
     * price row is always made visible.
     */
    val from: String = "freeConsult"
    val context: GarlaNixActivity
    val items: ArrayList<Items?>
    val adapterValues: ArrayList<PsychicAdapterValue?>
    var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Stays null until init() reads the IS_TEST_USER preference, which defaults to false when
     * unset.
     */
    var isTestUser: Boolean? = null

    val onInitiateChat: GarlaNixActivity
    var cleverTapEvent: CleverTapTrackingEvent? = null
    /**
     * Starts empty and is prepended to each expert's price text when a row is bound.
     */
    var currency: String = ""
    /**
     * Passed to CleverTap as the source of the chat selection in onChatClick.
     */
    val connectFrom = Constants.garlaNixOfferKey
    /**
     * A val fixed to OfferType.None.value, so the offer branch in onBindViewHolder always compares
     * against that same value.
     */
    val offerType: Int? = OfferType.None.value

    init {
        this.context = context
        this.items = items
        this.adapterValues = arrAdapterValues
        this.onInitiateChat = onInitiateChat
        PsyRecomendedAstrologerAdapter::class.simpleName
        ExpertFeatureType.CHAT.value
    }

    /**
     * The null checks keep repeated calls from replacing helpers that already exist, while
     * isTestUser is reread on every call.
     */
    fun init() {
        if (sharedPrefUtil == null) sharedPrefUtil = SharedPrefUtil(context)
        if (cleverTapEvent == null) cleverTapEvent = CleverTapTrackingEvent(context)
        AppPref.getIntPref(context, "CURRENCY_ID")
        isTestUser =
            context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getBoolean("IS_TEST_USER", false);
        AppPref.getBooleanPref(context, "is_logged_in")
    }


    /**
     * Uses the expert's eid as the row id. Any exception, such as a null item, falls back to
     * RecyclerView's default id.
     */
    override fun getItemId(position: Int): Long {
        return try {
            val item = items[position]
            item!!.eid.toLong()
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Null items get type 1 and others type 0, but onCreateViewHolder ignores the type and
     * inflates the same layout for both.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item == null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            RecomendedAstrologersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Shadows the parameter with the holder's current position, and all later lookups into
        // items and adapterValues use it.
        val position = holder.absoluteAdapterPosition
        val item = items[position]
        if (item != null) {
            if (!from.equals("freeService", ignoreCase = true)) {
                holder.binding.llPrice.visibility = View.VISIBLE
            }

            val ost = item.ost
            // Keeps only the Online and Busy codes and turns any other ost value into Unavailable.
            // For example, an ost matching neither code is shown as offline.
            val onlineStatus =
                if (ost == PsyOnlineStatus.Online.value) PsyOnlineStatus.Online.value else if (ost == PsyOnlineStatus.Busy.value) PsyOnlineStatus.Busy.value else PsyOnlineStatus.Unavailable.value
            when (PsyOnlineStatus.forValue(onlineStatus)) {
                PsyOnlineStatus.Online -> {
                    holder.binding.enableChat.visibility = View.VISIBLE
                    holder.binding.disableChat.visibility = View.GONE
                    holder.binding.disableCall.visibility = View.GONE
                    holder.binding.offlineStatus.visibility = View.GONE
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_green)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorOnline
                        )
                    )
                }

                PsyOnlineStatus.Busy -> {
                    holder.binding.enableChat.visibility = View.GONE
                    holder.binding.disableChat.visibility = View.VISIBLE
                    holder.binding.disableCall.visibility = View.GONE
                    holder.binding.offlineStatus.visibility = View.GONE
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_red)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBusy
                        )
                    )
                }

                PsyOnlineStatus.Unavailable -> {
                    holder.binding.enableChat.visibility = View.GONE
                    holder.binding.disableChat.visibility = View.GONE
                    holder.binding.disableCall.visibility = View.GONE
                    holder.binding.offlineStatus.visibility = View.VISIBLE
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_offline_status)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorOffline
                        )
                    )
                }

                else -> {
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_red)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBusy
                        )
                    )
                }
            }
            // test experts are only shown to test users
            holder.binding.root.visibility = View.VISIBLE
            // The root is set back to VISIBLE first because holders are recycled. Without that
            // reset, a row hidden for a test expert would stay hidden when reused for a normal
            // one. A row is hidden only when ite is 1 and isTestUser is false.
            val ite = items[position]?.ite
            if (ite != null) {
                if (ite == 1) {
                    if (isTestUser!!) {

                        holder.binding.root.visibility = View.VISIBLE
                    } else {
                        holder.binding.root.visibility = View.GONE
                    }
                }
            }
            holder.binding.name.text = items[position]?.edn?.trim()
            if (offerType != null && offerType == OfferType.PurchaseOffer.value) {
                if (items[position] != null && items[position]!!.ifree == 1) {

                    holder.binding.free.visibility=View.GONE

                } else {
                    holder.binding.free.visibility = View.GONE
                }
            } else {
                // A selected adapter value shows the free badge and strikes through the price.
                // Otherwise the strike flag is masked out with inv(), because a recycled view
                // keeps the paint flags from its last bind.
                if (adapterValues[position] != null && adapterValues[position]!!.selected) {
                    holder.binding.free.visibility = View.VISIBLE
                    holder.binding.charges.paintFlags =
                        holder.binding.charges.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    holder.binding.free.visibility = View.GONE
                    holder.binding.charges.paintFlags =
                        holder.binding.charges.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
            // The whole row reports taps to ClickHandler along with the mapped status and the
            // bound item.
            holder.itemView.setOnClickListener(
                ClickHandler(
                    this,
                    onlineStatus,
                    14, item
                )
            )
            

            // This pass runs after the first one, so its visibility settings are the ones that
            // remain. It uses the status mapped above.
            holder.binding.enableCall.visibility=View.GONE

            val psyOnlineStatus = PsyOnlineStatus.forValue(onlineStatus)
            when (psyOnlineStatus) {
                PsyOnlineStatus.Online -> {
                    holder.binding.enableChat.visibility = View.VISIBLE
                    holder.binding.disableChat.visibility = View.GONE
                    holder.binding.disableCall.visibility = View.GONE
                    holder.binding.offlineStatus.visibility = View.GONE
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_green)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorOnline
                        )
                    )
                }

                PsyOnlineStatus.Busy -> {
                    holder.binding.enableChat.visibility = View.GONE
                    holder.binding.disableChat.visibility = View.VISIBLE
                    holder.binding.disableCall.visibility = View.GONE
                    holder.binding.offlineStatus.visibility = View.GONE
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_red)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBusy
                        )
                    )
                }

                PsyOnlineStatus.Unavailable -> {
                    holder.binding.enableChat.visibility = View.GONE
                    holder.binding.disableChat.visibility = View.GONE
                    holder.binding.disableCall.visibility = View.GONE
                    holder.binding.offlineStatus.visibility = View.VISIBLE
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_offline_status)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorOffline
                        )
                    )
                }

                else -> {
                    holder.binding.statusBadge.setImageResource(R.drawable.ic_circle_red)
                    holder.binding.ivDotAnimation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBusy
                        )
                    )
                }
            }
            // adapterValues must have a non-null entry at every position whose item is non-null,
            // or the !! throws here. With an empty currency and a description of "20", charges is
            // "20".
            val charges = currency + adapterValues[position]!!.description.toString()
            // The spans below cover characters 0 up to charges.length. They only land on the price
            // if the charges_min format puts the price at the start of the string.
            val spanString = SpannableString(context.getString(R.string.charges_min, charges))
            // This reads the free badge visibility set earlier in this bind, so it must stay after
            // that block. Only a row without the badge gets the larger, bold, black price.
            if (holder.binding.free.visibility == View.GONE) {
                spanString.setSpan(
                    RelativeSizeSpan(1.2f),
                    0,
                    charges?.length?: 0,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                ) // set size
                spanString.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, charges?.length?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)


                spanString.setSpan(StyleSpan(Typeface.BOLD), 0, charges?.length?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            holder.binding.charges.text = spanString

            // A non-blank spannedText replaces the formatted price and its spans. spannedText must
            // be non-null here, or the !! throws.
            if (adapterValues[position]!!.spannedText!!.trim().isNotEmpty()) {
                holder.binding.charges.text = adapterValues[position]!!.spannedText
            }
            // The try also catches a null detail, because the !! is inside it. In that case the
            // previous image stays in the recycled view.
            try {
                val detailImage = adapterValues[position]!!.detail!!
                // A URL containing "null" cancels any pending Glide request on the view before
                // setting the placeholder, so a late load from an earlier bind cannot overwrite
                // it.
                if (detailImage.contains("null")) {
                    Glide.with(context.applicationContext).clear(holder.binding.psyImg)
                    holder.binding.psyImg.setImageResource(R.drawable.ic_placeholder_new)
                } else {
                    // Using the application context ties the request to the application's
                    // lifecycle instead of the activity's. DiskCacheStrategy.ALL caches both the
                    // source and the transformed image.
                    Glide.with(context.applicationContext)
                        .load(detailImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_new)
                        .error(R.drawable.ic_placeholder_new)
                        .dontAnimate()
                        .into(holder.binding.psyImg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            holder.binding.enableCall.setOnClickListener(
                ClickHandler(
                    onlineStatus,
                    holder, this
                )
            )
            // Each chat-state button gets its own code (0, 1 or 2) so the shared listener class
            // can tell which one was tapped.
            holder.binding.enableChat.setOnClickListener(RecommendedAstrologerClickListener(0, holder, this))
            holder.binding.disableChat.setOnClickListener(RecommendedAstrologerClickListener(1, holder, this))
            holder.binding.offlineStatus.setOnClickListener(RecommendedAstrologerClickListener(2, holder, this))

        }
    }


    /**
     * The holder must still be bound to an adapter position when this runs, since that position
     * indexes items directly.
     */
    fun onChatClick(holder: VH) {
        Constants.noSelectionIndex = -1
        val position = holder.absoluteAdapterPosition
        val item = items[position]
        // Tracking sits in its own try so a failure there cannot stop the chat flow below. -1 is
        // sent as the status when the item is null.
        try {
            cleverTapEvent?.trackExpertSelected(
                item, OperationType.CHAT.value,
                connectFrom, item?.ost ?: -1
            )
        } catch (e: Exception) {
            e.message
        }


        // to block the chat
        if (items.size > 0 && items[holder.absoluteAdapterPosition]!!.ibc) {
            var userBlock =
                items[holder.absoluteAdapterPosition]
            val message = context.getString(R.string.user_block_chat, userBlock?.edn)
            showMessageDialog(context, message)
        } else {
            // The network is checked before handing off, so onInitiateChat is only called while a
            // connection is reported. Otherwise a titled no-internet dialog is shown.
            if (isNetworkAvailable(context)) {

                //to check there is records exist or not and then click on record item
                if (items.size > 0) {
                    items[holder.absoluteAdapterPosition]?.let { onInitiateChat.onInitiateChat(it) }
                }
            } else {
                val title = context.getString(R.string.no_internet_title)
                val message = context.getString(R.string.no_internet_desc)
                showTitledMessageDialog(context, title, message)
            }
        }
    }

    class VH(val binding: RecomendedAstrologersItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
