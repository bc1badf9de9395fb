/*
 * Binds each wait-list entry to a row showing the expert's name, the session type, a waiting time
 * or offline notice, a per-minute price, a photo, and the action buttons that fit the entry's
 * state. RecyclerView calls onCreateViewHolder to inflate the row and onBindViewHolder to fill it
 * from the entry at the holder's position in waitList. Prices start from rate fields specific to
 * the session type, fall back to general fields, and are then shaped by discount, factor,
 * emergency, low-price and free flags plus a stored first-session flag. Button taps go to
 * WaitListClickListener with an action code, and the info icon and the wait-time text open
 * showWaitingInfoDialog.
 */
package com.valmedor.adapter

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ItemChatWaitListBinding
import com.valmedor.fragments.ChatWaitClickListener
import app.puja.history.WaitListClickListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.WaitListDataModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The list passed in is kept as is, so any change to it must be followed by a notify call before
 * RecyclerView reads it again.
 */
class ChatWaitListAdapter(
    mContext: Context,
    mList: ArrayList<WaitListDataModel>,
    picBaseUrl: String,
    imageBaseUrl: String?,
    onChatWaitClickListener: ChatWaitClickListener,
) : RecyclerView.Adapter<ChatWaitListAdapter.ViewHolder>() {

    val context: Context = mContext
    val waitList: ArrayList<WaitListDataModel> = mList
    /**
     * Filled from imageBaseUrl and used as the first part of every photo URL built in
     * onBindViewHolder.
     */
    val picBaseUrl: String? = imageBaseUrl
    val onChatWaitClickListener: ChatWaitClickListener = onChatWaitClickListener
    /**
     * Read once when the adapter is built, so a later change to the CURRENCY_ID preference only
     * shows up in a new adapter. The value 1 picks the first symbol, and any other value,
     * including an unset preference, picks the dollar sign.
     */
    val currencySymbol: String = if (AppPref.getIntPref(mContext, "CURRENCY_ID") == 1) {
        "\u20b9"
    } else {
        "\$"
    }

    /**
     * Binds the row layout once per holder, so recycled rows reuse the same view references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemChatWaitListBinding.bind(view)
    }

    /**
     * Reuses the gift information layout with the waiting title and description. Tapping outside
     * the dialog or the close icon dismisses it, and each tap opens a new dialog.
     */
    fun showWaitingInfoDialog() {
        val layoutInflaterAndroid: LayoutInflater
        val giftDialog: AlertDialog
        val builder = AlertDialog.Builder(context, R.style.SheetDialog)
        layoutInflaterAndroid = LayoutInflater.from(context)
        val view = layoutInflaterAndroid.inflate(R.layout.gift_information_dialog, null)
        builder.setView(view)
        val title = view.findViewById(R.id.tv_title) as TextView
        val description = view.findViewById(R.id.tv_discription) as TextView
        val ivClose = view.findViewById(R.id.iv_close) as ImageView
        giftDialog = builder.create()

        title.text = context.getString(R.string.str_waiting_dialog_title)
        description.text = context.getString(R.string.str_waiting_dialog_discription)

        giftDialog.setCanceledOnTouchOutside(true)

        ivClose.setOnClickListener { giftDialog.dismiss() }

        giftDialog.show()

    }

    override fun getItemCount(): Int {
        return waitList.size
    }

    /**
     * Fills every part of the row on each call, because recycled holders still carry the state of
     * the entry they last showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Replaces the parameter with the holder's current absolute position, and every later
        // lookup in waitList uses this value.
        val position = holder.absoluteAdapterPosition

        val personalDetail = waitList[position].items
        // A missing items object or name gives an empty name instead of failing.
        val nameText = personalDetail?.let { it.edn?.trim() }?.toString() ?: ""
        val expertName: SpannableString = SpannableString(nameText)

        val context = this@ChatWaitListAdapter.context
        val binding = holder.binding

        binding.tvPsyName.text = expertName

        AppController.getInstance().logger.writeLog("img", waitList[position].imgUrl)
        val typeface = ResourcesCompat.getFont(context, R.font.pop_medium)

        // Resets the medium font here because the employee and acknowledged branches below switch
        // this view to the regular font.
        holder.binding.tvWaitTimeData.typeface = typeface

        // AUDIOCALL shares the call label with CALL, and an unknown type shows no label.
        var operationTypeText = when (waitList[position].operationType) {
            OperationType.CHAT.value -> "(${context.resources.getString(R.string.chat)})"
            OperationType.CALL.value -> "(${context.resources.getString(R.string.call)})"
            OperationType.AUDIOCALL.value -> "(${context.resources.getString(R.string.call)})"
            OperationType.VIDEOCALL.value -> "(${context.resources.getString(R.string.video_call)})"
            else -> ""
        }
        holder.binding.tvOperationType.text = operationTypeText

        // Only Online and Busy experts get a queue estimate, and every other status gets an
        // offline message matched to the session type.
        if (waitList[position].onlineStatus == PsyOnlineStatus.Online.value || waitList[position].onlineStatus == PsyOnlineStatus.Busy.value) {
            // A queue time below 1, including 0 or a negative value, shows the almost-there text
            // instead of a minute count.
            if (waitList[position].queueTime < 1) {
                val waitTime = "${context.resources.getString(R.string.wait_time)} " + context.resources.getString(R.string.almost_there)
                holder.binding.tvWaitTimeData.text = waitTime
            } else {
                val waitTime = "${context.resources.getString(R.string.wait_time)} " + context.resources.getString(R.string.wait_time_min, waitList[position].queueTime)
                holder.binding.tvWaitTimeData.text = waitTime
            }
        } else {
            val offlineText = when (waitList[position].operationType) {
                OperationType.CHAT.value -> context.resources.getString(R.string.str_wait_list_offline_chat)
                OperationType.CALL.value -> context.resources.getString(R.string.str_wait_list_offline_audio)
                OperationType.AUDIOCALL.value -> context.resources.getString(R.string.str_wait_list_offline_audio)
                OperationType.VIDEOCALL.value -> context.resources.getString(R.string.str_wait_list_offline_video)
                else -> context.resources.getString(R.string.str_wait_list_offline_audio)
            }
            holder.binding.tvWaitTimeData.text = offlineText
        }

            val finalPrice = holder.binding.busyTvCallCharges
            val oldPrice = holder.binding.busyTvCallChargesOld
            val tvFreePrice = holder.binding.busyTvCallChargesFree
            // A null operation type is priced as chat.
            val operationType = waitList[position].operationType ?: OperationType.CHAT.value

            // Any exception while pricing is only printed, so the price views then keep whatever
            // text they had before.
            try {
                oldPrice.setVisibility(View.GONE)
                var brt = 0.00
                var crt = 0.00
                var dnt = 0.00
                var overrideRateFactor = 0.0
                var isFactorEnabled = false
                var isFreeAvailable = false
                var emergencyChatFactor = 0.0
                var priceModifier = false
                var emergencyChat = false
                // With no items object, every rate stays 0.0 and every flag stays false.
                personalDetail?.let {
                    priceModifier = it.isLowPriceApplied
                    emergencyChat = it.isEmergencyChat
                    when {
                        operationType == OperationType.CHAT.value -> {
                            brt = it.chbrt ?: 0.0
                            dnt = it.chdnt ?: 0.0
                            crt = it.chrt ?: 0.0
                        }

                        operationType == OperationType.CALL.value -> {
                            brt = it.clbrt ?: 0.0
                            dnt = it.cldnt ?: 0.0
                            crt = it.clrt ?: 0.0
                        }
                        operationType == OperationType.AUDIOCALL.value -> {
                            brt = it.aclbrt ?: 0.0
                            dnt = it.acldnt ?: 0.0
                            crt = it.aclrt ?: 0.0
                        }
                        operationType == OperationType.VIDEOCALL.value -> {
                            brt = it.vclbrt ?: 0.0
                            dnt = it.vcldnt ?: 0.0
                            crt = it.vclrt ?: 0.0
                        }
                    }
                    // A type-specific rate of zero or less falls back to the general field. For
                    // example, a chat entry with chbrt 0 and brt 10 ends up with brt 10.
                    if (brt <= 0.0) {
                        brt = it.brt ?: 0.0
                    }
                    // Video calls never take the general dnt, so they only get a discount from
                    // vcldnt.
                    if (dnt <= 0.0 && operationType != OperationType.VIDEOCALL.value) {
                        dnt = it.dnt ?: 0.0
                    }
                    if (crt <= 0.0) {
                        crt = it.crt ?: 0.0
                    }
                    // Video calls never count as free, even when ifree is 1.
                    isFreeAvailable = operationType != OperationType.VIDEOCALL.value && it.ifree == 1
                    overrideRateFactor = it.overrideRateFactor ?: 0.0
                    isFactorEnabled = it.isFactorEnabled == true
                    if (emergencyChat) {
                        emergencyChatFactor = it.emergencyChatFactor
                        // Clamps the emergency factor to at least 1.0, so an emergency price is
                        // never below the base rate.
                        if (emergencyChatFactor < 1.0) {
                            emergencyChatFactor = 1.0
                        }
                    }

                }
                // Shared-preference flag that stops the override factor from giving a lower price
                // once a first session has been taken.
                val isFirstSessionTaken = SharedPrefUtil(context).getGenericBoolean("is_first_session_taken")
                // The factor only counts when it is both positive and enabled.
                val isFactorApplied = overrideRateFactor > 0 && isFactorEnabled
                var isDNTAvailable = dnt > 0
                // fall back to the regular rate when no discount or factor applies
                if ((!isDNTAvailable || emergencyChat) && (!isFactorApplied || isFirstSessionTaken) && !priceModifier) {
                    brt = crt
                }

                // Example: after the fallback, brt 20 with emergency factor 1.5 gives a rate of
                // 30, while a non-emergency entry keeps 20.
                val correctedRate = if (emergencyChat) brt * emergencyChatFactor else brt
                val tempBrt = StringUtils.formatPrice(context, correctedRate.toDouble())

                val info: SpannableStringBuilder = SpannableStringBuilder()
                val p = ("$currencySymbol$tempBrt")
                // With no discount and no factor that applies, or for free or emergency entries,
                // the price is wrapped in the per-minute string. Otherwise the bare symbol and
                // amount are used.
                if ((!isDNTAvailable && (!isFactorApplied || isFirstSessionTaken)) || isFreeAvailable || emergencyChat) {
                    info.append(
                        context.resources.getString(R.string.charges_min, p)
                    )
                } else {
                    info.append(p)
                }
                // Finds where the price text sits inside the formatted string so only that part is
                // bolded.
                val pBoldStart = info.indexOf(p)
                val pBoldEnd = info.indexOf(p) + p.length

                // Discounted or factor-priced entries that aren't free pass the corrected rate and
                // crt to buildStrikethroughPrice. All others show info with the price in bold.
                if (((isDNTAvailable && emergencyChat.not()) || (isFactorApplied && isFirstSessionTaken.not())) && isFreeAvailable.not()) {
                    finalPrice.setText(UtilsKotlin.buildStrikethroughPrice(context, currencySymbol, correctedRate, crt))
                } else {
                    info.setSpan(
                        StyleSpan(Typeface.BOLD),
                        pBoldStart,
                        pBoldEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    finalPrice.setText(info)
                }

                // The low-price offer replaces the text set just above, using tmpOfferPrice (0.0
                // if missing), except for emergency entries and video calls.
                if (priceModifier && !emergencyChat && operationType != OperationType.VIDEOCALL.value) {
                    val offerPrice = personalDetail?.tmpOfferPrice ?: 0.0
                    val spannableInfo = UtilsKotlin.buildStrikethroughPrice(
                        context,
                        currencySymbol,
                        correctedRate,
                        offerPrice
                    )
                    finalPrice.text = spannableInfo
                }
                // The strike flag is added on every bind and never cleared, so this view always
                // draws struck-through text.
                tvFreePrice.paintFlags = tvFreePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvFreePrice.text = info
            } catch (e: Exception) {
                e.printStackTrace()
            }

        val dflt = binding.busyLlFreeMinCall
        val llFreeVCPrice = binding.busyCallCharges
        // A free video-call entry shows the video-call price block. Other free entries show the
        // free-minutes block, and entries that aren't free always show the price block.
        if (waitList[position].items?.ifree == 1) {
            val operationText = waitList[position].operationType
                ?: OperationType.CHAT.value
            if (operationText == OperationType.VIDEOCALL.value) {
                llFreeVCPrice.visibility = View.VISIBLE
                dflt.visibility = View.GONE
            }
            else {
                dflt.visibility = View.VISIBLE
                llFreeVCPrice.visibility = View.GONE
            }

        } else {
            dflt.visibility = View.GONE
            llFreeVCPrice.visibility = View.VISIBLE
        }

        // Blocks the calling thread until the config prefix has been read on the IO dispatcher, so
        // the image load below always sees the read result or the initial value.
        runBlocking {
            var psyImageUrl: String? = ""
            try {

                //getting config data from database
                val apiData = CoroutineScope(Dispatchers.IO).async {
                    // Reads the image path prefix from the config table of the local database.
                    DatabaseClient.getInstance(context).appDatabase.configDao().getEipx()
                }

                psyImageUrl = apiData.await()
            } catch (e: Exception) {
                // A failed read is only printed, and the prefix keeps its initial value.
                e.printStackTrace()
            }
            // The photo URL is the adapter base URL, then the config prefix, then the entry's own
            // image path. A failed or missing image shows the placeholder.
            val imgPath = picBaseUrl + psyImageUrl + waitList[position].imgUrl
            Glide.with(context.applicationContext).load(imgPath).placeholder(R.drawable.ic_placeholder_new)
                .error(R.drawable.ic_placeholder_new).dontAnimate().into(holder.binding.ivPsyImg)
        }

        holder.binding.apply {
            val isArchivedExpert = waitList[position].isArchivedExpert
            val isEmp = waitList[position].isUtcMark
            // Archived experts get only the answer button and the availability text, with the
            // name, rate and waiting-time sections hidden.
            if (isArchivedExpert) {
                tvAvailableAstro.visibility = View.VISIBLE
                btnAnswer.visibility = View.VISIBLE
                btnAccept.visibility = View.GONE
                btnDecline.visibility = View.GONE
                llPsyNameRate.visibility = View.GONE
                llWaitingTime.visibility = View.GONE
                val updatedText = context.getString(R.string.str_online_archive_astro_content, expertName)
                tvAvailableAstro.text = updatedText
                // Only the first row gets the archive background. Later archived rows use the
                // normal wait-list background.
                if (position == 0) {
                    root.background = context.resources.getDrawable(R.drawable.chat_archive_bg)
                } else {
                    root.background = context.resources.getDrawable(R.drawable.chat_wait_list_bg)
                }
            }
           else {
                tvAvailableAstro.visibility = View.GONE
                btnAnswer.visibility = View.GONE
                // These defaults are set before the sub-branches so a recycled row never keeps the
                // archived layout.
                btnAccept.visibility = View.VISIBLE
                llPsyNameRate.visibility = View.VISIBLE
                llWaitingTime.visibility = View.VISIBLE
                val updatedText = when (waitList[position].operationType) {
                    OperationType.CHAT.value -> context.getString(R.string.str_now_available_astro_content, expertName)
                    OperationType.VIDEOCALL.value -> context.getString(R.string.str_now_available_for_video_astro_content, expertName)
                    else -> context.getString(R.string.str_now_available_for_audio_astro_content, expertName)
                }
                tvAvailableAstro.text = updatedText

                // Rows marked by isUtcMark show an enabled accept button whose label and request
                // text follow the operation type. They also replace the wait-time text set
                // earlier.
                if (isEmp) {
                    btnDecline.visibility = View.GONE
                    btnAccept.visibility = View.VISIBLE
                    llPsyNameRate.visibility = View.VISIBLE
                    llWaitingTime.visibility = View.VISIBLE
                    tvAvailableAstro.visibility = View.GONE
                    val typeface = ResourcesCompat.getFont(context, R.font.pop_regular)

                    holder.binding.tvWaitTimeData.typeface = typeface

                    tvWaitTimeData.text =
                        when (waitList[position].operationType) {
                            OperationType.CHAT.value -> context.getString(R.string.accept_chat_request, expertName)
                            OperationType.VIDEOCALL.value -> context.getString(R.string.accept_vc_request, expertName)
                            else -> context.getString(R.string.accept_ac_request, expertName)
                        }

                    btnAccept.setTextColor(Color.parseColor("#5BBE2A"))
                    btnAccept.isEnabled = true
                    btnAccept.text = when (waitList[position].operationType) {
                        OperationType.VIDEOCALL.value -> context.resources.getString(R.string.str_accept_video)
                        OperationType.AUDIOCALL.value -> context.resources.getString(R.string.str_accept_audio)
                        else -> context.resources.getString(R.string.str_accept_chat)
                    }

                } else if (waitList[position].let { it.isExpertAcknowledge && (it.onlineStatus == PsyOnlineStatus.Online.value || it.onlineStatus == PsyOnlineStatus.Busy.value)}) {
                    // An expert who has acknowledged and is Online or Busy shows a disabled
                    // waiting button and the chat-initiated text in place of the wait time.
                    btnDecline.visibility = View.GONE
                    llPsyNameRate.visibility = View.VISIBLE
                    llWaitingTime.visibility = View.VISIBLE
                    tvAvailableAstro.visibility = View.GONE
                    tvWaitTimeData.typeface = ResourcesCompat.getFont(context, R.font.pop_regular)
                    tvWaitTimeData.text = context.getString(R.string.chat_initiated)
                    btnAccept.setTextColor(Color.parseColor("#BBBBBB"))
                        btnAccept.isEnabled = false
                        btnAccept.text = context.resources.getString(R.string.waiting_str)
                } else {
                    // In every other case the row offers decline instead of accept.
                    btnDecline.visibility = View.VISIBLE
                    btnAccept.visibility = View.GONE
                    llPsyNameRate.visibility = View.VISIBLE
                    llWaitingTime.visibility = View.VISIBLE
                    tvAvailableAstro.visibility = View.GONE
                }
                root.background = context.resources.getDrawable(R.drawable.chat_wait_list_bg)
            }

        }
        // The listeners are attached on every bind. Each WaitListClickListener gets the adapter,
        // the holder and an action code: 0 for answer, 1 for decline and 2 for accept.
        holder.binding.apply {
            btnAnswer.setOnClickListener(WaitListClickListener(this@ChatWaitListAdapter, holder, 0))
            btnDecline.setOnClickListener(WaitListClickListener(this@ChatWaitListAdapter, holder, 1))
            tvWaitTimeData.setOnClickListener {
                showWaitingInfoDialog()
            }
            icInfo.setOnClickListener {
                showWaitingInfoDialog()
            }
            btnAccept.setOnClickListener(WaitListClickListener(this@ChatWaitListAdapter, holder, 2))

        }
    }


    /**
     * Inflates without attaching to the parent, so RecyclerView can add the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_wait_list, parent, false)
        return ViewHolder(view)
    }
}
