/*
 * Binds expert cards from two parallel lists. items holds each expert's data, and arrAdapterValues
 * at the same index holds the precomputed hint, price text, discount, image URL and selection
 * flags. A non-null item shows either the full expert card or, when isFirstGarlaNix is set, a
 * first-free-consultation card; null items are left unbound. Adapter-wide fields set from outside
 * (featureType, offerType, showFirstFree, currencySymbol) decide labels, icons, prices and
 * buttons. initPreferences fills login state and country code from stored preferences, and
 * handleItemClick checks login, blocking, network and open-chat state before handing the expert to
 * the chat, call or video callback.
 */
package com.valmedor.ui

import android.app.Activity
import app.chat.ActionClickListener
import app.chat.PsychicCardClickListener
import android.content.Context
import android.content.res.ColorStateList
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
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.LayoutAstrologersBinding
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Config
import com.valmedor.model.response.Items
import com.valmedor.model.response.Language
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * arrAdapterValues must hold an entry at every index used by items. Binding reads description,
 * index, tag, spannedText and detail through !! for every non-null item.
 */
class PsychicCardListAdapterNew(
    val items: ArrayList<Items?>,
    private val arrAdapterValues: ArrayList<PsychicAdapterValue?>,
    val context: Context,
    val onItemClick: OnItemCardListClick<*>,
    private val onInitiateChat: InitiateChatPsychicCardList,
    favouriteMark: FavouriteMarkPsychicCardList,
    profileNavigation: ProfileNavigationPsychicCardList,
    private val callNavigation: CallNavigationPsychicCardList,
    private val onInitiateVideo: InitiateVideoPsychicCardList,
    onProfileImageClicked: OnProfileImageClicked
) : RecyclerView.Adapter<ViewHolderPsychicCardList>(){

    /**
     * Compared with ExpertFeatureEnum values to choose the status label, the action icon and which
     * callback handleItemClick calls.
     */
    var featureType: Int = 0
    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Stays null until initPreferences runs. handleItemClick sends the user to login only when
     * this is exactly false.
     */
    var isLoggedIn: Boolean? = null
    var cleverTapEvent: CleverTapTrackingEvent? = null
    /**
     * When true, full cards show the view-profile button instead of the chat button and price, and
     * tapping the first-free card goes back.
     */
    var showFirstFree = false
    /**
     * Defaults to "IN" until initPreferences reads the stored country code. It is used only for
     * the first-free card's price text.
     */
    private var countryCode = "IN"
    var currencySymbol  = ""
    /**
     * When equal to OfferType.PurchaseOffer.value, the purchase-offer line replaces the free-label
     * and strikethrough handling.
     */
    var offerType: Int? = OfferType.None.value
    /**
     * Filled into first_free_min_txt for experts whose ifree is 1 under a purchase offer.
     */
    var firstFreeMinutes: Int? = 0


    /**
     * Shows [list] (the favourites screen passes the list this adapter already holds) with the
     * currency symbol of the response config.
     */
    fun setPsychicList(list: List<Items?>, config: Config) {
        // When list is this same instance, clear would also empty list and addAll would add
        // nothing, so the copy is skipped.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        // A null cusybl keeps the previous symbol. arrAdapterValues is not changed here, so
        // callers must keep it aligned with the new items.
        config.cusybl?.let { currencySymbol = it }
        // Every row is redrawn, which also refreshes prices when only the symbol changed, since
        // each price embeds it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Uses eid as the stable id. A null item or an eid that can't be converted throws, and the
        // base class result, NO_ID, is returned instead.
        return try {
            items[position]!!.eid.toLong()
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null entries get type 1 and others type 0. onCreateViewHolder still inflates the same
        // layout for both, and onBindViewHolder leaves null rows unbound.
        return if (items[position] == null) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolderPsychicCardList, position: Int) {
        // All lookups below use the holder's absoluteAdapterPosition rather than the position
        // argument. items and arrAdapterValues must therefore agree at that index.
        if (items[holder.absoluteAdapterPosition] != null) {
            val item = items[holder.absoluteAdapterPosition]
            var mainLayout = holder.mainExpertView
            var firstFreeLayout = holder.firstGarlaNix
            // Every view on the card is set on each bind, in both branches, because recycled
            // holders carry the state of the expert they showed before.
            if (item != null && !item.isFirstGarlaNix) {
                mainLayout.visibility = View.VISIBLE
                firstFreeLayout.root.visibility = View.GONE
                firstFreeLayout.root.setOnClickListener(null)
                var priceLayout = holder.priceLayout
                val viewProfile = holder.viewProfile
                val chatButton = holder.chatButton
                if (showFirstFree){
                    viewProfile.visibility=View.VISIBLE
                    chatButton.visibility=View.GONE
                    priceLayout.visibility=View.GONE
                }
                else{
                    viewProfile.visibility=View.GONE
                    chatButton.visibility=View.VISIBLE
                    priceLayout.visibility=View.VISIBLE
                }

                val eDN = items[holder.absoluteAdapterPosition]?.edn?.trim()
                holder.expertName.text = eDN
                val adapterValue = arrAdapterValues[holder.absoluteAdapterPosition]
                val rvHint = holder.ribbon
                val hint = arrAdapterValues.get(holder.absoluteAdapterPosition)?.hint?.trim()
                // The ribbon shows only for a non-blank hint. A null entry, a null hint or a hint
                // of spaces trims to length 0 and hides it.
                if (adapterValue != null && (hint?.length ?: 0) > 0) {
                        rvHint.visibility = View.VISIBLE
                        rvHint.setText(arrAdapterValues.get(holder.absoluteAdapterPosition)?.hint)
                    }
                else {
                    rvHint.visibility = View.GONE
                }
                val purchaseOfferType=OfferType.PurchaseOffer.value
                val tvCharges=holder.psychicCharges
                val tvFreeOfferText=holder.freeOfferText
                val tvPurchaseOffer=holder.purchaseOffer
                // Under a purchase offer, only ifree 1 experts get the first-free-minutes line.
                // Otherwise, a card whose adapter value is selected gets the free label and a
                // struck-through price.
                if (offerType != null && offerType==purchaseOfferType) {
                   if(items[holder.absoluteAdapterPosition]?.ifree==1){
                       tvPurchaseOffer.visibility = View.VISIBLE
                       tvFreeOfferText.visibility=View.GONE
                       tvPurchaseOffer.text=context.getString(R.string.first_free_min_txt, firstFreeMinutes.toString())
                       tvPurchaseOffer.setTextColor(Color.parseColor("#5BBE2A"))
                   }
                    else{
                       tvPurchaseOffer.visibility = View.GONE
                       tvFreeOfferText.visibility=View.GONE
                   }
                } else {
                    tvPurchaseOffer.visibility = View.GONE
                    if(arrAdapterValues[holder.absoluteAdapterPosition]?.selected == true){
                        tvFreeOfferText.visibility=View.VISIBLE
                        val freeTxt= context.resources.getString(R.string.free)
                        tvFreeOfferText.text=freeTxt
                        // "or" sets just the strikethrough bit and leaves the other paint flags
                        // alone. The matching "and" with inv below clears only that bit when the
                        // view is reused for an unselected card.
                        val strikeThru=tvCharges.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvCharges.paintFlags=strikeThru


                    }
                    else{
                        tvFreeOfferText.visibility=View.GONE
                        tvCharges.paintFlags=tvCharges.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                }
                holder.itemView.setOnClickListener(PsychicCardClickListener(this, holder, 0))
                holder.expertCategory.text = items[holder.absoluteAdapterPosition]?.tgl
                holder.rating.text = items[holder.absoluteAdapterPosition]?.rt.toString()

                // A null expanded flag counts as false.
                val isExpand = arrAdapterValues[holder.absoluteAdapterPosition]?.expanded
                var expandedValue = false
                if (isExpand != null) expandedValue = isExpand
                expandedValue = expandedValue != false
                // A null ost falls back to Unavailable.
                val pstat = PsyOnlineStatus.forValue(
                    (items[holder.absoluteAdapterPosition]?.ost ?: null)
                        ?: PsyOnlineStatus.Unavailable.value
                )
                val availableLayout= holder.chatStatus

                // This block runs after the offer block above and can override the visibility,
                // text and color it set on tvPurchaseOffer.
                when (pstat) {
                    PsyOnlineStatus.Online -> {
                        availableLayout.visibility=View.VISIBLE
                        availableLayout.text=getFeatureLabel()
                        // For the call features, an online expert's label is hidden only when ice
                        // and iche are both not 1 and the card is not expanded.
                        if (featureType == ExpertFeatureEnum.CALL.value || featureType == ExpertFeatureEnum.AUDIOCALL.value) run {
                            var isCallAvail: Boolean = items[holder.absoluteAdapterPosition]?.ice == 1
                            var every2mins = items[holder.absoluteAdapterPosition]?.iche == 1
                            if (!isCallAvail && !every2mins && !expandedValue ) {
                                availableLayout.visibility=View.GONE
                            }
                        }
                    }
                    PsyOnlineStatus.Busy ->{
                        availableLayout.visibility=View.VISIBLE
                        availableLayout.text=getFeatureLabel()
                        // Busy cards show tvPurchaseOffer unless isFreeExpertWizardOffer holds.
                        // The text is send_message for ifree experts or the CALL feature.
                        // Otherwise it is the wait time when wt is above 0: for example, wt 5
                        // fills wait_time_min_psy with "5". A null or zero wt clears and hides the
                        // line.
                        tvPurchaseOffer.visibility = View.VISIBLE

                        if(isFreeExpertWizardOffer(items[holder.absoluteAdapterPosition])){
                            tvPurchaseOffer.visibility = View.GONE
                        }
                        if(items[holder.absoluteAdapterPosition]?.ifree==1 || featureType == ExpertFeatureEnum.CALL.value){
                            tvPurchaseOffer.text=context.resources.getString(R.string.send_message)
                        } else{
                            if((items[holder.absoluteAdapterPosition]?.wt ?: 0) >0 ){
                            val waitTime=context.resources.getString(R.string.wait_time_min_psy,items[holder.absoluteAdapterPosition]?.wt?.toString() ?: "0")
                            tvPurchaseOffer.text=waitTime
                            }else{
                                tvPurchaseOffer.text = ""
                                tvPurchaseOffer.visibility=View.GONE
                            }
                        }
                        tvPurchaseOffer.setTextColor(Color.parseColor("#FF4444"))
                    }

                    PsyOnlineStatus.Unavailable ->{
                        availableLayout.visibility=View.VISIBLE
                        availableLayout.text=getFeatureLabel()
                        // Unlike Busy, send_message here gets its own color and is also chosen
                        // when isLowPriceApplied is true. Only the wait-time case keeps the Busy
                        // color.
                        tvPurchaseOffer.visibility = View.VISIBLE
                        if(isFreeExpertWizardOffer(items[holder.absoluteAdapterPosition])){
                            tvPurchaseOffer.visibility = View.GONE
                        }

                        if(items[holder.absoluteAdapterPosition]?.ifree==1){
                            tvPurchaseOffer.text=context.resources.getString(R.string.send_message)
                            tvPurchaseOffer.setTextColor(Color.parseColor("#7F7F7F"))
                        }
                        else{
                            if((items[holder.absoluteAdapterPosition]?.isLowPriceApplied==true)||(featureType == ExpertFeatureEnum.CALL.value)){
                                tvPurchaseOffer.text=context.resources.getString(R.string.send_message)
                                tvPurchaseOffer.setTextColor(Color.parseColor("#7F7F7F"))
                            }
                            else{
                                if((items[holder.absoluteAdapterPosition]?.wt?:0)>0){
                                    val waitTime=context.resources.getString(R.string.wait_time_min_psy,items[holder.absoluteAdapterPosition]?.wt?.toString() ?: "0")
                                    tvPurchaseOffer.text=waitTime
                                }
                                else{
                                    tvPurchaseOffer.text=""
                                    tvPurchaseOffer.visibility=View.GONE
                                }
                                tvPurchaseOffer.setTextColor(Color.parseColor("#FF4444"))
                            }

                        }
                    }
                    else -> {}
                }

                // The price is the currency symbol followed by description: "$" and "2.5" give
                // "$2.5". When no free label is visible, the first cm.length characters of the
                // formatted charges_min text are enlarged by 1.2, colored and made bold.
                val pcm = arrAdapterValues[holder.absoluteAdapterPosition]!!.description
                val cm = "$currencySymbol$pcm"
                val spannableString = SpannableString(context.getString(R.string.charges_min, cm))
                if(tvFreeOfferText.visibility==View.GONE){
                    spannableString.setSpan(RelativeSizeSpan(1.2f), 0, cm.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, cm.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, cm.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                tvCharges.text = spannableString

                // The happy-hour line is hidden for first-free or low-price experts. Otherwise an
                // index above 0 shows it: index 20 gives "20%" together with the entry's tag.
                val isFirstTime= items[holder.absoluteAdapterPosition]?.ifree==1
                val tvDiscount= holder.happyHourDiscount

                if(isFirstTime|| items[holder.absoluteAdapterPosition]?.isLowPriceApplied==true){
                    tvDiscount.visibility=View.GONE
                } else {
                    if(arrAdapterValues[holder.absoluteAdapterPosition]!!.index>0){
                        tvDiscount.visibility = View.VISIBLE
                        val offer = "${arrAdapterValues[holder.absoluteAdapterPosition]!!.index}%"
                        tvDiscount.text = context.getString(R.string.happy_hour_item, offer, arrAdapterValues[holder.absoluteAdapterPosition]!!.tag)
                    } else{
                        tvDiscount.visibility=View.GONE
                    }
                }

                // spannedText must not be null. When it is not blank, it replaces the charges text
                // built above, including its spans.
                if(arrAdapterValues[holder.absoluteAdapterPosition]?.spannedText?.trim()!!.isNotEmpty()){
                    tvCharges.text=arrAdapterValues[holder.absoluteAdapterPosition]!!.spannedText
                }

                // rcnt must not be null. The reviews block shows only for a count above 0.
                if(items[holder.absoluteAdapterPosition]?.rcnt!! >0){
                        holder.reviewCount.text = items[holder.absoluteAdapterPosition]?.rcnt.toString()
                        holder.binding.llReviews.visibility = View.VISIBLE
                    } else{
                        holder.reviewCount.text = "${items[holder.absoluteAdapterPosition]?.rcnt}"
                        holder.binding.llReviews.visibility = View.GONE
                    }

                val experts: Int? = items[holder.absoluteAdapterPosition]?.lng
                runBlocking {
                    //creating a coroutine scope
                    var languages = ""
                        languages = convertBitwiseToString(experts).trim()
                        if (languages.length > 1) {
                            val reversedString = StringBuilder(languages).reverse().toString().trim()
                        }
                    }

                    // The experience text is exp followed by the plus_years string. For example,
                    // exp 7 gives "7" with that string appended.
                    val exp = items[holder.absoluteAdapterPosition]?.exp
                    val years = context.resources.getString(R.string.plus_years)
                    val e = "$exp$years"
                    holder.expertExperience.text = e


                // A missing sedb becomes -1, which matches no deal type, so the animation stays
                // hidden.
                val expertType = items[holder.absoluteAdapterPosition]?.sedb ?: -1
                var showOfferAnimation = false

                // Deal type 0 shows for everyone, 1 only for IN customers, 2 only for US customers
                if(items[holder.absoluteAdapterPosition]?.hasDeal == true){
                    // Reads the stored country code again for this row instead of using the
                    // countryCode field.
                    val customer = SharedPrefUtil(context).getGenericString("COUNTRY_CODE") ?: "IN"
                    when (expertType) {
                        0 -> {
                            showOfferAnimation = true
                        }
                        1 -> {
                            if (customer.equals("IN", ignoreCase = true)) {
                                showOfferAnimation = true
                            }
                        }
                        2 -> {
                            if (customer.equals("US", ignoreCase = true)) {
                                showOfferAnimation = true
                            }
                        }
                    }
                }

                val lotieAnim= holder.dealsAnimation
                if (showOfferAnimation) {
                    lotieAnim.visibility = View.VISIBLE
                } else {
                    lotieAnim.visibility = View.GONE
                }

                    // AudioOrNetworkCall shares the phone icon with the other call features, and
                    // unknown feature types fall back to the chat icon.
                    val chatImg = when {
                        featureType == ExpertFeatureEnum.CHAT.value -> ContextCompat.getDrawable(context, R.drawable.ic_chat_white)
                        featureType == ExpertFeatureEnum.CALL.value || featureType == ExpertFeatureEnum.AUDIOCALL.value
                                || featureType == ExpertFeatureEnum.AudioOrNetworkCall.value -> ContextCompat.getDrawable(context, R.drawable.ic_phone_accept)
                        featureType == ExpertFeatureEnum.VIDEO.value -> ContextCompat.getDrawable(context, R.drawable.ic_baseline_videocam_on_24)
                        else -> ContextCompat.getDrawable(context, R.drawable.ic_chat_white)
                    }

                val chatIcon=holder.chatStatusImage
                    chatIcon.setImageDrawable(chatImg)

                // Online uses the wallet_transaction_green color and the available text. Busy uses
                // red_color with in_a_reading. Every other status, including a null ost, uses the
                // grey text color and currently_unavailable, with the chat button tinted
                // chat_list_offline_color.
                val isOnline= items[holder.absoluteAdapterPosition]?.ost == PsyOnlineStatus.Online.value
                val txtOnlineStatus= holder.onlineStatus
                if (isOnline) {
                        chatButton.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.wallet_transaction_green))
                        txtOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.wallet_transaction_green))
                        txtOnlineStatus.text = context.getString(R.string.available)
                        val color = ContextCompat.getColor(context, R.color.wallet_transaction_green)
                        TarotUtils.tintStartDrawable(txtOnlineStatus, color)
                    } else {
                        if (items[holder.absoluteAdapterPosition]?.ost == PsyOnlineStatus.Busy.value) {
                            chatButton.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(context, R.color.red_color))
                            txtOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                            txtOnlineStatus.text = context.getString(R.string.in_a_reading)
                            val color = ContextCompat.getColor(context, R.color.red_color)
                            TarotUtils.tintStartDrawable(txtOnlineStatus, color)
                        } else {
                            chatButton.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(context, R.color.chat_list_offline_color))
                            txtOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText))
                            txtOnlineStatus.text = context.getString(R.string.currently_unavailable)
                            val color = ContextCompat.getColor(context, R.color.colorGreyText)
                            TarotUtils.tintStartDrawable(txtOnlineStatus, color)
                        }
                    }
                    val imgExpert= holder.expertImage

                        try {
                            // A detail containing "null" anywhere counts as having no image. The
                            // pending Glide request for the view is cleared so that an earlier
                            // load into the recycled view cannot replace the placeholder.
                            if (arrAdapterValues[holder.absoluteAdapterPosition]!!.detail.contains("null")) {
                                Glide.with(context.applicationContext).clear(imgExpert)
                                imgExpert.setImageResource(R.drawable.ic_placeholder_new)
                            } else {
                                Glide.with(context.applicationContext)
                                    .load(arrAdapterValues[holder.absoluteAdapterPosition]!!.detail)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_placeholder_new)
                                    .error(R.drawable.ic_placeholder_new)
                                    .into(imgExpert)
                            }
                        } catch (e: java.lang.Exception) {
                            // Failures of the detail lookup or of the Glide setup are only
                            // printed, leaving the image view as it was.
                            e.printStackTrace()
                        }

                        // The card and the chat button share one listener class and are told apart
                        // by the last argument: 0 for the whole card, 1 for the button.
                        chatButton.setOnClickListener(PsychicCardClickListener(this, holder, 1))

                    //first free consultation layout for astrologers
            } else {
                // The main card is hidden and the row's own click listener is removed, so only the
                // inner first-free layout reacts to taps.
                mainLayout.visibility = View.GONE
                firstFreeLayout.root.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(null)
                val tvPerMin: TextView = firstFreeLayout.chargesText
                // countryCode "IN" together with CURRENCY_ID 1 gets str_per_min, and everything
                // else gets str_per_min_us. Both are shown struck through.
                if(countryCode.equals("IN",ignoreCase = true) && AppPref.getIntPref(context, "CURRENCY_ID") == 1){
                    tvPerMin.text=context.resources.getString(R.string.str_per_min)
                    tvPerMin.paintFlags=tvPerMin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                else{
                    tvPerMin.text=context.resources.getString(R.string.str_per_min_us)
                    tvPerMin.paintFlags=tvPerMin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // Tapping the first-free card goes back when showFirstFree is set. Otherwise it
                // opens the free consultation (ActionClickListener mode 0).
                firstFreeLayout.root.setOnClickListener {
                    if(showFirstFree){
                        (context as? Activity)?.onBackPressed()
                    } else ActionClickListener(this, 0).onClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPsychicCardList {
        val binding= LayoutAstrologersBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolderPsychicCardList(binding)
    }

    /**
     * Builds a comma-separated list of the language names whose bit is set in languageMask. With
     * stored ids 1, 2, 4 and 8 and mask 6: id 1 is skipped, 2 and 4 match, and 8 does not, giving
     * two names joined by ", ". A null mask throws, and any mask below 2 returns an empty string.
     */
    suspend fun convertBitwiseToString(languageMask: Int?): String {
        if (languageMask!! < 2) {
            return ""
        }
        val result = StringBuilder()
        var addComma = 0
        // The full language table is loaded on Dispatchers.IO and awaited. Each matching id then
        // costs one more query in languageCheckAndAdd.
        val languages: List<Language> =
            CoroutineScope(Dispatchers.IO).async {
                DatabaseClient.getInstance(context).database.languagesDao().allLanguages
            }.await()
        val langs: MutableList<Int> = ArrayList()
        for (lang in languages) {
            langs.add(lang.id)
        }
        // Only even ids from 2 upwards are language bit flags
        for (i in langs) {
            if (i < 2 || i % 2 != 0) {
                continue
            } else {
                val languageCheckIfExists: String = languageCheckAndAdd( languageMask, i)
                result.append(languageCheckIfExists)
                // addComma counts only the even ids and never reaches langs.size inside the loop,
                // so every matched name is followed by ", "; the last one is cut off on return.
                if (languageCheckIfExists.isNotEmpty() && addComma < langs.size) {
                    result.append(", ")
                }
                addComma++
            }
        }
        return result.toString().removeSuffix(", ")
    }

    /**
     * The preference and tracking helpers are created once and then reused. isLoggedIn and
     * countryCode are read again on every call, so calling this after login or a country change
     * refreshes them.
     */
    fun initPreferences(){
        if (sharedPrefUtil == null) sharedPrefUtil =
                SharedPrefUtil(context)
        if (cleverTapEvent == null) cleverTapEvent =
                CleverTapTrackingEvent(context)
        val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
        val isTestUser = AppPref.getBooleanPref(context, "IS_TEST_USER")
        isLoggedIn = AppPref.getBooleanPref(context, "is_logged_in")
        countryCode = sharedPrefUtil?.getGenericString("COUNTRY_CODE") ?: "IN"
    }

    /**
     * Returns the label for the current featureType, treating the three call types alike. Unknown
     * types give an empty string.
     */
    fun getFeatureLabel(): String {
        if(featureType==ExpertFeatureEnum.CHAT.value){
            return context.getString(R.string.chat_pref)
        }
        if(featureType==ExpertFeatureEnum.CALL.value || featureType == ExpertFeatureEnum.AUDIOCALL.value || featureType == ExpertFeatureEnum.AudioOrNetworkCall.value){
            return context.getString(R.string.call)
        }
        if(featureType==ExpertFeatureEnum.VIDEO.value){
            return context.getString(R.string.str_video)
        }
        return ""
    }

    /**
     * Returns the name for languageId only when every bit of languageId is set in languageMask. For
     * example, languageMask = 6 with languageId = 4 gives 6 and 4 = 4, a match, while languageId = 8
     * gives 0, so "" is returned. The Hindi culture
     * reads the text localized for that culture, and every other culture reads the default name.
     * Each query runs on Dispatchers.IO and is awaited before returning.
     */
    suspend fun languageCheckAndAdd(languageMask: Int, languageId: Int): String {
        return if ((languageMask and languageId) == languageId) {
            val culture = SharedPrefUtil(context).getGenericInt("CULTURE_CODE")
            val lanText = if (culture != Culture.HI_IN.value) {
                 CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(context).database.languagesDao().getLangById(languageId)
                }.await()
            } else {
                 CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(context).database.languagesDao().getLocaleTxt(languageId, culture)
                }.await()
            }
            return lanText
        } else {
            ""
        }
    }

    fun handleItemClick(holder: ViewHolderPsychicCardList) {
        // The tapped position is stored before any check, so it is recorded even when the tap ends
        // in login or a dialog.
        Constants.noSelectionIndex=holder.absoluteAdapterPosition
        // Checks run in order: a logged-out user goes to login, a blocked expert (ibc) gives a
        // message, no network gives a titled dialog, and an open chat gives the msg_for_banned_ip
        // dialog. Only then is the expert handed to a callback. A null isLoggedIn skips the login
        // step.
        if (isLoggedIn == false) {
            val intent = TarotUtils.getLoginIntent(context)
            intent.putExtra("from_navigation", FromNavigation.ForLogin.value)
            context.startActivity(intent)
        } else {
            if(items.size>0 && items[holder.absoluteAdapterPosition]!!.ibc){
                val msg = context.getString(R.string.user_block_chat, items[holder.absoluteAdapterPosition]?.edn)
                showMessageDialog(context, msg)
            } else{
                // The network check comes after the login and block checks, so those outcomes
                // appear even offline.
                if(context.isNetworkAvailable()) {
                    if(items.size>0){
                        // While Constants.isChatOpen is set, a message dialog with an empty title
                        // appears instead of any new chat, call or video start.
                        if (Constants.isChatOpen) {
                            val customMessageAlertDialog = CustomMessageAlertDialog(context)
                            val hint = context.resources.getString(R.string.msg_for_banned_ip)
                            customMessageAlertDialog.showMessageDialog("",hint)
                        } else {
                            val item = items[holder.absoluteAdapterPosition]
                            if (item != null) {
                                // Only chat, call, audio call and video are dispatched. Other
                                // feature types, such as AudioOrNetworkCall, end without any
                                // action.
                                if (featureType == ExpertFeatureType.CHAT.value)
                                {
                                    onInitiateChat.onInitiateChat(item)
                                }
                                else if (featureType == ExpertFeatureType.CALL.value || featureType == ExpertFeatureEnum.AUDIOCALL.value)
                                {
                                    callNavigation.onItemSelected(item)
                                }
                                else if (featureType == ExpertFeatureEnum.VIDEO.value)
                                {
                                    onInitiateVideo.onInitiateVideo(item)
                                }
                            }
                        }

                    }


                } else{
                    val title=context.getString(R.string.no_internet_title)
                    val msg=context.getString(R.string.no_internet_desc)
                    showTitledMessageDialog(context, title, msg)
                }
            }

        }
    }

}

/**
 * True only for an item with ifree 1 while the global Constants.previousOfferType equals
 * FreeExpertWithWizardAIOffer. A null item gives false.
 */
fun isFreeExpertWizardOffer(items: Items?): Boolean {
    return items?.ifree == 1 && Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value
}
