package com.valmedor.activities

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DatabaseReference
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Config
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.isOfferActive
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

@AndroidEntryPoint
class PsyDetailActivity : AppCompatActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {
    private lateinit var binding: ActivityPsyDetailNew1Binding
    private lateinit var offersObserver: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var contentLayout: LinearLayout
    private var config: Config? = null
    private var isFreeMinutes: Boolean = false

    private var currencyId = 0;
    private var psyId = 0

    private var isFavorite = false

    private var bannerState = 0
    private var isFreeMinute = false

    private var isAudioCallEnabled: Int? = null
    private  var audioChargesLayout: LinearLayout?= null
    private  var callRow: LinearLayout?= null
    private var identifierPrefix = "";
    private  var databaseReference:DatabaseReference?= null
    private var firstFreeMinutes: Int = 0

    private  var llOfflineChat:LinearLayout?=null
    private  var busyFreeMinCallLayout:LinearLayout?=null
    private  var busyChatChargeFree:TextView?=null

    // Operation type whose rate was taken from the last session
    private  var lastStatus = 0

    // The happy hour banner expands only once
    private var hourBannerShown = false

    private var discountRate = 0.0f

    private var expertItems : Items? = null
    private var fallbackItems : Items? = null

    private var offerCount = 0


    /**
     * Applies, in order, the happy hour discount, the first session override and the last session
     * override to the shown Items, mutating them in place, then builds the happy hour banner. Each
     * later step reads rates already changed by the earlier ones.
     */
    private fun updatePricing() {
        val sharedPres = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        val isLoggedIn = sharedPres.getBoolean("is_logged_in", false)
        val isSession = config?.isSessionTaken ?: false
        val overrideRate = config?.firstSessionRateOverrideEnabled ?: false


        // Expert items take priority, and the fallback items are used only when they are null.
        val primaryItems: Items? = expertItems ?: fallbackItems

        // Happy Hour Check
        primaryItems?.let {
            if (isOfferActive(it)) {

                // Use actual rates before any discount overrides
                val basechatrate = it.chrt ?: it.crt ?: 0.0
                // The undiscounted rate is saved before the rates below are reduced, so the deal
                // fields keep the rate from before the discount.
                it.happyHourChatDealChargeRate =  basechatrate

                // The audio call rate is the base only when isAudioCallEnabled is exactly 1.
                // Otherwise clrt is used, and crt when either one is null.
                val baseAudioChatRate = (if(isAudioCallEnabled == 1) it.aclrt else it.clrt) ?: it.crt ?: 0.0
                it.happyHourCallDealChargeRate = baseAudioChatRate

                val baseVideoChatRate = it.vclrt ?: it.crt ?: 0.0
                it.happyHourVideoCallDealChargeRate = baseVideoChatRate
                it.isRateChanged = true
                // For every currency except 1, fractional rates are kept. For example, 12.5 with a
                // 20 discount gives 12.5 - 2.5 = 10.0.
                if(currencyId != 1) {
                    it.crt = (it.crt ?: 0.0) - (it.happyHourDiscount * (it.crt?:0.0)) / 100.0
                    it.chrt = (it.chrt ?: 0.0) - (it.happyHourDiscount * (it.chrt?:0.0)) / 100.0
                    it.aclrt = (it.aclrt ?: 0.0) - (it.happyHourDiscount * (it.aclrt?:0.0)) / 100.0
                    it.clrt = (it.clrt ?: 0.0) - (it.happyHourDiscount * (it.clrt?:0.0)) / 100.0
                    it.vclrt = (it.vclrt ?: 0.0) - (it.happyHourDiscount * (it.vclrt?:0.0)) / 100.0
                }else {
                    // Round up to next integer
                    it.crt = Math.ceil((it.crt ?: 0.0) - (it.happyHourDiscount * (it.crt?:0.0)) / 100.0)
                    it.chrt = Math.ceil((it.chrt ?: 0.0) - (it.happyHourDiscount * (it.chrt?:0.0)) / 100.0)
                    it.aclrt = Math.ceil((it.aclrt ?: 0.0) - (it.happyHourDiscount * (it.aclrt?:0.0)) / 100.0)
                    it.clrt = Math.ceil((it.clrt ?: 0.0) - (it.happyHourDiscount * (it.clrt?:0.0)) / 100.0)
                    it.vclrt = Math.ceil((it.vclrt ?: 0.0) - (it.happyHourDiscount * (it.vclrt?:0.0)) / 100.0)
                }
                it.isInHappyHour = true
            } else{
                // With no active offer the banner is hidden, and nothing further in this block
                // runs.
                binding.tvHappyHourDiscount.visibility = View.GONE
            }
        }

        // First Session Override Check
        if (overrideRate && !isSession && !isFreeMinutes) {
            // Prefer the expert items, otherwise use the fallback items
            if (expertItems != null) {

                val healersData = expertItems

                // A factor of 0 or null leaves the base rate unscaled instead of zeroing it.
                val rateOverride =  healersData!!.overrideRateFactor ?: 0.0

                // The base rates come from fallbackItems even on this branch, while the factor
                // comes from the expert items. For example, a fallback chrt of 20 with a factor of
                // 0.5 gives an expert chrt of 10.
                val rate1 = fallbackItems?.chrt ?: fallbackItems?.chbrt ?: 0.0
                val cRate = if (rateOverride > 0.0) rate1 * rateOverride else rate1

                val crate2 = fallbackItems?.clrt ?: fallbackItems?.clbrt ?: 0.0
                val clrt = if (rateOverride > 0.0) crate2 * rateOverride else crate2

                val crat3 = fallbackItems?.aclrt ?: fallbackItems?.aclbrt ?: 0.0
                val aclrt = if (rateOverride > 0.0) crat3 * rateOverride else crat3

                // Only rates the expert already has are replaced, so null rates stay null.
                if (expertItems?.chrt != null)
                    expertItems?.chrt = cRate
                if (expertItems?.clrt != null)
                    expertItems?.clrt = clrt
                if (expertItems?.aclrt != null)
                    expertItems?.aclrt = aclrt
                expertItems?.isRateChanged  = true
            } else fallbackItems?.let { psy ->

                val rateOverride =  psy.overrideRateFactor ?: 0.0

                val rate1 = psy.chrt ?: psy.chbrt ?: 0.0
                val cRate = if (rateOverride > 0.0) rate1 * rateOverride else rate1

                val crate2 = psy.clrt ?: psy.clbrt ?: 0.0
                val clrt = if (rateOverride > 0.0) crate2 * rateOverride else crate2

                // The fallback branch scales chat and call only, and leaves aclrt untouched.
                if (psy.chrt != null)
                    psy.chrt = cRate
                if (psy.clrt != null)
                    psy.clrt = clrt
                psy.isRateChanged  = true

            }
        }

        // Last Session Override
        if (isLoggedIn && isSession) {
        // The loop does not stop at the first match. A later matching session can overwrite the
        // rate and lastStatus set by an earlier one.
        val lastSessionData = Utils.getLastSessionData()
            if (!lastSessionData.isNullOrEmpty()) {

                for (sessionData in lastSessionData) {
                    // Match data for the current Psychic
                    if (sessionData.psychicId != null && sessionData.psychicId == psyId) {

                        // The last session rate applies only when the offer rate was not overridden,
                        // overriding is allowed, the offer is not a low price offer and no free minute was consumed
                        val isRateOverridden = sessionData.isOfferRateOverrided == true
                        // A null offerType counts as 0 and does not block the override.
                        val canOverride = sessionData.canOverride == true && (sessionData.offerType ?: 0) != OfferType.LowPriceOffer.value
                        val hasUsedFreeMinute = (sessionData.freeMinConsumed ?: 0) > 0

                        if (!isRateOverridden && canOverride && !hasUsedFreeMinute) {
                            if(sessionData.opType == OperationType.CHAT.value){
                                if(expertItems != null){
                                    val currentRate = expertItems?.chrt ?: expertItems?.chbrt ?: 0.0
                                    val sessionRate = if (sessionData.useChatCharge == true) sessionData.chatChargePerMin ?: 0.0 else sessionData.chargePerMin ?: 0.0

                                    // Here an equal rate still counts as taken from the last
                                    // session, so lastStatus is set. The call branches below need
                                    // a strictly lower session rate.
                                    if (currentRate >= sessionRate) {
                                        if (expertItems?.chrt != null) {
                                            expertItems?.chrt = sessionRate
                                            expertItems?.isRateChanged  = true
                                            // The !! cannot fail here, because opType just matched
                                            // a non-null value.
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }
                                }else fallbackItems?.let { psy ->

                                    val currentRate = psy.chrt ?: psy.chbrt ?: 0.0
                                    val sessionRate = if (sessionData.useChatCharge == true) sessionData.chatChargePerMin ?: 0.0 else sessionData.chargePerMin ?: 0.0

                                    if (currentRate >= sessionRate) {
                                        if (psy.chrt != null) {
                                            psy.chrt = sessionRate
                                            psy.isRateChanged  = true
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }

                                }
                            }
                            if(sessionData.opType == OperationType.CALL.value){
                                if(expertItems != null){
                                    val currentRate = expertItems?.clrt ?: expertItems?.clbrt ?: 0.0
                                    val sessionRate = sessionData.chargePerMin ?: 0.0

                                    if (currentRate > sessionRate) {
                                        if (expertItems?.clrt != null) {
                                            // A call session rate also replaces the audio call
                                            // rate when one exists, so both call kinds show the
                                            // same price.
                                            expertItems?.clrt = sessionRate
                                            if(expertItems?.aclrt != null){
                                                expertItems?.aclrt = sessionRate
                                            }
                                            expertItems?.isRateChanged  = true
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }

                                }else fallbackItems?.let { psy ->

                                    val currentRate = psy.clrt ?: psy.clbrt ?: 0.0
                                    val sessionRate = sessionData.chargePerMin ?: 0.0

                                    if (currentRate > sessionRate) {
                                        if (psy.clrt != null) {
                                            psy.clrt = sessionRate
                                            if(psy.aclrt != null){
                                                psy.aclrt = sessionRate
                                            }
                                            psy.isRateChanged  = true
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }

                                }
                            }
                            if(sessionData.opType == OperationType.AUDIOCALL.value){
                                if(expertItems != null){
                                    val currentRate = expertItems?.aclrt ?: expertItems?.aclbrt ?: 0.0
                                    val sessionRate = sessionData.chargePerMin ?: 0.0

                                    if (currentRate > sessionRate) {
                                        if (expertItems?.aclrt != null) {
                                            // This mirrors the call branch, and the audio call
                                            // rate also replaces clrt.
                                            expertItems?.aclrt = sessionRate
                                            if(expertItems?.clrt != null){
                                                expertItems?.clrt = sessionRate
                                            }
                                            expertItems?.isRateChanged  = true
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }

                                }else fallbackItems?.let { psy ->

                                    val currentRate = psy.aclrt ?: psy.aclbrt ?: 0.0
                                    val sessionRate = sessionData.chargePerMin ?: 0.0

                                    if (currentRate > sessionRate) {
                                        if (psy.aclrt != null) {
                                            psy.aclrt = sessionRate
                                            if(psy.clrt != null){
                                                psy.clrt = sessionRate
                                            }

                                            psy.isRateChanged  = true
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }

                                }
                            }

                        }
                    }
                }
            }
        }

        val item = getDisplayedItems()

        // The banner is built only when the happy hour step marked this item.
        if (item != null && item.isInHappyHour) {
                var availabilityText = ""

                // Leave out the service whose rate was taken from the last session
                if (lastStatus != 0) {
                    // Handle Chat
                    if (item.iche == 1 && lastStatus != OperationType.CHAT.value )
                        availabilityText += getString(R.string.chat)

                    // Handle Call and Audio Call
                    if ((item.iace == 1 || item.ice == 1) && lastStatus != OperationType.CALL.value && lastStatus != OperationType.AUDIOCALL.value) {
                        if (availabilityText.isNotBlank())
                            availabilityText += ", "

                        availabilityText += getString(R.string.call)
                    }

                    // Handle Video
                    if (item.ivce == 1) {
                        if (availabilityText.isNotBlank())
                            availabilityText += ", "

                        availabilityText += getString(R.string.video_tab)
                    }
                }else{
                    // Handle Chat

                    if (item.iche == 1) {
                        availabilityText += getString(R.string.chat)
                    }
                    // Handle Call and Audio Call
                    if (item.iace == 1 || item.ice == 1) {
                        if (availabilityText.isNotBlank())
                            availabilityText += ", "

                        availabilityText += getString(R.string.call)
                    }

                    // Handle Video
                    if (item.ivce == 1) {
                        if (availabilityText.isNotBlank())
                            availabilityText += ", "

                        availabilityText += getString(R.string.video_tab)
                    }
                }

            // If no service qualifies, the banner text is left as it was.
            if (availabilityText.isNotBlank()) {

                var chatDiscount = 0

                // Each discount is the whole percentage below the base rate, floored. For example,
                // crt 8 against brt 10 gives 80, so the discount is 20.
                if (item.iche == 1 && lastStatus != OperationType.CHAT.value ) {
                    val stripped = item.brt?.let {
                        StringUtils.roundValue(
                            (item.crt ?: 0.0) / it * 100
                        )
                    } ?: 0.0
                    chatDiscount = Math.floor(100.0  - stripped).toInt()
                }

                var chatDiscount2 = 0

                // The chat discount is computed from both crt/brt and chrt/chbrt, and the larger
                // one wins in maxDiscount.
                if (item.iche == 1 && lastStatus != OperationType.CHAT.value) {
                    val stripped2 = item.chbrt?.let {
                        StringUtils.roundValue(
                            (item.chrt ?: 0.0) / it * 100
                        )
                    } ?: 0.0
                    chatDiscount2 = Math.floor(100.0  - stripped2).toInt()

                }

                var audioCallDiscount = 0
                if (item.iace == 1 && lastStatus != OperationType.AUDIOCALL.value) {
                    val stripped3 = item.aclbrt?.let {
                        StringUtils.roundValue(
                            (item.aclrt ?: 0.0) / it * 100
                        )
                    } ?: 0.0
                    audioCallDiscount = Math.floor(100.0  - stripped3).toInt()
                }

                var callDiscount = 0
                if (item.ice == 1 && lastStatus != OperationType.CALL.value) {
                    val stripped4 = item.clbrt?.let {
                        StringUtils.roundValue(
                            (item.clrt ?: 0.0) / it * 100
                        )
                    } ?: 0.0
                    callDiscount = Math.floor(100.0  - stripped4).toInt()
                }

                var videoCallDiscount = 0
                if (item.ivce == 1) {
                    val stripped5 = item.vclbrt?.let {
                        StringUtils.roundValue(
                            (item.vclrt ?: 0.0) / it * 100
                        )
                    } ?: 0.0
                    videoCallDiscount = Math.floor(100.0  - stripped5).toInt()
                }

                // The banner shows only the largest discount across the services listed.
                val maxDiscount = max(chatDiscount, max(chatDiscount2, max(audioCallDiscount, max(callDiscount, videoCallDiscount))))
                val discountText = "${StringUtils.formatNumber(maxDiscount)}%"


                val endTime = item.endTimeStamp
                // endTimeStamp is read as epoch milliseconds, and !! throws if it is null.
                val endDate = Date(endTime!!)
                // "hh:mm aa" is 12-hour time with an AM/PM marker in the device locale.
                val sdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                val formattedTime = sdf.format(endDate)

                val fullText = getString(R.string.happy_hour_profile_item,  discountText, formattedTime, availabilityText)

                binding.tvHappyHourDiscount.text = fullText
                // The expand animation runs once per activity, and later calls only replace the
                // text.
                if (!hourBannerShown) {
                    hourBannerShown = true
                    // Expand the banner from zero height to its measured height
                    val view: View = binding.tvHappyHourDiscount
                    view.visibility = View.VISIBLE
                    view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val targetHeight = view.measuredHeight
                    // The view starts collapsed at height 0 so the animation grows it to the
                    // measured height. Afterwards the height stays at that fixed pixel value.
                    view.layoutParams.height = 0
                    view.requestLayout()
                    val animator = ValueAnimator.ofInt(0, targetHeight)
                    animator.addUpdateListener { animation ->
                        view.layoutParams.height = animation.animatedValue as Int
                        view.requestLayout()
                    }
                    animator.duration = 500L
                    animator.start()
                }

            }
        }
    }
}
