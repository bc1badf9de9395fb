/*
 * Shows one expert's profile and lets the user chat, call, video call, favourite, block or gift
 * that expert, while recomputing the per-minute prices shown from offers and past sessions.
 * onCreate reads the intent and shows any card handed over as JSON (fallbackItems) at once. It
 * then requests the full details by Retrofit, whose callback fills the profile, and routes
 * view-model LiveData results for reviews, wallet, package deals and gifts to listener objects
 * that receive this activity. The two Items copies are shared mutable state: updatePricing
 * rewrites their rate fields in place, and showCharges, checkBlockedUsers and the tracking methods
 * read those adjusted fields afterwards. Views are bound in bindViews, which must run after
 * setContentView and isBackShow. A session request passes from a click handler through login,
 * block, network and happy-hour checks to proceedWithOperation.
 */
package com.valmedor.activities

import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valmedor.activities.setPsychicInformationThruApiCard as fillLanguagesThruApiCard
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.model.response.Items
import com.valmedor.rest.ResultModel
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.ValmeDorUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.DatabaseReference
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Config
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.isOfferActive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import android.content.Intent
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog
import android.graphics.Paint
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.expertgallery.ExpertImageDialogHelper
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.util.AppPref
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.Culture
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Extended
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.model.enums.GiftTypeEnum
import com.valmedor.model.response.PurchasedDeal
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.valmedor.util.showToast
import com.valmedor.ui.PsyReviewsAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Toast

/**
 * Hilt entry point for the profile screen, and the SendGiftAdapter listener whose taps arrive in
 * onGiftClicked. Helper classes such as PsyDetailClickListener and ActivityEventListener are built
 * with this activity and an integer code, and they work through its public fields and methods. For
 * that reason most state here is public, and the view aliases assigned in bindViews must stay
 * paired with the getters near the end of the class.
 */
@AndroidEntryPoint
class PsyDetailActivity : Hilt_PsyDetailActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    /**
     * Obtained from ViewModelProvider in onCreate, so it outlives configuration changes; onCreate
     * also sets its context to this activity before any request is made.
     */
    lateinit var apiViewModel: ApiViewModel

    /**
     * Filled from Utils.getCurrencySymbol in onCreate and prefixed to every formatted rate;
     * bindPsychicDetails also derives currencyId from it, and a value of "$" gives 2.
     */
    var currencySymbol = ""

    /**
     * Card from the full details response; activeItems, updatePricing, showCharges and
     * checkBlockedUsers look at it before fallbackItems.
     */
    var expertItems: Items? = null

    /**
     * Card decoded from the "psychic_model" extra in onCreate, null when none was passed. Click
     * handlers, isCallAvailable, setupLoadMore and blockPsychic check it before expertItems, so
     * which copy a path reads or mutates depends on which of the two is non-null.
     */
    var fallbackItems: Items? = null

    /**
     * Copied from the "cat_id" extra in onCreate; sent with the details request and turned into a
     * category name for the card and the expert viewed event.
     */
    var bannerState=0

    /**
     * Sent next to psyId in the block, reviews and details requests.
     */
    private var expertId = 0

    private lateinit var matchInfoTxt: TextView

    lateinit var contentLayout: LinearLayout

    lateinit var shimmerLayout: ShimmerFrameLayout

    private var isRedirectToChat:Boolean=false

    private lateinit var menuIcon: TextView

    lateinit var chatChargeFreeTxt: TextView

    lateinit var reviewsTxt: TextView

    /**
     * Shows the base class progress dialog, sends the block request and attaches an
     * AstrologerBlockCallback that dismisses the dialog and reports the outcome. The request
     * carries expertId, the card's eid, and the chosen reason id and text.
     */
    fun blockPsychic(reasonId: Int, reason: String) {
        dialog.show()
        val isSuccess = Ref.BooleanRef()

        // The handed-over card's eid is used first, then the fetched card's eid; with neither card
        // set, or a null eid, the request carries 0.
        val eid = when {
            fallbackItems != null -> fallbackItems?.eid ?: 0
            expertItems != null -> expertItems?.eid ?: 0
            else -> 0
        }

        val req = PsychicBlockRequest(expertId, eid, reasonId, reason)

        apiViewModel.blockPsychic(req)
        // The observer is attached after the request is sent; it receives whatever value
        // blockPsychicResult holds while this activity is active.
        apiViewModel.blockPsychicResult.observe(
            this,
           AstrologerBlockCallback(this,reasonId,isSuccess)
        )
    }

    // Dismisses the progress dialog and reports the outcome of the block request.
    private class AstrologerBlockCallback(private val context: PsyDetailActivity, private val reasonId: Int, private val isSuccess: Ref.BooleanRef) :
        androidx.lifecycle.Observer<Any?> {
        /**
         * Only Success and Error values act: both dismiss the dialog on the UI thread, Success
         * toasts the response data as text and Error a fixed message. Any other value leaves the
         * progress dialog on screen. isSuccess records the result in the shared Ref.BooleanRef.
         */
        override fun onChanged(p0: Any?) {
            p0.let {
                val response = it
                if (it is ResultModel.Success<*>) {
                    context.runOnUiThread {
                        context.dialog.dismiss()
                        ValmeDorUtils.showToast(context, it.data.toString())
                    }

                    isSuccess.element = true
                } else if (it is ResultModel.Error) {
                    context.runOnUiThread { context.dialog.dismiss() }
                    isSuccess.element = false
                    ValmeDorUtils.showToast(context, "Something went wrong")
                }
            }
        }
    }

    /**
     * Starts a call session from the profile. The checks run in order: clear the emergency flag,
     * drop rapid repeat taps, refuse while a chat is open, send logged-out users to login, refuse
     * when the card's ibc flag is set, and require a network. Only then is the card passed to
     * validateOperation with the call type that UtilsKotlin.getOperationTypeFor chooses for it.
     */
    fun startCall() {
        fallbackItems?.isEmergencyChat = false
        if (CheckButtonClick.isClickTooSoon()) {
            return
        }

        if (Constants.isChatOpen) {
            val alertDialog = CustomMessageAlertDialog(this)
            val bannedIpMessage = resources.getString(R.string.msg_for_banned_ip)
            alertDialog.showMessageDialog("", bannedIpMessage)
        } else {
            // userInfo is refreshed here, right before the login check reads it; onChatClick and
            // onVideoCallClicked read the field without this call.
            getUserInfo()
            if (userInfo == null) {
                startActivity(
                    TarotUtils.getLoginIntent(this).putExtra(
                        "from_navigation",
                        FromNavigation.ForLogin.value
                    )
                )

            } else if (fallbackItems?.ibc == true) {
                showMessageDialog(this, getString(R.string.user_block_chat, null))
            } else if (isNetworkAvailable(this)) {
                // The handed-over card wins over the fetched one here; when both are null nothing
                // starts and no message appears.
                if (fallbackItems != null) {
                    try {
                        AppController.getInstance().logger.writeReleaseLog(
                            "PsyDetailActivity",
                            "Action: call_initiate, call_initiate_from_profile_" + fallbackItems!!.edn
                        )
                    } catch (e: Exception) {
                        // A logging failure is swallowed so the call can still start.
                        e.message
                    }
                    validateOperation(fallbackItems!!, UtilsKotlin.getOperationTypeFor(mContext, fallbackItems!!))
                    callTrackEvent(
                        apiViewModel,
                        "PsyDetailActivity",
                        "Profile-click",
                        "profile_call_click",
                        "call_initiate",
                        "call_initiate_from_profile_null"
                    )
                } else if (expertItems != null) {
                    try {
                        AppController.getInstance().logger.writeReleaseLog(
                            "PsyDetailActivity",
                            "Action: call_initiate, call_initiate_from_profile_" + expertItems!!.edn
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                    validateOperation(expertItems!!, UtilsKotlin.getOperationTypeFor(mContext, expertItems!!))
                    callTrackEvent(
                        apiViewModel,
                        "PsyDetailActivity",
                        "Profile-click",
                        "profile_call_click",
                        "call_initiate",
                        "call_initiate_from_profile_null"
                    )
                }
            } else {
                showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            }
        }
    }

    /**
     * Assigned as ActivityEventListener(this, 6) in onCreate and attached in observeData to the
     * wallet refresh result.
     */
    private lateinit var onShareClick: ActivityEventListener

    /**
     * Requests a wallet refresh and routes its result to onShareClick; onShareClick has to be
     * assigned first, as onCreate does, or the lateinit read throws.
     */
    fun observeData() {
        apiViewModel.walletRefreshWithoutTxn()

        apiViewModel.walletRefreshResult.observe(this, onShareClick)
    }

    lateinit var binding: ActivityPsyDetailNew1Binding

    private lateinit var offersObserver: ViewTreeObserver.OnGlobalLayoutListener

    var config: Config? = null

    /**
     * True when the "is_free_minute_eligible" extra is nonzero; it blocks the first-session rate
     * override in updatePricing and makes showCharges show the base and offer prices side by side.
     */
    var isFreeMinutes: Boolean = false

    var psyId = 0

    private var isFavorite = false

    private var isFreeMinute = false

    /**
     * Set to 1 by isCallAvailable when audio calls pass its checks; the happy hour step in
     * updatePricing then takes aclrt instead of clrt as the call deal base rate.
     */
    var isAudioCallEnabled: Int? = null

    lateinit var audioChargesLayout: LinearLayout

    lateinit var callRow: LinearLayout

    private var identifierPrefix = "";

     var databaseReference:DatabaseReference?= null

    var firstFreeMinutes: Int = 0

    lateinit var llOfflineChat: LinearLayout

    lateinit var busyFreeMinCallLayout: LinearLayout

    lateinit var busyChatChargeFree: TextView

    // Operation type whose rate was taken from the last session
    private  var lastStatus = 0

    // The happy hour banner expands only once
    var hourBannerShown = false

    var discountRate = 0.0f

    /**
     * Holds the expert's online status value: onOnlineStatusUpdated copies it into onlineStatus,
     * and the tracking methods send it as the expert status.
     */
    var offerCount = 0

    /**
     * Rewrites the rate fields of the cards in place, in three steps: happy hour discount,
     * first-session factor, then the last session's rate. A later step can lower a rate that an
     * earlier step already changed. When the offer is in happy hour, the banner text is then built
     * and expanded once. Both bind methods call this before showing any price, so every displayed
     * rate is the adjusted one.
     */
    private fun updatePricing() {
        // Login state comes from the "is_logged_in" flag in the "Dashaspeaks" preferences, not
        // from userInfo.
        val sharedPres = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        val isLoggedIn = sharedPres.getBoolean("is_logged_in", false)
        val isSession = config?.isSessionTaken ?: false
        val overrideRate = config?.firstSessionRateOverrideEnabled ?: false


        // The fetched card is preferred, so with both cards set only expertItems gets the happy
        // hour discount.
        val primaryItems: Items? = expertItems ?: fallbackItems

        // Happy Hour Check
        primaryItems?.let {
            // This call takes the card, so it resolves to the imported util isOfferActive(Items),
            // not the no-argument member of this class.
            if (isOfferActive(it)) {

                // Use actual rates before any discount overrides
                val basechatrate = it.chrt ?: it.crt ?: 0.0
                // The deal rates keep the undiscounted rates, taken before the discount below is
                // applied, each falling back to crt and then to 0.0; updateOfflineCharges reads
                // happyHourChatDealChargeRate back.
                it.happyHourChatDealChargeRate =  basechatrate

                // When audio calls are enabled (isAudioCallEnabled == 1), the call deal base is
                // aclrt; otherwise it is clrt, with crt as the fallback either way.
                val baseAudioChatRate = (if(isAudioCallEnabled == 1) it.aclrt else it.clrt) ?: it.crt ?: 0.0
                it.happyHourCallDealChargeRate = baseAudioChatRate

                val baseVideoChatRate = it.vclrt ?: it.crt ?: 0.0
                it.happyHourVideoCallDealChargeRate = baseVideoChatRate
                it.isRateChanged = true
                // Each rate loses happyHourDiscount percent. With currencyId other than 1 the
                // result keeps its fraction, so crt 9.5 with discount 20 becomes 7.6. With
                // currencyId 1 it is rounded up, so the same rate becomes ceil(7.6) = 8.0. A null
                // rate is treated as 0.0 and ends as 0.0.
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
                // isInHappyHour makes showCharges strike through the base rate, makes
                // updateOfflineCharges use the deal rate, and enables the banner below;
                // checkBlockedUsers can clear it again.
                it.isInHappyHour = true
            } else{
                // The banner is hidden only when a card exists and its offer is inactive; with no
                // card at all its visibility is left alone.
                binding.tvHappyHourDiscount.visibility = View.GONE
            }
        }

        // First Session Override Check
        if (overrideRate && !isSession && !isFreeMinutes) {
            // Prefer the expert items, otherwise use the fallback items
            if (expertItems != null) {

                val healersData = expertItems

                // A factor of 0 or below leaves the rates as read. For example, a fallback chrt of
                // 5.0 with factor 0.5 gives 2.5. The base rates here are read from fallbackItems
                // (chrt, else chbrt) and the factor from expertItems.
                val rateOverride =  healersData!!.overrideRateFactor ?: 0.0

                val rate1 = fallbackItems?.chrt ?: fallbackItems?.chbrt ?: 0.0
                val cRate = if (rateOverride > 0.0) rate1 * rateOverride else rate1

                val crate2 = fallbackItems?.clrt ?: fallbackItems?.clbrt ?: 0.0
                val clrt = if (rateOverride > 0.0) crate2 * rateOverride else crate2

                val crat3 = fallbackItems?.aclrt ?: fallbackItems?.aclbrt ?: 0.0
                val aclrt = if (rateOverride > 0.0) crat3 * rateOverride else crat3

                // Only a rate the card already has is replaced, so a null chrt, clrt or aclrt
                // stays null.
                if (expertItems?.chrt != null)
                    expertItems?.chrt = cRate
                if (expertItems?.clrt != null)
                    expertItems?.clrt = clrt
                if (expertItems?.aclrt != null)
                    expertItems?.aclrt = aclrt
                expertItems?.isRateChanged  = true
            } else fallbackItems?.let { psy ->

                val rateOverride =  psy.overrideRateFactor ?: 0.0

                // Without a fetched card, the handed-over card is updated from its own chat and
                // call rates; its audio call rate is not touched here.
                val rate1 = psy.chrt ?: psy.chbrt ?: 0.0
                val cRate = if (rateOverride > 0.0) rate1 * rateOverride else rate1

                val crate2 = psy.clrt ?: psy.clbrt ?: 0.0
                val clrt = if (rateOverride > 0.0) crate2 * rateOverride else crate2

                if (psy.chrt != null)
                    psy.chrt = cRate
                if (psy.clrt != null)
                    psy.clrt = clrt
                psy.isRateChanged  = true

            }
        }

        // Last Session Override
        if (isLoggedIn && isSession) {
        // Requires a logged-in user with isSessionTaken set in config; the entries are stored
        // session records that may name several experts.
        val lastSessionData = Utils.getLastSessionData()
            if (!lastSessionData.isNullOrEmpty()) {

                // Every entry for this psyId that passes the checks can lower a rate, so later
                // entries apply on top of earlier ones, and lastStatus ends as the operation type
                // of the last entry applied.
                for (sessionData in lastSessionData) {
                    // Match data for the current Psychic
                    if (sessionData.psychicId != null && sessionData.psychicId == psyId) {

                        // The last session rate applies only when the offer rate was not overridden,
                        // overriding is allowed, the offer is not a low price offer and no free minute was consumed
                        val isRateOverridden = sessionData.isOfferRateOverrided == true
                        // A null offerType counts as 0, and a null canOverride counts as false.
                        val canOverride = sessionData.canOverride == true && (sessionData.offerType ?: 0) != OfferType.LowPriceOffer.value
                        val hasUsedFreeMinute = (sessionData.freeMinConsumed ?: 0) > 0

                        if (!isRateOverridden && canOverride && !hasUsedFreeMinute) {
                            if(sessionData.opType == OperationType.CHAT.value){
                                if(expertItems != null){
                                    val currentRate = expertItems?.chrt ?: expertItems?.chbrt ?: 0.0
                                    val sessionRate = sessionData.chargePerMin ?: 0.0

                                    // Chat uses >=, so an equal rate still counts as applied and
                                    // sets lastStatus. Call and audio call use >, so current 3.0
                                    // against session 3.0 changes nothing for them but does mark
                                    // chat.
                                    if (currentRate >= sessionRate) {
                                        if (expertItems?.chrt != null) {
                                            expertItems?.chrt = sessionRate
                                            expertItems?.isRateChanged  = true
                                            // lastStatus marks the service whose rate came from
                                            // the last session; the happy hour banner leaves it
                                            // out and checkBlockedUsers compares against it.
                                            lastStatus  = sessionData.opType!!
                                        }
                                    }
                                }else fallbackItems?.let { psy ->

                                    val currentRate = psy.chrt ?: psy.chbrt ?: 0.0
                                    val sessionRate = sessionData.chargePerMin ?: 0.0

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

                                    // A call session rate is also copied into aclrt when that is
                                    // set, so both call kinds show the same rate.
                                    if (currentRate > sessionRate) {
                                        if (expertItems?.clrt != null) {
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

                                    // Mirrors the call case: the audio call session rate is also
                                    // written into clrt when clrt is set.
                                    if (currentRate > sessionRate) {
                                        if (expertItems?.aclrt != null) {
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

        // Reads the same copy primaryItems chose, so the banner reflects the discounted rates just
        // written.
        val item = activeItems

        if (item != null && item.isInHappyHour) {
                // Builds a comma-separated list of services with the discount. For example, iche
                // 1, ice 1 and ivce 1 with lastStatus CHAT gives the call and video labels; with
                // lastStatus 0 it gives all three. Video is never dropped, because the
                // last-session step does not touch video rates.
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

            // With no service listed, the banner text and visibility stay as they were.
            if (availabilityText.isNotBlank()) {

                var chatDiscount = 0

                if (item.iche == 1 && lastStatus != OperationType.CHAT.value ) {
                    // The discount percent is floor(100 - round(rate / base * 100)). For example,
                    // brt 10.0 and crt 7.5 give 75, so the discount is 25. The chat row is
                    // computed twice, from crt/brt and from chrt/chbrt, and the larger result wins
                    // below.
                    val stripped = item.brt?.let {
                        StringUtils.roundValue(
                            (item.crt ?: 0.0) / it * 100
                        )
                    } ?: 0.0
                    chatDiscount = Math.floor(100.0  - stripped).toInt()
                }

                var chatDiscount2 = 0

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

                // The banner shows the largest of the five service discounts, formatted with a
                // trailing percent sign.
                val maxDiscount = max(chatDiscount, max(chatDiscount2, max(audioCallDiscount, max(callDiscount, videoCallDiscount))))
                val discountText = "${StringUtils.formatNumber(maxDiscount)}%"


                // A null endTimeStamp throws here; both callers run this inside their try, so the
                // rest of their binding is skipped in that case.
                val endTime = item.endTimeStamp
                val endDate = Date(endTime!!)
                // A 12-hour clock with an AM/PM marker in the device locale, passed with the
                // discount text and service list to the happy_hour_profile_item string.
                val sdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                val formattedTime = sdf.format(endDate)

                val fullText = getString(R.string.happy_hour_profile_item,  discountText, formattedTime, availabilityText)

                (binding.tvHappyHourDiscount as TextView).text = fullText
                if (!hourBannerShown) {
                    hourBannerShown = true
                    // Expand the banner from zero height to its measured height
                    val view: View = binding.tvHappyHourDiscount
                    view.visibility = View.VISIBLE
                    view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val targetHeight = view.measuredHeight
                    view.layoutParams.height = 0
                    view.requestLayout()
                    // The view is measured, set to height 0, and then grown to its measured height
                    // over 500 ms, with a layout request on each frame; hourBannerShown keeps
                    // later calls from replaying it.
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

    /**
     * Bound nowhere in this class; any assignment comes from outside it.
     */
    lateinit var ll_block: LinearLayout

    lateinit var psyName: TextView

    lateinit var freeMinChatLayout: LinearLayout

    lateinit var freeMinCallLayout: LinearLayout

    lateinit var busyFreeMinChatLayout: LinearLayout

    lateinit var busyChatCharges: LinearLayout

    lateinit var busyCallCharges: LinearLayout

    lateinit var rlUnblock: RelativeLayout

    var offerType = 0

    lateinit var blockText: TextView

    lateinit var rlOfflineCallStatus: LinearLayout

    lateinit var offerPriceText: TextView

    var profileClick = false

    /**
     * When set, onBackPressed returns to MainActivity instead of the previous screen.
     */
    var isBlocked = false

    val logTag = PsyDetailActivity::class.simpleName

    /**
     * Path segment placed between imageBaseUrl and the card's ep to build avatar URLs for the
     * dialog, gallery and profile picture.
     */
    var avatarKey = ""

    var imageBaseUrl: String? = null

    /**
     * Unlike startCall, the login check comes before the tap debounce, and the selected operation
     * is recorded as VIDEOCALL before the block and network checks. A passing request goes
     * straight to proceedWithOperation, without validateOperation or the low-price dialog.
     */
    fun onVideoCallClicked() {
        if (fallbackItems != null) {
            fallbackItems!!.isEmergencyChat = false
        }
        if (userInfo == null) {
            // if user is not logged in then open login page
            AppController.getInstance().getLogger()
                .writeDebugLog(logTag, "user is not logged in and navigate to login activity")
            val loginIntent: Intent =
                TarotUtils.Companion.loginIntent(this)
            // The login screen receives the handed-over card as "psy_model" JSON.
            loginIntent.putExtra("psy_model", Gson().toJson(fallbackItems))
            startActivity(loginIntent)
        } else if (!CheckButtonClick.isClickTooSoon()) {
            if (Constants.isChatOpen) {
                val dialog = CustomMessageAlertDialog(this)
                val descLine =
                    this@PsyDetailActivity.getResources()
                        .getString(R.string.msg_for_banned_ip)
                dialog.showMessageDialog("", descLine)
            } else {
                val operationTypeInt: Int = OperationType.VIDEOCALL.getValue()
                onOperationSelected(operationTypeInt)
                if (fallbackItems != null && fallbackItems!!.ibc) {
                    val blockedMessage = getString(R.string.user_block_chat, null as String?)
                    showMessageDialog(this, blockedMessage)
                } else if (!isNetworkAvailable(this)) {
                    showTitledMessageDialog(
                        this, getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                } else {
                    // The handed-over card is used first; the fetched card is used only when it is
                    // null.
                    var items = fallbackItems
                    if (items == null) {
                        items = expertItems
                    }
                    proceedWithOperation(items, operationTypeInt)
                }
            }
        }
    }

    /**
     * Asks for confirmation only when the card has a low price applied and is not an emergency
     * chat; otherwise the operation goes ahead at once. The shown rate follows the operation: clrt
     * for a call, aclrt for an audio call, and chrt for anything else, each falling back to crt
     * and then 0.0. For example, an audio call with aclrt null and crt 4.0 shows 4.0.
     */
    fun showDialogForStartLowPriceCOfferChat(items: Items?, emt: Int) {
        if (items != null && items.isLowPriceApplied && !items.isEmergencyChat) {
            // imageBaseUrl is inserted as text, so a null base becomes "null" at the front of the
            // URL.
            val avatar: String = "$imageBaseUrl$avatarKey${items.ep}"
            var lror: Double
            if (emt == OperationType.CALL.getValue()) {
                lror = items.clrt ?: items.crt ?: 0.0
            } else if (emt == OperationType.AUDIOCALL.getValue()) {
                lror = items.aclrt ?: items.crt ?: 0.0
            } else {
                lror = items.chrt ?: items.crt ?: 0.0
            }
            val priceText = StringUtils.formatAmount(this, lror)
            val lrorstr: String = "${Utils.getCurrencySymbol()}$priceText"
            val chargesText = resources.getString(R.string.charges_min, lrorstr)
            // The listener receives the same card and operation type, so confirming can continue
            // with them.
            val dialog = CustomLowOfferPriceStartDialog(
                this,
                items.edn ?: "",
                avatar,
                chargesText, emt,
                LowPriceOfferChatDialogListener(this, items, emt)
            )
            dialog.showDialog()
        } else {
            proceedWithOperation(items, emt)
        }
    }

    /**
     * The fetched card first, then the handed-over card; the opposite order to currentItems.
     */
    val activeItems: Items?
        get() = if (expertItems != null) expertItems else {
            if (fallbackItems != null) fallbackItems else null
        }

    lateinit var psyCategory: TextView

    lateinit var description: TextView

    lateinit var shortDescription: TextView

    lateinit var ratingBar: RatingBar

    lateinit var ratingText: TextView

    lateinit var reviewsCountTxt: TextView

    lateinit var sinceYearTxt: TextView

    lateinit var chargeTxt: TextView

    lateinit var chatChargeNewTxt: TextView

    lateinit var chatNewLayout: LinearLayout

    lateinit var callNewLayout: LinearLayout

    lateinit var callChargesNew: TextView

    lateinit var callChargesFree: TextView

    lateinit var expText: TextView

    lateinit var reviewText2: TextView

    lateinit var llChatFree: LinearLayout

    lateinit var llChat: LinearLayout

    lateinit var llAskQuestion: LinearLayout

    lateinit var mainView: RelativeLayout

    lateinit var noRecordsTitle: TextView

    lateinit var noRecordsDescription: TextView

    lateinit var ivAvatar: ImageView

    lateinit var llEmptyState: LinearLayout

    lateinit var languages: TextView

    lateinit var specializationLabel: TextView

    lateinit var llDescription: LinearLayout

    lateinit var rlSds: RelativeLayout

    lateinit var reviewsList: RecyclerView

    lateinit var dealsList: RecyclerView

    lateinit var loadMoreText: TextView

    lateinit var mShimmerLayout2: ShimmerFrameLayout

    lateinit var llReviews: LinearLayout

    lateinit var llPricing: LinearLayout

    lateinit var notificationLayout: RelativeLayout

    lateinit var llFavorite: LinearLayout

    lateinit var llMenu: LinearLayout

    lateinit var rlAvailability: RelativeLayout

    lateinit var blockLayout: LinearLayout

    lateinit var btnUnblock: AppCompatTextView

    lateinit var checkAvailabilityEvent: RelativeLayout

    //Video
    var llAbout: LinearLayout? = null

    var busyVideoStatus: LinearLayout? = null

    lateinit var llOfflineVideoStatus: LinearLayout

    //Busy
    lateinit var busyLayout: LinearLayout

    var busyChatStatus: LinearLayout? = null

    lateinit var busyCallStatus: LinearLayout

    lateinit var busyChatChargeText: TextView

    lateinit var busyCallChargeText: TextView

    lateinit var busyCallChargeFree: TextView

    //Offline
    lateinit var llLanguageSection: LinearLayout

    lateinit var offerText: TextView

    lateinit var offlineCallChargeFree: TextView

    lateinit var audioCallText: TextView

    lateinit var offlineChatCharges: LinearLayout

    lateinit var dealsLayout: LinearLayout

    var expertImageDialogHelper: ExpertImageDialogHelper? = null

    /**
     * Binds the lateinit views by id, assigns the alias fields used by helper classes, and sets
     * the click listeners. It also shows or hides the rows that depend on login, call feature,
     * badge and last-minute extension. Several field names differ from their ids, and the getters
     * at the end of the class depend on these pairings. Any view read before this runs throws on
     * its lateinit field.
     */
    fun bindViews() {
        psyName = findViewById(R.id.psy_name)
        psyCategory = findViewById(R.id.psy_category)
        description = findViewById(R.id.description)
        ratingBar = findViewById(R.id.psy_rating)
        findViewById<LinearLayout>(R.id.rating_linear)
        ratingText = findViewById(R.id.rating_txt)
        reviewsCountTxt = findViewById(R.id.review_count)
        chargeTxt = findViewById(R.id.charge)
        chatNewLayout = findViewById(R.id.rl_chat_new)
        callNewLayout = findViewById(R.id.rl_call_new)
        expText = findViewById(R.id.exp_text)
        shortDescription = findViewById(R.id.shortDescription)
        mainView = findViewById(R.id.mainView)
        llEmptyState = findViewById(R.id.no_records_linear)
        ivAvatar = findViewById(R.id.no_records_img)
        noRecordsTitle = findViewById(R.id.no_records_title)
        noRecordsDescription = findViewById(R.id.no_records_description)
        sinceYearTxt = findViewById(R.id.since_year)
        languages = findViewById(R.id.psy_languages)
        rvGifts = findViewById(R.id.rv_gifts)
        specializationLabel = findViewById(R.id.tv_lbl_specialization)
        rlSds = findViewById(R.id.rl_sds)
        reviewText2 = findViewById(R.id.txt_review)
        reviewsList = findViewById(R.id.reviews_list)
        loadMoreText = findViewById(R.id.txt_loadmore)
        chatChargeNewTxt = findViewById(R.id.tv_chat_charges_new)
        callChargesNew = findViewById(R.id.tv_call_charges_new)
        chatChargeFreeTxt = findViewById(R.id.tv_chat_charges_free)
        callChargesFree = findViewById(R.id.tv_call_charges_free)
        reviewsTxt = findViewById(R.id.reviews_txt)
        llChat = findViewById(R.id.lin_block)
        llChatFree = findViewById(R.id.lin_free_min_chat)
        busyFreeMinChatLayout = findViewById(R.id.busy_ll_free_min_chat)
        busyFreeMinCallLayout = findViewById(R.id.busy_ll_free_min_call)
        busyChatChargeFree = findViewById(R.id.busy_tv_chat_charges_free)
        busyCallChargeFree = findViewById(R.id.busy_tv_call_charges_free)
        llOfflineChat = findViewById(R.id.lin_block1)
        freeMinCallLayout = findViewById(R.id.lin_free_min_call)
        findViewById<TextView>(R.id.tv_description)
        findViewById<TextView>(R.id.tv_reviews)
        findViewById<LinearLayout>(R.id.ll_block_about_my_services)
        findViewById<LinearLayout>(R.id.ll_block_experience)
        llReviews = findViewById(R.id.ll_block_review)
        findViewById<LinearLayout>(R.id.ll_block_specilization)
        llPricing = findViewById(R.id.ll_wallet_amount)
        llPricing.visibility = View.VISIBLE
        notificationLayout = findViewById(R.id.notification_rl)
        findViewById<LinearLayout>(R.id.ll_des_tab)
        llFavorite = findViewById(R.id.ll_favorite)
        llMenu = findViewById(R.id.ll_menu)

        shimmerLayout = findViewById(R.id.shimmer_placeholder_1)
        mShimmerLayout2 = findViewById(R.id.shimmer_placeholder_2)
        // Both shimmer names point at the same view, so reloadViewsPsychicDetailsByIdInModel and
        // hideShimmer start and stop the same placeholder.
        mShimmerLayout1 = shimmerLayout

        rlAvailability = findViewById(R.id.rl_unblock)
        btnUnblock = findViewById(R.id.btn_unblock)
        blockLayout = findViewById(R.id.ll_block)
        findViewById<LinearLayout>(R.id.lin_free_min_video)
        busyLayout = findViewById(R.id.layout_expert_busy)
        busyChatChargeText = findViewById(R.id.busy_tv_chat_charges)
        busyCallChargeText = findViewById(R.id.busy_tv_call_charges)
        busyChatStatus = findViewById(R.id.rl_busy_chat_status)
        busyCallStatus = findViewById(R.id.rl_busy_call_status)
        busyChatCharges = findViewById(R.id.busy_chat_charges)
        busyCallCharges = findViewById(R.id.busy_call_charges)
        llLanguageSection = findViewById(R.id.layout_expert_offline)
        offerText = findViewById(R.id.offline_tv_chat_charges)
        audioCallText = findViewById(R.id.offline_tv_call_charges)
        llDescription = findViewById(R.id.rl_offline_chat_status)
        audioChargesLayout = findViewById(R.id.rl_offline_call_status)
        offlineChatCharges = findViewById(R.id.offline_chat_charges)
        dealsLayout = findViewById(R.id.offline_call_charges)
        callRow = findViewById(R.id.offline_ll_free_min_chat)
        contentLayout = findViewById(R.id.offline_ll_free_min_call)
        offerPriceText = findViewById(R.id.offline_tv_chat_charges_free)
        offlineCallChargeFree = findViewById(R.id.offline_tv_call_charges_free)
        llAskQuestion = findViewById(R.id.ll_deals)
        checkAvailabilityEvent = findViewById(R.id.rl_check_availability_event)
        // Looked up in the toolbar, which isBackShow in onCreate sets up before this call.
        shareLayout = myToolbar.findViewById(R.id.ll_share_expert)
        llAbout = findViewById(R.id.ll_video_new)
        busyVideoStatus = findViewById(R.id.ll_busy_video_status)
        llOfflineVideoStatus = findViewById(R.id.ll_offline_video_status)
        shareLayout?.visibility = View.VISIBLE
        // Logged-out users lose the user actions; the menu becomes INVISIBLE rather than GONE, so
        // the toolbar layout keeps its width.
        if (userInfo == null) {
            binding.llUserActions.visibility = View.GONE
            llMenu.visibility = View.INVISIBLE
        } else {
            binding.llUserActions.visibility = View.VISIBLE
            llMenu.visibility = View.VISIBLE
        }

        busyFreeMinChatLayout.visibility = View.GONE
        notificationRl.visibility = if (userInfo == null) View.GONE else View.VISIBLE
        menuImg.visibility = View.GONE
        // Regular prices are shown struck through next to the free-minute offers
        chatChargeFreeTxt.paintFlags = chatChargeFreeTxt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        callChargesFree.paintFlags = callChargesFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        busyChatChargeFree.paintFlags = busyChatChargeFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        busyCallChargeFree.paintFlags = busyCallChargeFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        offerPriceText.paintFlags = offerPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        offlineCallChargeFree.paintFlags = offlineCallChargeFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Package deals scroll horizontally; the offers listener fills the list.
        dealsList = findViewById(R.id.rv_deals)
        dealsList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        layoutExpertOnline = findViewById(R.id.layout_expert_online)
        busy_ll_call_free = findViewById(R.id.busy_ll_call_free)
        offline_ll_call_free = findViewById(R.id.offline_ll_call_free)
        ll_call = findViewById(R.id.ll_call)
        ll_call_free = findViewById(R.id.ll_call_free)
        llBottomActions = findViewById(R.id.ll_bottom_actions)
        tvReadMore = findViewById(R.id.tv_read_more)
        llNotify = findViewById(R.id.ll_notify)
        busyLayoutText = findViewById(R.id.busy_layout_text)
        txtDescription = findViewById(R.id.txt_description)
        // Fields of the merged pieces that name the same views under other names.
        txt_loadmore = loadMoreText
        since_year = sinceYearTxt
        reviews_txt = reviewsTxt
        txt_review = reviewText2
        ratingTxt = ratingText
        rating = ratingBar
        tvChatChargeNew = chatChargeNewTxt
        tvChatChargeFree = chatChargeFreeTxt
        tvBusyChatCharge = busyChatChargeText
        tvBusyChatChargeFree = busyChatChargeFree
        tvOfflineChatCharge = offerText
        tvOfflineChatChargeFree = offerPriceText
        tvCallChargeNew = callChargesNew
        tvCallChargeFree = callChargesFree
        tvBusyCallCharge = busyCallChargeText
        tvBusyCallChargeFree = busyCallChargeFree
        tvOfflineCallCharge = audioCallText
        tvOfflineCallChargeFree = offlineCallChargeFree
        busy_chat_charges = busyChatCharges
        offline_chat_charges = offlineChatCharges
        busy_ll_chat_free = busyFreeMinChatLayout
        offline_ll_chat_free = callRow
        ll_chat = llChat
        ll_chat_free = llChatFree
        // The layout has to contain both video rows, since these !! reads throw on a null view.
        llVideoNew = llAbout!!
        llBusyVideoStatus = busyVideoStatus!!
        content_layout = findViewById(R.id.content_layout)
        // The reviews adapter is backed by giftList, the same list resetReviewList clears.
        reviewsAdapter = PsyReviewsAdapter(giftList, this, true, ReviewsMenuClickHandler(this))
        reviewsList.adapter = reviewsAdapter
        llAskQuestion.visibility = View.GONE
        // With the feature priority at NONE, the call rows in the online and busy states are
        // hidden; otherwise they and the call option are shown.
        if (UtilsKotlin.getFeaturePriority(mContext) != ExpertFeatureEnum.NONE.value) {
            callNewLayout.visibility = View.VISIBLE
            busyCallStatus.visibility = View.VISIBLE
            busyCallCharges.visibility = View.VISIBLE
            binding.llCallOption.visibility = View.VISIBLE
        } else {
            callNewLayout.visibility = View.GONE
            busyCallStatus.visibility = View.GONE
            busyCallCharges.visibility = View.GONE
        }
        // The wallet balance comes from the "wallet_balance" float preference and is formatted for
        // currencyId, before the wallet refresh result arrives.
        binding.tvWalletBalance.text = StringUtils.formatCurrency(this, currencyId, StringUtils.formatAmount(AppPref.getFloatPref(this, "wallet_balance")))
        expertImageDialogHelper = ExpertImageDialogHelper()
        expertImageDailogHelper = expertImageDialogHelper!!
        // Each PsyDetailClickListener code selects one action in that listener; the code for a
        // view has to match the branch that listener expects.
        binding.expertImage.setOnClickListener(PsyDetailClickListener(this, 0))
        // The profile's own buttons: report/block menu, read more, favourite, check availability.
        llMenu.setOnClickListener(PsyDetailClickListener(this, 1))
        tvReadMore.setOnClickListener(PsyDetailClickListener(this, 4))
        binding.ivFavorite.setOnClickListener(PsyDetailClickListener(this, 14))
        checkAvailabilityEvent.setOnClickListener(PsyDetailClickListener(this, 15))
        // Chat, call and the featured gallery video.
        chatNewLayout.setOnClickListener(PsyDetailClickListener(this, 8))
        callNewLayout.setOnClickListener(PsyDetailClickListener(this, 16))
        binding.btnPlayVideo.setOnClickListener(PsyDetailClickListener(this, 10))
        // Recharge (shown while the wallet cannot cover the chosen gift) opens the wallet.
        binding.btnRecharge.setOnClickListener(PsyDetailClickListener(this, 12))
        // Send gift posts the chosen gift (GiftSendConfirmationListener replays this click).
        binding.btnSendGift.setOnClickListener(PsyDetailClickListener(this, 2))
        // From onCreate this runs before the details request, so the badge comes from whatever
        // card is set at that time. A badge id missing from the map gives a blank name, which
        // hides the badge.
        val badgeId = expertItems?.badge ?: fallbackItems?.badge ?: 0
        if (badgeId != 0) {
            binding.tvExpertBadge.visibility = View.VISIBLE
            var badgeName = BaseActivity.getExpertBadgesHashMap[badgeId] ?: ""
            binding.tvExpertBadge.text = badgeName
            if (badgeName.trim().isEmpty()) {
                binding.tvExpertBadge.visibility = View.GONE
            }
        } else {
            binding.tvExpertBadge.visibility = View.GONE
        }
        if (Constants.IS_LAST_MINUTE_EXTENSION_USED) {
            binding.llLastMinuteExtension.visibility = View.VISIBLE
        } else {
            binding.llLastMinuteExtension.visibility = View.GONE
        }
    }

    // call availability
    private var isCallEnabled: Int? = null

    private var isAudioCalls = false

    private var isVideoCall = false

    /**
     * Always 0; sent as the language parameter of the reviews request.
     */
    private val languageId = 0

    private lateinit var apiResponseObserver: ActivityEventListener

    var categoryId: Int = 0

    /** The reviews page fetchPsyDetails asks for next (the reviews loaded set it to 1); apart from the expert's categoryId. */
    var reviewPage: Int = 0

    /**
     * isCallAvailable treats a regular call as possible only when this is 1.
     */
    var callType = 0

    private var currentPage = 0

    var selectedPosition = 0

    private var busyOfflineChargeText: TextView? = null

    private var chatChargesLayout: LinearLayout? = null

    private var callChargesLayout: LinearLayout? = null

    private var rootLayout: RelativeLayout? = null

    /**
     * Checks the handed-over card first and the fetched card only when the first is null. A
     * regular call needs ice 1, callType 1 and the CALL or AudioOrNetworkCall feature. An audio
     * call needs iace 1 and the AUDIOCALL or AudioOrNetworkCall feature. Outside country code
     * "IN", both also need use == true. A passing audio check sets isCallEnabled to 0, so audio
     * wins. For example, both flags 1, callType 1, AudioOrNetworkCall and "IN" give
     * isAudioCallEnabled 1 and true. The fields are only ever set, never reset, so an earlier true
     * result persists.
     */
    fun isCallAvailable(): Boolean {
        fallbackItems?.let { fallback ->
            if (fallback.ice == 1) {
                if (callType == 1 && (Utils.resolveCallFeature(
                        sharedPrefUtil
                    ) == ExpertFeatureEnum.CALL.value || Utils.resolveCallFeature(
                        sharedPrefUtil
                    ) == ExpertFeatureEnum.AudioOrNetworkCall.value
                            )
                ) {
                    if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                        if (fallback.use == true) isCallEnabled = 1
                    } else isCallEnabled = 1
                }
            }

            if (fallback.iace == 1) {
                if (Utils.resolveCallFeature(sharedPrefUtil) == ExpertFeatureEnum.AUDIOCALL.value || Utils.resolveCallFeature(
                        sharedPrefUtil
                    ) == ExpertFeatureEnum.AudioOrNetworkCall.value
                ) {
                    if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                        if (fallback.use == true) {
                            isAudioCallEnabled = 1
                            isCallEnabled = 0
                        }
                    } else {
                        isAudioCallEnabled = 1
                        isCallEnabled = 0
                    }
                }
            }
        } ?: run {
            // fallback is null → use expertItems
            expertItems?.let { expert ->
                if (expert.ice == 1) {
                    if (callType == 1 && (Utils.resolveCallFeature(
                            sharedPrefUtil
                        ) == ExpertFeatureEnum.CALL.value || Utils.resolveCallFeature(
                            sharedPrefUtil
                        ) == ExpertFeatureEnum.AudioOrNetworkCall.value
                                )
                    ) {
                        if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                            if (expert.use == true) isCallEnabled = 1
                        } else isCallEnabled = 1
                    }
                }

                if (expert.iace == 1) {
                    if (Utils.resolveCallFeature(sharedPrefUtil) == ExpertFeatureEnum.AUDIOCALL.value || Utils.resolveCallFeature(
                            sharedPrefUtil
                        ) == ExpertFeatureEnum.AudioOrNetworkCall.value
                    ) {
                        if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                            if (expert.use == true) {
                                isAudioCallEnabled = 1
                                isCallEnabled = 0
                            }
                        } else {
                            isAudioCallEnabled = 1
                            isCallEnabled = 0
                        }
                    }
                }
            }
        }

        AppController.getInstance().logger.writeLog(logTag, "isCallEnabled: $isCallEnabled")
        AppController.getInstance().logger.writeLog(logTag, "isAudioCallEnabled: $isAudioCallEnabled")

        return (isCallEnabled == 1 || isAudioCallEnabled == 1)
    }

    /**
     * Not the util isOfferActive(Items) used by updatePricing; this checks iche on the handed-over
     * card first, then on the fetched card, and is false when both are null.
     */
    fun isOfferActive(): Boolean =
        if (fallbackItems != null) fallbackItems?.iche == 1 else expertItems?.iche == 1

    // Returns "" unless all bits of languageId are set in requiredId
    suspend fun languageCheckAndAdd(requiredId: Int, languageId: Int): String {
        // The language id has to be fully contained in the mask. For example, mask 6 and id 4 give
        // 6 and 4 = 4, so the id passes; id 8 gives 0, so the result is "".
        if ((requiredId and languageId) != languageId) return ""
        val cultureCode = SharedPrefUtil(this@PsyDetailActivity).getGenericInt("CULTURE_CODE")
        // For the HI_IN culture, the name comes from localeTextLookup with the culture code;
        // otherwise from languageLookup. Both run on the IO dispatcher while the caller suspends.
        return if (cultureCode != Culture.HI_IN.value) {
            CoroutineScope(Dispatchers.IO).async {
                this@PsyDetailActivity.languageLookup(languageId)
            }.await()
        } else {
            CoroutineScope(Dispatchers.IO).async {
                this@PsyDetailActivity.localeTextLookup(languageId, cultureCode)
            }.await()
        }
    }

    //data calls
    fun fetchPsyDetails() {
        // apiResponseObserver is assigned in onCreate before this runs; reviewPage is sent as the
        // page to fetch.
        apiViewModel.getPsyReviews(
            psyId, expertId, reviewPage, languageId
        )
        apiViewModel.psyReviewsResult.observe(this, apiResponseObserver)
    }

    /**
     * Prepares the card for the chosen operation and starts the block and balance check. Free
     * minutes and the low price are dropped when the operation does not allow offers. crt is set
     * to the operation's rate, which already holds updatePricing's adjustments. The card is saved
     * as JSON to the "psy_module" preference, and an intent for EvneVikActivity carries the same
     * JSON with the operation type. BlockCheckListener receives that intent.
     */
    fun checkBlockedUsers(item: Items?, operationType: Int) {
        // lastStatus holds the last-session operation from updatePricing or the previous choice
        // here; when it matches, activeItems leaves happy hour, so its rate is no longer shown as
        // discounted.
        if (lastStatus == operationType) activeItems?.isInHappyHour = false
        val isOfferAvailable = UtilsKotlin.isOperationAllowed(operationType)
        AppController.getInstance().logger.writeLog(logTag, "operationType: $operationType isOfferAvailableForFeatureType: $isOfferAvailable")
        if (!isOfferAvailable) {
            item?.ifree = 0
            item?.lowPriceApplied = false
        }
        // Recorded before crt is set, so a second attempt with the same operation clears the happy
        // hour flag above.
        updateOperationType(operationType)

        when {
            // CALL and any value not named here take clrt; for example, CHAT makes crt equal chrt.
            operationType == OperationType.CHAT.value -> item?.crt =
                item?.chrt

            operationType == OperationType.VIDEOCALL.value -> item?.crt =
                item?.vclrt

            operationType == OperationType.AUDIOCALL.value -> item?.crt =
                item?.aclrt

            else -> item?.crt = item?.clrt
        }

        AppPref.putStringPref(this, "psy_module", Gson().toJson(item))

        val intent = Intent(this, EvneVikActivity::class.java)
            .putExtra("psy_model", Gson().toJson(item))
            .putExtra("extra_operation_type_for_intake", operationType)

        val expId = item?.eid ?: 0
        // Video and chat use fixed navigation sources; other operations get theirs from
        // UtilsKotlin.getFromNavigationValue, and the value is passed on as an Int.
        val fromEnum: Number = when {
            operationType == OperationType.VIDEOCALL.value -> FromNavigation.FromBlockVideoCallCheck.value
            operationType == OperationType.CHAT.value -> FromNavigation.FromBlockCheckChat.value
            else -> UtilsKotlin.getFromNavigationValue(operationType, true)
        }

        val blockChecking = BlockCheckListener(
            operationType, this,
            intent
        )
        val userBlockCheck = UserBlockCheck(this, blockChecking)
        val expert = expertItems
        // expertItems is preferred here. If both it and fallbackItems are null, no balance check
        // runs. Until config has been loaded, no purchased deal is applied.
        if (expert != null) {
            userBlockCheck.checkBalance(
                expId,
                expert,
                operationType,
                fromEnum.toInt(),
                operationType,
                config
            )
        } else {
            fallbackItems?.let { fallback ->
                userBlockCheck.checkBalance(
                    expId,
                    fallback,
                    operationType,
                    fromEnum.toInt(),
                    operationType,
                    config
                )
            }
        }
    }

    /**
     * The action is passed as the first callback of UtilsKotlin.checkHappyHourThen; the second
     * callback is empty, so that outcome does nothing here.
     */
    fun validateOperation(item: Items, operationType: Int) {
        val action = ActivityActionFunction(this, item, operationType)
        UtilsKotlin.checkHappyHourThen(this, item, { action.invoke() }, {})
    }

    /**
     * Fills selectedChargeLayout with the operation's rate, as either a bold price alone or a
     * struck-through base price next to a bold current price. Rates come from the fetched card
     * first, then the handed-over card, with all zeros when neither exists: chat reads chbrt,
     * chdnt and chrt; call reads cl*; audio call reads acl*; anything else reads vcl*.
     * disableChargeLayout is hidden first and shown again only by showStrikethroughPrice.
     */
    fun showCharges(
        selectedChargeLayout: TextView, disableChargeLayout: TextView,
        operationType: Int
    ) {
        try {
            disableChargeLayout.visibility = View.GONE

            val crtPrice: Double
            val chargeAmount: Double
            val chargePerMinute: Double
            val isCharityOffer: Int
            val overrideRateFactor: Double
            val isFactorEnabled: Boolean
            val tmpOfferPrice: Double
            val isHappyHourEnabled: Boolean


            if (expertItems != null) {
                when {
                    operationType == OperationType.CHAT.value -> {
                        chargePerMinute = expertItems?.chbrt ?: 0.0
                        chargeAmount = expertItems?.chdnt ?: 0.0
                        crtPrice = expertItems?.chrt ?: 0.0
                        isCharityOffer = if (expertItems?.ifree == 1) 1 else 0
                    }
                    operationType == OperationType.CALL.value -> {
                        chargePerMinute = expertItems?.clbrt ?: 0.0
                        chargeAmount = expertItems?.cldnt ?: 0.0
                        crtPrice = expertItems?.clrt ?: 0.0
                        isCharityOffer = if (expertItems?.ifree == 1) 1 else 0
                    }
                    operationType == OperationType.AUDIOCALL.value -> {
                        chargePerMinute = expertItems?.aclbrt ?: 0.0
                        chargeAmount = expertItems?.acldnt ?: 0.0
                        crtPrice = expertItems?.aclrt ?: 0.0
                        isCharityOffer = if (expertItems?.ifree == 1) 1 else 0
                    }
                    else -> {
                        chargePerMinute = expertItems?.vclbrt ?: 0.0
                        chargeAmount = expertItems?.vcldnt ?: 0.0
                        crtPrice = expertItems?.vclrt ?: 0.0
                        isCharityOffer = if (expertItems?.ifree == 1) 1 else 0
                    }

                }
                overrideRateFactor = expertItems?.overrideRateFactor ?: 0.0
                isFactorEnabled = expertItems?.isFactorEnabled == true
                tmpOfferPrice = expertItems?.tmpOfferPrice ?: 0.0
                isHappyHourEnabled = expertItems?.isInHappyHour == true

            } else if (fallbackItems != null) {

                when {
                    operationType == OperationType.CHAT.value -> {
                        chargePerMinute = fallbackItems?.chbrt ?: 0.0
                        chargeAmount = fallbackItems?.chdnt ?: 0.0
                        crtPrice = fallbackItems?.chrt ?: 0.0
                        isCharityOffer = if (fallbackItems?.ifree == 1) 1 else 0

                    }
                    operationType == OperationType.CALL.value -> {
                        chargePerMinute = fallbackItems?.clbrt ?: 0.0
                        chargeAmount = fallbackItems?.cldnt ?: 0.0
                        crtPrice = fallbackItems?.clrt ?: 0.0
                        isCharityOffer = if (fallbackItems?.ifree == 1) 1 else 0

                    }
                    operationType == OperationType.AUDIOCALL.value -> {
                        chargePerMinute = fallbackItems?.aclbrt ?: 0.0
                        chargeAmount = fallbackItems?.acldnt ?: 0.0
                        crtPrice = fallbackItems?.aclrt ?: 0.0
                        isCharityOffer = if (fallbackItems?.ifree == 1) 1 else 0
                    }
                    else -> {
                        chargePerMinute = fallbackItems?.vclbrt ?: 0.0
                        chargeAmount = fallbackItems?.vcldnt ?: 0.0
                        crtPrice = fallbackItems?.vclrt ?: 0.0
                        isCharityOffer = if (fallbackItems?.ifree == 1) 1 else 0
                    }
                }
                overrideRateFactor = fallbackItems?.overrideRateFactor ?: 0.0
                isFactorEnabled = fallbackItems?.isFactorEnabled == true
                tmpOfferPrice = fallbackItems?.tmpOfferPrice ?: 0.0
                isHappyHourEnabled = fallbackItems?.isInHappyHour == true
            } else {
                chargeAmount = 0.0
                crtPrice = 0.0
                chargePerMinute = 0.0
                overrideRateFactor = 0.0
                isCharityOffer = 0

                isFactorEnabled = false
                tmpOfferPrice = 0.0
                isHappyHourEnabled = false

            }

            val isSessionTaken = config?.isSessionTaken ?: false

            // && binds tighter than ||, so this reads as: chdnt-style amount above 0, or an
            // enabled factor above 0 with no session taken, or happy hour, or free minutes. Any of
            // these picks the base rate; otherwise the current rate is used. For example, happy
            // hour with base 10.0 and current 8.0 picks 10.0.
            val price = if (chargeAmount > 0 || (overrideRateFactor > 0 && isFactorEnabled) &&
                !isSessionTaken || chargeAmount > 0 || isHappyHourEnabled || isFreeMinutes
            ) chargePerMinute else crtPrice


            val priceStr = StringUtils.formatPrice(this@PsyDetailActivity, price)



            val spannable = SpannableStringBuilder()


            val perMin = currencySymbol + priceStr
            spannable.append(resources.getString(R.string.charges_min, perMin))
            // Find the start and end indexes for the price part
            val startIndex = spannable.indexOf(perMin)
            val endIndex = startIndex + perMin.length
            // The bold price stands alone when no discount, factor or happy hour applies, or when
            // the card's ifree is 1. Otherwise the picked base price is struck through and
            // crtPrice is shown in bold, so the happy hour example shows 10.0 struck and 8.0 bold.
            if (!(chargeAmount > 0 || (overrideRateFactor > 0 && isFactorEnabled) && !isSessionTaken
                        || isHappyHourEnabled) || isCharityOffer != 0
            ) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                selectedChargeLayout.text = spannable

            } else {
                val price = currencySymbol + priceStr
                showStrikethroughPrice(SpannableStringBuilder(price), disableChargeLayout, selectedChargeLayout, crtPrice)

            }

            // Free minutes redo the pair for every operation except video, with tmpOfferPrice as
            // the bold price, replacing whatever was shown just above.
            if (isFreeMinutes) {
                if(operationType != OperationType.VIDEOCALL.value)
                {
                    val price = currencySymbol + priceStr
                    showStrikethroughPrice(SpannableStringBuilder(price), disableChargeLayout, selectedChargeLayout, tmpOfferPrice)
                }

            }
        } catch (e: Exception) {
            // On any failure the views keep what they had, except disableChargeLayout, which was
            // already hidden.
            e.printStackTrace()
        }

    }

    /**
     * Mapped to the "Source" value of the expert viewed event; unknown values give "".
     */
    private var cachedType: Int = 0

    var isFirstLoad = true

    /**
     * Set once the expert viewed event has been sent, so trackExpertViewed sends it at most once.
     */
    var isBlocked2: Boolean = false

    var cacheKey: String = ""

    var cultureCode = 0

    /**
     * 0 means no gift has been picked; the send button stays disabled and recharge stays hidden.
     */
    var giftPrice: Double = 0.0

    private val log_tag = PsyDetailActivity::class.simpleName

    private lateinit var mShimmerLayout1: ShimmerFrameLayout

    private lateinit var txt_loadmore: TextView

    lateinit var rating: RatingBar

    private var favouriteCountTxt: TextView? = null

    private var offerPriceLayout: LinearLayout? = null

    private var llExtraRow: LinearLayout? = null

    var extendedInfo: Extended? = null

    companion object {
        /**
         * onActivityResult opens the chat only for an OK result with this request code.
         */
        private const val REQUEST_FOR_BLOCK_USER = 257
    }

    /**
     * Shows both shimmers while the expert's full details load; ReloadPsychicDetailsCallback
     * hides them and fills the profile (card, prices, config, gallery).
     */
    private fun reloadViewsPsychicDetailsByIdInModel(psychicId: Int) {
        mShimmerLayout1.visibility = View.VISIBLE
        mShimmerLayout2.visibility = View.VISIBLE
        mShimmerLayout1.startShimmer()
        mShimmerLayout2.startShimmer()
        // The callback fills views and shows dialogs, so it runs on the main thread.
        val apiService = RetrofitFactory.createAuthRetrofit(this).newBuilder()
            .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(this)).build().create(ApiInterface::class.java)
        // The flags go as query values: isFirstLoad, bannerState, cultureCode, the referral query,
        // Constants.masterOfferType and a fixed true.
        val call = apiService.getPsychicDetailsById(psychicId, expertId, isFirstLoad, bannerState,
            cultureCode, referInfoAndTracking.getQueryParam(), Constants.masterOfferType, true)

        call.enqueue(ReloadPsychicDetailsCallback(this))
    }

    /**
     * The handed-over card's counts are used first. More than five reviews shows the load-more
     * link, so a count of 5 hides it and 6 shows it. The id, name and count are captured when the
     * listener is set, so a later card change does not reach the review screen.
     */
    fun setupLoadMore() {
        var reviewsCount = 0
        var id: Int? = 0
        var name: String? = null
        var totalReviews: Int? = 0

        when {
            fallbackItems != null -> {
                reviewsCount = fallbackItems!!.rcnt
                id = fallbackItems?.eid
                name = fallbackItems?.edn
                totalReviews = fallbackItems?.rcnt
            }
            expertItems != null -> {
                reviewsCount = expertItems!!.rcnt
                id = expertItems?.eid
                name = expertItems?.edn
                totalReviews = expertItems?.rcnt
            }
        }

        if (reviewsCount > 5) {
            try {
                txt_loadmore.visibility = View.VISIBLE
                txt_loadmore.setOnClickListener {
                    // The keys ReviewActivity reads.
                    val i = Intent(this, ReviewActivity::class.java)
                    i.putExtra("psy_id", id ?: 0)
                    i.putExtra("psy_name", name ?: "")
                    i.putExtra("review_count", totalReviews ?: 0)
                    startActivity(i)
                }
            } catch (ae: Exception) {
                ae.printStackTrace()
            }
        } else {
            txt_loadmore.visibility = View.GONE
        }
    }

    private fun trackExpertViewed() {
        // isBlocked2 stays false when either rate is 0, so a later call can still send the event
        // once rates arrive.
        if (!isBlocked2) {
            val category: String = TarotUtils.getCategoryName(bannerState)
            val eid = fallbackItems?.eid ?: expertItems?.eid
            val edn = fallbackItems?.edn ?: expertItems.let { if (it != null) it.edn else "" }
            val rate = fallbackItems?.chrt ?: expertItems?.chrt ?: 0.0
            val callRate = fallbackItems?.clrt ?: expertItems?.clrt ?: 0.0
            val isAIEnabled = (fallbackItems ?: expertItems)?.isAiEnabled
            // Rates are read after updatePricing has run, so the event reports the adjusted chat
            // and call rates, converted with getConvertedRate and rounded.
            if (rate > 0 && callRate > 0) {
                cleverTapTrackingEvent?.let { cleverTapTrackingEvent ->
                    val expertID = eid.toString()
                    val chatRateUSD = StringUtils.getConvertedRate(this, rate.toFloat())
                    val callRateUSD = StringUtils.getConvertedRate(this, callRate.toFloat())
                    // Read from the rating bar, so bindViews and a bind method must already have
                    // set it; before binding it holds the bar's default.
                    val rating = this.rating.rating
                    try {
                        // The currency id comes from the "CURRENCY_ID" preference, with 0 when
                        // absent, and maps to the code and rate sent with the event.
                        val currencyCode = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
                        val currencyName = CleverTapTrackingEvent.getCurrencyCode(currencyCode)
                        val currencyConstant: Double = cleverTapTrackingEvent.getCurrencyRate(currencyCode)

                        // Unavailable experts are reported with status 0
                        val status = if (offerCount == PsyOnlineStatus.Unavailable.value) 0 else offerCount

                        val eventValue = when (cachedType) {
                            ExpertFeatureEnum.CALL.value, ExpertFeatureEnum.AUDIOCALL.value, ExpertFeatureEnum.AudioOrNetworkCall.value -> "Call"
                            ExpertFeatureEnum.CHAT.value -> "Chat"
                            ExpertFeatureEnum.VIDEO.value -> "Video"
                            else -> ""
                        }
                        val source = "Source" to eventValue
                        val expertType = "ExpertType" to if (isAIEnabled == true) "AI" else "HUMAN"
                        val parameters = mapOf(source, "Expert Name" to edn,
                            "Expert ID" to expertID, "Category" to category,
                            "Chat Rate" to StringUtils.roundRate(chatRateUSD), "Call Rate" to StringUtils.roundRate(callRateUSD),
                            "Currency Rate" to currencyConstant,
                            "Currency Code" to currencyName,
                            "Rating" to rating,
                            Constants.expertIndexLabel to Constants.noSelectionIndex,
                            Constants.expertStatusLabel to status,
                            expertType
                        )
                        CleverTapRelated(this).trackEvent("Expert Viewed", parameters)
                        CleverTapTrackingEvent.updateLastExpertProfileVisited(this, edn ?: "")

                    } catch (ex: Exception) {
                        ex.message
                    }
                }
                isBlocked2 = true
            }
        }
    }

    /**
     * The fetched card is reported when present and the method returns; the handed-over card is
     * reported only when no fetched card exists.
     */
    private fun trackExpertAction(action: Int) {
        try {
            expertItems?.let {
                cleverTapTrackingEvent?.trackExpertSelected(it, action, cacheKey, offerCount)
                return
            }
            fallbackItems?.let {
                cleverTapTrackingEvent?.trackExpertSelected(it, action, cacheKey, offerCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackExpertShare(type: String) {
        try {
            val items = expertItems ?: fallbackItems
            items?.let {
                // The share is reported only while cleverTapTrackingEvent is set, although the
                // static tracker method is the one called.
                cleverTapTrackingEvent?.let { cleverTapTrackingEvent ->
                    CleverTapTrackingEvent.trackShareExpertProfile(this, it, type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Login is read from the "is_logged_in" preference, and the messages screen opens only with a
     * handed-over card.
     */
    private fun openMessages() {
        if (!getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("is_logged_in", false)) {
            startActivity(TarotUtils.getLoginIntent(this).putExtra("from_navigation",
                FromNavigation.ForLogin.value))
        } else if (fallbackItems != null) {
            val intent = Intent(this, PsyMessagesActivity::class.java)
            intent.putExtra("psy_model", Gson().toJson(fallbackItems))
            startActivity(intent)
        }
    }

    /**
     * Consumes a pending Constants.dealsData once: it builds a PurchasedDeal for this psyId from
     * the offer's id, discount, minutes and charge type, appends it to config's purchased deals,
     * and clears dealsData.
     */
    private fun updateDealsConfig() {
        Constants.dealsData?.let {
            val deals = mutableListOf<PurchasedDeal>()
            config?.purchasedDeals?.let { deal -> deals.addAll(deal) }
            val deal = PurchasedDeal()
            deal.setDealId(it.id)
            deal.setDisc(it.discount)
            deal.min = it.ofrMinutes
            deal.type = it.chargeType
            deal.expId = psyId
            deals.add(deal)
            config?.purchasedDeals = deals
            Constants.dealsData = null
        }
    }

    /**
     * Shows the old price struck through in tvOrgRate, then reuses the same builder for the bold
     * new rate inside charges_min, placed in textView.
     */
    private fun showStrikethroughPrice(builderTemp: SpannableStringBuilder, tvOrgRate: TextView, textView: TextView, price: Double) {
        tvOrgRate.visibility = View.VISIBLE
        builderTemp.setSpan(StrikethroughSpan(), 0, builderTemp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvOrgRate.text = builderTemp
        builderTemp.clear()
        val formatted = StringUtils.formatPrice(this, price)
        val ratePerMinute = currencySymbol + formatted
        builderTemp.append(this.resources.getString(R.string.charges_min, ratePerMinute))
        val startIndex = builderTemp.indexOf(ratePerMinute)
        val endIndex = builderTemp.indexOf(ratePerMinute) + ratePerMinute.length
        builderTemp.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builderTemp
    }

    fun updateBalanceState() {
        // For example, a balance of 0 or a balance of 5 against a gift of 10 enables recharge, and
        // so does a gift price of 0; a balance of 20 against 10 disables it.
        val balance = AppPref.getFloat(this, "wallet_balance")
        binding.btnRecharge.isEnabled = if (balance == 0F) true else balance < giftPrice || giftPrice == 0.0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_FOR_BLOCK_USER opens the chat with the returned
        // "psy_model"; that result must carry data, since data!! throws otherwise.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_BLOCK_USER) {
            val value = data!!.getStringExtra("psy_model")
            val intent = Intent(apiViewModel.context, ChatActivity::class.java).putExtra("psy_model", value)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Normal back applies when the screen sits on top of others, was not opened with a "data"
        // extra and isBlocked is unset, or whenever Constants.isHoroscopeLoaded is true. Otherwise
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP. For example, a profile opened as
        // the task root goes to MainActivity.
        if (!isTaskRoot && !intent.hasExtra("data") && !isBlocked || Constants.isHoroscopeLoaded) {
            super.onBackPressed()
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java).putExtra("intent", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    /**
     * Same guard order as startCall, but a pending purchased deal is merged into config first, and
     * the operation is always CHAT. userInfo is read as it stands, without getUserInfo.
     */
    fun onChatClick(view: View) {
        fallbackItems?.isEmergencyChat = false
        if (CheckButtonClick.isClickTooSoon())
            return

        if (Constants.isChatOpen) {
            CustomMessageAlertDialog(this).showMessageDialog("", this.resources.getString(R.string.msg_for_banned_ip))
        } else {
            updateDealsConfig()
            val items = fallbackItems

            when {
                userInfo == null -> {
                    AppController.getInstance().logger.writeDebugLog(log_tag, "user is not logged in and navigate to login activity")
                    val intent = TarotUtils.getLoginIntent(this)
                    intent.putExtra("psy_model", Gson().toJson(fallbackItems))
                    this.startActivity(intent)
                }
                items != null && items.ibc -> {
                    val reason = this.getString(R.string.user_block_chat, null)
                    // Returns right after showing the message; the value returned is Unit.
                    return showMessageDialog(this, reason)
                }
                !this.isNetworkAvailable() -> {
                    showTitledMessageDialog(this, this.getString(R.string.no_internet_title), this.getString(R.string.no_internet_desc))
                }
                fallbackItems != null -> {
                    try {
                        val logger = AppController.getInstance().logger
                        val value = "Action: chat_initiate, chat_initiate_from_profile_${fallbackItems!!.edn}"
                        logger.writeReleaseLog("PsyDetailActivity", value)
                    } catch (oEx: Exception) {
                        oEx.message
                    }
                    // The handed-over card is used first; the fetched card only when it is null.
                    validateOperation(fallbackItems!!, OperationType.CHAT.value)

                    callTrackEvent(apiViewModel, "PsyDetailActivity", "Profile-click", "profile_chat_click", "chat_initiate","chat_initiate_from_profile_${fallbackItems!!.edn}")
                }expertItems != null -> {
                try {
                    val logger = AppController.getInstance().logger
                    logger.writeReleaseLog("PsyDetailActivity", "Action: chat_initiate, chat_initiate_from_profile_${expertItems!!.edn}")
                } catch (oEx: Exception) {
                    oEx.message
                }
                validateOperation(expertItems!!, OperationType.CHAT.value)
                callTrackEvent(apiViewModel, "PsyDetailActivity", "Profile-click", "profile_chat_click", "chat_initiate","chat_initiate_from_profile_${expertItems!!.edn}")
            }
            }
        }
    }

    var psychicId = 0

    var pricingItem: Items? = null

    var psychicItem: Items? = null

    var defaultFreeMinutes = 0

    var extended: Extended? = null

    var imagePath = ""

    var favouriteStatus: Int? = null

    val screenName: String = ""

    val giftList = arrayListOf<Any>()

    var extendedData: String? = null

    var giftItemId = 0

    var openTransactions = false

    var job: Job? = null

    var giftName: String? = null

    // The favourite results: the icon has already switched; without a network the user is told.
    var addFavouriteObserver: Observer<Any?> = Observer { status ->
        if (status == null && AppController.pendingCount == com.valmedor.model.enums.StatusCode.NO_INTERNET.value) {
            showMessageDialog(this, getString(R.string.poor_network))
        }
    }

    /**
     * One observer object serves both the add and the remove results.
     */
    var removeFavouriteObserver: Observer<Any?> = addFavouriteObserver

    val expertImageList = arrayListOf<Any>()

    lateinit var giftObserver: Observer<Any?>

    lateinit var busy_chat_charges: LinearLayout

    lateinit var ll_chat_free: LinearLayout

    lateinit var ll_chat: LinearLayout

    lateinit var tvStatus: TextView

    lateinit var tvOfflineChatCharge: TextView

    lateinit var tvBusyChatCharge: TextView

    lateinit var tvChatChargeFree: TextView

    lateinit var tvChatChargeNew: TextView

    lateinit var tvBusyChatChargeFree: TextView

    lateinit var tvOfflineChatChargeFree: TextView

    lateinit var busy_ll_chat_free: LinearLayout

    lateinit var offline_chat_charges: LinearLayout

    lateinit var llBusy: LinearLayout

    lateinit var offline_ll_chat_free: LinearLayout

    lateinit var llOnline: LinearLayout

    lateinit var llActions: LinearLayout

    var categoryText: String? = null

    var isLoading = false

    var isCombo = 0

    var isGiftSent = false

    lateinit var expertImageDailogHelper: ExpertImageDialogHelper

    lateinit var llOffline: LinearLayout

    lateinit var tvOfferText: TextView

    lateinit var ratingTxt: TextView

    lateinit var llContainer: LinearLayout

    lateinit var reviews_txt: TextView

    lateinit var since_year: TextView

    lateinit var rvGifts: RecyclerView

    /**
     * The icon, toast and broadcast switch before the request is sent. Each call attaches the same
     * observer with the same owner again, and LiveData accepts that without adding a second
     * registration. Logged-out users only get a toast.
     */
    fun onFavouriteMark() {
        if (userInfo == null) {
            val message = resources.getString(R.string.toaddfav)
            ValmeDorUtils.showToast(this, message)
            return
        }
        toggleFavorite(true)
        apiViewModel.addFavourite(psyId)
        try {
            if (apiViewModel.addFavResult.hasObservers()) {
                apiViewModel.addFavResult
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        apiViewModel.addFavResult.observe(this, addFavouriteObserver)
    }

    fun onFavouriteRemoveMark() {
        if (userInfo == null) {
            val message = resources.getString(R.string.toremovefav)
            ValmeDorUtils.showToast(this, message)
            return
        }
        toggleFavorite(false)
        apiViewModel.removeFavourite(psyId)
        try {
            if (apiViewModel.removeFavResult.hasObservers()) {
                apiViewModel.removeFavResult
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        apiViewModel.removeFavResult.observe(this, removeFavouriteObserver)
    }

    /**
     * Keeps the picked gift in giftPrice, giftItemId and giftName and shows the send panel. Both
     * wallet-dependent buttons are then recomputed, and tracking runs in a coroutine on the IO
     * dispatcher. The try only covers starting that coroutine.
     */
    override fun onGiftClicked(
        giftId: Int,
        price: Double,
        itemId: Int,
        name: String?
    ) {
        binding.llSendGift.visibility = View.VISIBLE

        giftPrice = price
        giftItemId = itemId
        giftName = name

        updateSendGiftButton()

        updateGiftLabel()
        try {
            CoroutineScope(Dispatchers.IO).launch {
                this@PsyDetailActivity.giftViewTracking()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The recharge button shows when the wallet cannot cover the chosen gift.
     */
    fun updateGiftLabel() {
        val walletBal = AppPref.getFloat(this, "wallet_balance").toFloat()
        // For example, a balance of 5 against a gift of 10 shows recharge; a gift price of 0 never
        // does.
        binding.btnRecharge.visibility = if (giftPrice != 0.0 && walletBal < giftPrice) View.VISIBLE else View.GONE
    }

    fun updateSendGiftButton() {
        val walletBal = AppPref.getFloat(
            this, "wallet_balance"
        ).toFloat()


        // Enabled only with a nonzero balance that covers a nonzero price; a balance of 10 against
        // 10 enables it.
        binding.btnSendGift.isEnabled = walletBal != 0f && !(walletBal < giftPrice) && giftPrice != 0.0

    }

    /**
     * expertImageDailogHelper is set in bindViews during onCreate, so it is ready by the first
     * onPause.
     */
    override fun onPause() {
        super.onPause()
        expertImageDailogHelper.dismissDialog()

        try {
            expertImageList.clear()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        expertImageDailogHelper.dismissDialog()

    }

    /**
     * Binds the card in psychicItem, which onCreate sets to the handed-over card, after
     * updatePricing has adjusted the rates. The try covers the whole binding, so one failure skips
     * the rest of it. Call and video rows are refreshed afterwards, and the favourite row last,
     * outside the try.
     */
    fun bindPsychicDetails(isUpdateFav: Boolean) {
        try {
            updatePricing()

            if (psychicItem != null) {
                psychicItem?.markDcht()
                // An fm at or below 0 shows defaultFreeMinutes in the free-minute text; a set dcht
                // hides the text.
                if (psychicItem?.dcht!!) {
                    binding.tvFreeMin.text = getString(R.string.already_used_free_min)
                    binding.tvFreeMin.visibility = GONE
                } else if (psychicItem?.fm!! <= 0) {
                    binding.tvFreeMin.text = getString(R.string.first_free_min_txt, defaultFreeMinutes.toString())
                    binding.tvFreeMin.visibility = VISIBLE
                } else {
                    binding.tvFreeMin.text = getString(R.string.first_free_min_txt, psychicItem?.fm.toString())
                    binding.tvFreeMin.visibility = VISIBLE
                }

                psyName.text = psychicItem?.edn
                title = psychicItem?.edn
                binding.tvSendGiftTitle.text =
                    getString(R.string.send_gift_to_exp, psyName.text.toString())
                val categoryName = TarotUtils.getCategoryName(this.categoryId)
                if (this.categoryText != null) {
                    this.psyCategory.text = this.categoryText
                } else {
                    this.psyCategory.text = categoryName
                }
                if (psychicItem?.rt != null) {
                    this.rating.rating = psychicItem?.rt!!
                    this.binding.rbRating.rating =
                        psychicItem?.rt!!
                    this.binding.tvRating.text =
                        String.format(
                            "%.1f", psychicItem?.rt!!
                        )
                    this.binding.tvRatingReviews.text =
                        String.format(
                            "%.1f", psychicItem?.rt!!
                        )
                }
                ratingTxt.text = psychicItem?.rt.toString()

                // runBlocking holds the main thread until setPsychicInformationFromModelOfCard has
                // returned.
                runBlocking {
                    this@PsyDetailActivity.setPsychicInformationFromModelOfCard()
                }

                // Missing or zero experience is shown as one year
                val years = (psychicItem?.exp ?: 1).let { if (it == 0) 1 else it }
                since_year.text = " ${years} ${getString(R.string.years_chat)}"

                reviewsCountTxt.text = psychicItem?.rcnt.toString()
                setReviewsText(psychicItem?.rcnt.toString())

                if (psychicItem?.rcnt.toString() == "0") {
                    reviewsCountTxt.visibility = GONE
                    reviews_txt.setText(R.string.no_reviews)
                } else {
                    reviewsCountTxt.visibility = VISIBLE
                    reviews_txt.setText(R.string.reviews)
                }

                // The next updatePricing rounds rates up only when this is 1, which any symbol
                // other than "$" gives.
                currencyId = if (this.currencySymbol == "$") 2 else 1
                // Under a purchase offer only tmpOfferPrice counts, with 0.0 when it is null;
                // otherwise chrt is the fallback.
                val price = if (Constants.previousOfferType == OfferType.PurchaseOffer.value)
                    pricingItem?.tmpOfferPrice ?: 0.0
                else pricingItem?.tmpOfferPrice ?: pricingItem?.chrt ?: 0.0
                val formatedVal = StringUtils.formatPrice(this@PsyDetailActivity, price)
                val messageDuration = UtilsKotlin.getOfferMinutesFromOperation(this)

                // isCombo 1 with a previous purchase offer shows the purchase panel, which then
                // decides which chat rows the block below shows.
                if (Constants.previousOfferType == OfferType.PurchaseOffer.value && isCombo == 1) {
                    binding.llPurchaseOffer.visibility = VISIBLE
                } else binding.llPurchaseOffer.visibility = GONE
                // With the purchase panel showing, the regular chat rows show and the free rows
                // hide. Otherwise the free rows show and the regular rows become INVISIBLE, which
                // keeps their space.
                if (messageDuration > 0 && isCombo == 1 && psychicItem?.ifree == 1) {
                    if (binding.llPurchaseOffer.visibility == VISIBLE) {
                        ll_chat.visibility = VISIBLE
                        ll_chat_free.visibility = GONE

                        busy_chat_charges.visibility = VISIBLE
                        offline_chat_charges.visibility = VISIBLE
                        busy_ll_chat_free.visibility = GONE
                        offline_ll_chat_free.visibility = GONE
                    } else {
                        ll_chat.visibility = INVISIBLE
                        ll_chat_free.visibility = VISIBLE

                        busy_chat_charges.visibility = INVISIBLE
                        offline_chat_charges.visibility = INVISIBLE
                        busy_ll_chat_free.visibility = VISIBLE
                        offline_ll_chat_free.visibility = VISIBLE
                    }
                }

                // showCharges fills each state's regular chat row; the free rows and chargeTxt get
                // the plain offer price just after.
                showCharges(tvChatChargeNew, binding.tvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvBusyChatCharge, binding.busyTvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvOfflineChatCharge, binding.offlineTvChatChargesOld, OperationType.CHAT.value)
                chargeTxt.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)
                tvChatChargeFree.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)
                tvBusyChatChargeFree.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)
                tvOfflineChatChargeFree.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)

                // null or -1 keeps the card's own value; 1 marks favourite and any other value
                // unmarks it.
                if (this.favouriteStatus != null && this.favouriteStatus != -1) {
                    psychicItem?.ifv = this.favouriteStatus == 1
                }

                if (psychicItem!!.ifv) binding.ivFav.setImageResource(R.drawable.ic_btn_fav_rad)
                else binding.ivFav.setImageResource(R.drawable.ic_btn_fav_gray)

                val fullUrl = this.imageBaseUrl + this.imagePath + psychicItem?.ep
                Glide.with(this.applicationContext)
                    .load(fullUrl)
                    .placeholder(R.drawable.ic_placeholder_new)
                    .error(R.drawable.ic_placeholder_new)
                    .into(binding.ivPsychic)
            }

            // updateCallCharges needs a card in activeItems; without one it throws, and the catch
            // below takes the exception.
            updateCallCharges()
            updateVideoCharges()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Outside the try, so the favourite row is updated even when binding failed part way.
        if (isUpdateFav) updateFavoriteState()


    }

    var pendingQuery: String = ""

    var chatType: Int = 0

    lateinit var eventListener: ActivityEventListener

    var catName: String? = null

    var freeMinutesOverride: Int? = null

    var alreadyOpen: Boolean = false

    lateinit var txt_review: TextView

    /**
     * The fetched card's counterpart of bindPsychicDetails, with these differences: currencyId is
     * read from the "CURRENCY_ID" preference, the chat price prefers chbrt, the purchase panel
     * follows Constants.t and chatType, and freeMinutesOverride is written into ost before the
     * call rows refresh. Nothing is bound when expertItems is null.
     */
    fun setPsychicInformationThruApiCard() {
        try {
            updatePricing()
            if (expertItems != null) {
                expertItems?.markDcht()
                if (expertItems?.dcht!!) {
                    binding.tvFreeMinutes.text = getString(R.string.already_used_free_min)
                    binding.tvFreeMinutes.visibility = View.GONE
                } else {
                    // An fm at or below 0 shows firstFreeMinutes in the free-minute text.
                    if (expertItems?.fm!! <= 0) {
                        binding.tvFreeMinutes.text = getString(R.string.first_free_min_txt, firstFreeMinutes.toString())
                        binding.tvFreeMinutes.visibility = View.VISIBLE
                    } else {
                        binding.tvFreeMinutes.text = getString(R.string.first_free_min_txt, expertItems?.fm.toString())
                        binding.tvFreeMinutes.visibility = View.VISIBLE
                    }
                }

                psyName.text = expertItems?.edn
                title = psyName.text.toString()
                binding.tvSendGift.text =
                    getString(R.string.send_gift_to_exp, psyName.text.toString())
                val cat = TarotUtils.getCategoryName(bannerState)
                if (catName != null) {
                    psyCategory.text = catName
                } else {
                    psyCategory.text = cat
                }
                if (expertItems?.rt != null) {
                    rating.rating = expertItems?.rt!!
                    binding.rbRating.rating = expertItems?.rt!!
                    binding.tvRatingValue.text =
                        String.format(Locale.ENGLISH, "%.1f", expertItems?.rt!!)
                    binding.tvRatingValueNew.text =
                        String.format(Locale.ENGLISH, "%.1f", expertItems?.rt!!)
                }
                ratingTxt.text = expertItems?.rt.toString()
                // The languages from the card's bit mask, and the description the backend's extended details give.
                runBlocking {
                    // Runs the extension imported under this name, blocking the main thread until
                    // it returns.
                    fillLanguagesThruApiCard()
                }
                // lds is shown unless it is empty, in which case sds is shown; nothing changes
                // while extendedInfo is null.
                extendedInfo?.let { description.text = it.lds.ifEmpty { it.sds } }

                // Experience of 0 or unknown is shown as one year
                val exp = if (expertItems?.exp != 0 && expertItems?.exp != null) {
                    expertItems?.exp.toString()
                } else {
                    "1"
                }
                since_year.text = " $exp ${getString(R.string.years_chat)}"
                reviewsCountTxt.text = expertItems?.rcnt.toString()
                setReviewsText(expertItems?.rcnt.toString())
                if (expertItems?.rcnt.toString() == "0") {
                    reviewsCountTxt.visibility = View.GONE
                    reviews_txt.setText(R.string.no_reviews)
                } else {
                    reviewsCountTxt.visibility = View.VISIBLE
                    reviews_txt.setText(R.string.reviews)
                }
                val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
                currencyId = prefs.getInt("CURRENCY_ID", 0)
                var chrg = 0.0

                // Both branches give chbrt when set. Only outside a purchase offer does a null
                // chbrt fall back to chrt; for example, chbrt null and chrt 6.0 give 6.0, or 0.0
                // under a purchase offer.
                if (Constants.t == OfferType.PurchaseOffer.value) {
                    chrg = expertItems?.chbrt ?: 0.0
                } else {
                    if (expertItems?.chbrt == null) {
                        chrg = (expertItems?.chrt ?: 0.0)
                    } else {
                        chrg = (expertItems?.chbrt ?: 0.0)
                    }
                }

                // The text returned for chrg is put after currencySymbol in every free and plain
                // chat label below.
                val fchrg = StringUtils.getCurrencySymbol(this, chrg)

                val expMin = UtilsKotlin.getOfferMinutesFromOperation(this)
                if (Constants.t == OfferType.PurchaseOffer.value && chatType == 1) {
                    binding.llPurchaseOffer.setVisibility(View.VISIBLE)
                } else {
                    binding.llPurchaseOffer.setVisibility(View.GONE)
                }
                // Rows change only when the offer has minutes, chatType is 1 and the card's iche
                // is 1; otherwise the visibility set earlier stays.
                if (expMin > 0 && chatType == 1) {
                    if (expertItems != null && expertItems?.iche == 1 && binding.llPurchaseOffer.visibility == View.VISIBLE) {
                        ll_chat.visibility = View.VISIBLE
                        ll_chat_free.visibility = View.GONE
                        busy_chat_charges.visibility = View.VISIBLE
                        offline_chat_charges.visibility = View.VISIBLE
                        busy_ll_chat_free.visibility = View.GONE
                        offline_ll_chat_free.visibility = View.GONE
                    } else if (expertItems != null && expertItems?.iche == 1) {
                        ll_chat.visibility = View.INVISIBLE
                        ll_chat_free.visibility = View.VISIBLE
                        busy_chat_charges.visibility = View.INVISIBLE
                        offline_chat_charges.visibility = View.INVISIBLE
                        busy_ll_chat_free.visibility = View.VISIBLE
                        offline_ll_chat_free.visibility = View.VISIBLE
                    }
                }

                showCharges(tvChatChargeNew, binding.tvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvBusyChatCharge, binding.busyTvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvOfflineChatCharge, binding.offlineTvChatChargesOld, OperationType.CHAT.value)
                val chargeText: String = getString(R.string.charges_min, currencySymbol + fchrg)
                tvChatChargeFree.text = chargeText
                tvBusyChatChargeFree.text = chargeText
                tvOfflineChatChargeFree.text = chargeText
                chargeTxt.text = chargeText
                // null or -1 leaves ost as it came.
                if (freeMinutesOverride != null && freeMinutesOverride != -1) {
                    expertItems?.ost = freeMinutesOverride!!
                }
                updateCallCharges()
                updateVideoCharges()
                if (expertItems!!.ifv) {
                    binding.ivFavourite.setImageResource(R.drawable.ic_btn_fav_rad)
                } else {
                    binding.ivFavourite.setImageResource(R.drawable.ic_btn_fav_gray)
                }

                val url = imageBaseUrl + avatarKey + expertItems?.ep
                Glide.with(applicationContext).load(url).placeholder(R.drawable.ic_placeholder_new)
                    .error(R.drawable.ic_placeholder_new).into(binding.ivProfile)
            }

        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    /**
     * Appends the count after the reviews label and colours only the count. For example, "Reviews"
     * and "12" give "Reviews 12", coloured from index 8 to 10.
     */
    fun setReviewsText(reviewString: String) {

        val reviewStringDefault = resources.getString(R.string.reviews)
        val newReviewText = reviewStringDefault + " " + reviewString
        val spannableString = SpannableString(newReviewText)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#E94560"))
        spannableString.setSpan(
            colorSpan,
            newReviewText.length - reviewString.length,
            newReviewText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txt_review.text = spannableString
    }

    /**
     * The text is the share_astro_text heading, a newline and pendingQuery. The intent is tied to
     * one messaging app's package when UtilsKotlin reports it installed, with the share tracked
     * under a matching type string; otherwise the system chooses the target. Failures are only
     * printed.
     */
    fun sharePsychicLink() {
        try {
            val psyName = psyName.text.toString()
            val shareLink = pendingQuery
            val heading = getString(R.string.share_astro_text, psyName)
            val isWhatsAppInstalled = UtilsKotlin.isWhatsAppInstalled(this)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, heading + "\n" + shareLink)
            }
            if (isWhatsAppInstalled) {
                intent.setPackage("com.whatsapp")
                trackExpertShare("WhatsApp")
            } else {
                trackExpertShare("Other")
            }
            startActivity(intent)
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }


    /**
     * Set by updateFavoriteState: true when UtilsKotlin.cachedList holds this expert's eid, which
     * hides the favourite row.
     */
    var isAudioAvailable = false

    lateinit var expertVideoCallStatus: TextView

    lateinit var tvCallChargeNew: TextView

    lateinit var tvCallChargeFree: TextView

    lateinit var front_layout: LinearLayout

    lateinit var llVideoNew: LinearLayout

    lateinit var llBusyVideoStatus: LinearLayout

    lateinit var tvBusyCallCharge: TextView

    lateinit var tvBusyCallChargeFree: TextView

    lateinit var tvOfflineCallCharge: TextView

    lateinit var tvOfflineCallChargeFree: TextView

    lateinit var content_layout: LinearLayout

    /**
     * Copied from the "extra_psy_online_status" extra and later from offerCount by
     * onOnlineStatusUpdated.
     */
    var onlineStatus = 0

    val cachedItems = java.util.ArrayList<com.valmedor.model.response.Deals>()

    fun updateCallCharges() {

        // Under a purchase offer only the aclbrt/clbrt rate is used and a null gives 0.0;
        // otherwise a null falls back to aclrt/clrt before 0.0. activeItems must be non-null,
        // since the !! calls throw otherwise.
        val newBillRate = if (Constants.previousOfferType == OfferType.PurchaseOffer.value) {
            if (UtilsKotlin.getOperationTypeFor(mContext, activeItems!!) == OperationType.AUDIOCALL.value) {
                activeItems?.aclbrt ?: 0.0
            } else {
                activeItems?.clbrt ?: 0.0
            }
        } else {
            if (UtilsKotlin.getOperationTypeFor(mContext, activeItems!!) == OperationType.AUDIOCALL.value) {
                activeItems?.aclbrt ?: activeItems?.aclrt ?: 0.0
            } else {
                activeItems?.clbrt ?: activeItems?.clrt ?: 0.0
            }
        }

        // Bind methods call this after setting chargeTxt to the chat price, so chargeTxt ends up
        // showing the call base rate.
        val chargeDisplay = StringUtils.formatAmount(this, newBillRate)

        // Update all text views consistently
        showCharges(tvCallChargeNew,
            binding.tvCallChargesOld,
            UtilsKotlin.getOperationTypeFor(mContext, activeItems!!)
        )

        showCharges(tvBusyCallCharge,
            binding.busyTvCallChargesOld,
            UtilsKotlin.getOperationTypeFor(mContext, activeItems!!)
        )

        showCharges(tvOfflineCallCharge,
            binding.offlineTvCallChargesOld,
            UtilsKotlin.getOperationTypeFor(mContext, activeItems!!)
        )

        tvCallChargeFree.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        tvBusyCallChargeFree.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        tvOfflineCallChargeFree.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        chargeTxt.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
    }

    fun updateOfflineCharges(shouldUpdateUi: Boolean) {
        val item = fallbackItems ?: expertItems
        // The notice shows only when the card has emergency chat enabled and the caller asks for a
        // UI update; every other case hides it.
        if (item?.isEmergencyChatEnabled == true && shouldUpdateUi) {

            binding.llVipCustomerOffline.visibility = View.VISIBLE

            // A factor below 1 counts as 1, so chrt 5.0 with factor 0.5 shows 5.0, and with factor
            // 2 shows 10.0.
            val emergencyChatFactor = if (item.emergencyChatFactor < 1) {
                1.0
            } else {
                item.emergencyChatFactor
            }
            // In happy hour the undiscounted deal rate that updatePricing stored is used, not the
            // discounted chrt.
            val chatRate = if (item.isInHappyHour) {
                item.happyHourChatDealChargeRate
            } else {
                item.chrt ?: item.crt ?: 0.0
            }
            val chatMinutes = chatRate * emergencyChatFactor
            val formatted = StringUtils.formatFloatAmount(mActivity,chatMinutes.toFloat())
            // currencySymbol is placed before the whole charges_min text here, not just before the
            // amount.
            binding.tvVipCustomerOfflineContent.text = StringUtils.fromHtml(getString(
                R.string.vip_customer_offline_content,psyName.text.toString(),
                "$currencySymbol${getString(R.string.charges_min, "$formatted")}"
            ))
        } else {
            binding.llVipCustomerOffline.visibility = View.GONE
        }
    }

    fun updateFavoriteState() {
        // Checks only the fetched card's eid, with 0 when it is null.
        isAudioAvailable = if (UtilsKotlin.cachedList.isNotEmpty()) UtilsKotlin.cachedList.contains(expertItems?.eid ?: 0) else false
        if (userInfo == null) {
            binding.llFavorite.visibility = View.GONE

        } else {
            if (isAudioAvailable) {
                binding.llFavorite.visibility = View.GONE
            } else {
                binding.llFavorite.visibility = View.VISIBLE
            }
        }
    }

    fun updateVideoCharges() {

        // Reads only the handed-over card, so without one the plain text shows 0.
        val newBillRate = fallbackItems?.vclrt ?: 0.0
        val chargeDisplay = StringUtils.formatAmount(this, newBillRate)

        // Update all text views consistently
        val opType = OperationType.VIDEOCALL.value

        showCharges(binding.tvVideoChargesNew, binding.tvVideoChargesOld, opType)
        showCharges(binding.busyTvVideoCharges, binding.busyTvVideoChargesOld, opType)
        showCharges(binding.offlineTvVideoCharges, binding.offlineTvVideoChargesOld, opType)

        // These writes follow showCharges, so the first two labels end with the plain vclrt text;
        // the offline row's plain text goes to offlineTvVideoChargeText.
        binding.tvVideoChargesNew.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        binding.busyTvVideoCharges.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        binding.offlineTvVideoChargeText.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")

    }

    /**
     * Updates the handed-over card when present, otherwise the fetched one, and switches the icon
     * with a toast. It then records the last favourite expert and broadcasts the psychic id and
     * the new state, limited to this app's package.
     */
    fun toggleFavorite(isFavorite: Boolean) {

        if (fallbackItems != null) {
            fallbackItems!!.ifv = isFavorite
            if (fallbackItems!!.ifv) {
                binding.ivFavorite.setImageResource(R.drawable.ic_btn_fav_rad)
                Toast.makeText(mActivity, getString(R.string.astro_fav_added), Toast.LENGTH_SHORT).show()
            } else {
                binding.ivFavorite.setImageResource(R.drawable.ic_btn_fav_gray)
                Toast.makeText(mActivity, getString(R.string.astro_fav_remove), Toast.LENGTH_SHORT).show()
            }
        } else if (expertItems != null) {
            expertItems!!.ifv = isFavorite
            if (expertItems!!.ifv) {
                binding.ivFavorite.setImageResource(R.drawable.ic_btn_fav_rad)
                Toast.makeText(mActivity, getString(R.string.astro_fav_added), Toast.LENGTH_SHORT).show()
            } else {
                binding.ivFavorite.setImageResource(R.drawable.ic_btn_fav_gray)
                Toast.makeText(mActivity, getString(R.string.astro_fav_remove), Toast.LENGTH_SHORT).show()
            }
        }
        CleverTapTrackingEvent.updateLastFavoriteExpert(this, fallbackItems?.edn ?: (if (expertItems != null) expertItems?.edn ?: "" else ""))
        sendBroadcast(Intent("broadcast_update_psy_model_for_favorite")
            .putExtra("psychic_id", psyId)
            .putExtra("is_favorite", isFavorite)
            .setPackage("com.valmedor.tarot.card.reading.numerology"))
    }

    fun updateVideoStatusViews(onBusy: Int) {
        // The handed-over card's ivce is used when that card exists, even if the fetched card
        // differs.
        val isVideoCallAvailable = if (fallbackItems != null) fallbackItems?.ivce else expertItems?.ivce
        if (isVideoCallAvailable != null && isVideoCallAvailable == 1) {
            // llVideoNew ends hidden in every branch. Online shows no video row, Busy shows the
            // busy row, and any other status shows the offline row.
            when (onBusy) {
                PsyOnlineStatus.Online.value -> {
                    llVideoNew.visibility = View.GONE
                    llBusyVideoStatus.visibility = View.GONE
                    llOfflineVideoStatus.visibility = View.GONE
                }

                PsyOnlineStatus.Busy.value -> {
                    llVideoNew.visibility = View.GONE
                    llBusyVideoStatus.visibility = View.VISIBLE
                    llOfflineVideoStatus.visibility = View.GONE
                }

                else -> {
                    llVideoNew.visibility = View.GONE
                    llBusyVideoStatus.visibility = View.GONE
                    llOfflineVideoStatus.visibility = View.VISIBLE
                }
            }
        } else {
            llBusyVideoStatus.visibility = View.GONE
            llVideoNew.visibility = View.GONE
            llOfflineVideoStatus.visibility = View.GONE
        }
    }

    /**
     * Builds the profile screen: the binding is set as the content view, the expert comes from
     * the intent ("psy_id", "cat_id" and, from lists, the card as JSON in "psychic_model"), the
     * views are bound, and the expert's details, reviews and the wallet are requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsyDetailNew1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // bindViews reads the toolbar's views (share, wallet) through myToolbar.
        isBackShow(true)
        // Must come before getUserInfo and bindViews, since later steps send requests through it.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        // The view model's calls check the token and build their clients with this context.
        apiViewModel.context = this
        currencySymbol = Utils.getCurrencySymbol()
        getUserInfo()

        // The id is read as an Int first and as text only when that gives 0; unparsable text
        // leaves 0.
        psyId = intent.getIntExtra("psy_id", 0)
        // Notification and history links send the id as text.
        if (psyId == 0) psyId = intent.getStringExtra("psy_id")?.toIntOrNull() ?: 0
        lowPriceOfferRate = intent.getDoubleExtra("low_price_offer_rate", 0.0)
        categoryId = intent.getIntExtra("cat_id", 0)
        bannerState = categoryId
        onlineStatus = intent.getIntExtra("extra_psy_online_status", 0)
        // Any nonzero value counts as eligible.
        isFreeMinutes = intent.getIntExtra("is_free_minute_eligible", 0) != 0
        // A card handed over by a list is shown at once; the full details replace it when they
        // arrive.
        val model = intent.getStringExtra("psychic_model")
        if (!model.isNullOrEmpty()) {
            fallbackItems = Gson().fromJson(model, Items::class.java)
            // With no usable id in the extras, the decoded card's eid becomes psyId, so the
            // requests below still name the expert.
            if (psyId == 0) psyId = fallbackItems?.eid ?: 0
        }

        // These listeners must exist before observeData and fetchPsyDetails attach them, since
        // both read lateinit fields.
        onShareClick = ActivityEventListener(this, 6)
        onBackClick = ActivityEventListener(this, 1)
        apiResponseObserver = ActivityEventListener(this, 5)

        // Runs after getUserInfo, because it hides the user actions for a null userInfo.
        bindViews()
        if (fallbackItems != null) {
            psychicItem = fallbackItems
            bindPsychicDetails(false)
        }
        observeData()
        // Both shimmers keep running until the details callback hides them; the handed-over card
        // is already on screen beneath them.
        reloadViewsPsychicDetailsByIdInModel(psyId)
        fetchPsyDetails()
        // The expert's package deals: ActivityEventListener's offers branch lists them in rv_deals.
        apiViewModel.offerResult.observe(this, ActivityEventListener(this, 0))
        apiViewModel.getExpertPackages(psyId)
        // The gifts the user can send the expert, in rv_gifts; a tap calls onGiftClicked.
        apiViewModel.giftsResult.observe(this) { result ->
            (result as? GiftsListResponseModel)?.let {
                // A result of any other type is ignored, and null icon and animation URLs become
                // "".
                rvGifts.adapter = SendGiftAdapter(this, it.giftItems, it.iconUrl ?: "", it.animationUrl ?: "", this)
            }
        }
        // Gifts are requested for the currency id in the "CURRENCY_ID" preference, with 0 when it
        // is absent.
        apiViewModel.getGiftsResponse(getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0),
            GiftTypeEnum.ExpertGift.value)
        // Only a handed-over card exists at this point, so the event is sent only when that card
        // has positive chat and call rates.
        trackExpertViewed()
    }

    /**
     * The operation the user picked last (chat, call, audio or video call); the reload callback
     * reads it to decide which rows to refresh.
     */
    var selectedOperationType = 0

    fun onOperationSelected(operationType: Int) {
        selectedOperationType = operationType
    }

    /**
     * Records the operation whose rate is applied, so a repeated choice of the same operation is
     * recognised by checkBlockedUsers.
     */
    fun updateOperationType(operationType: Int) {
        lastStatus = operationType
    }

    /**
     * Starts the chosen operation for the expert: the block check runs first and then the
     * operation goes ahead.
     */
    fun proceedWithOperation(items: Items?, operationType: Int) {
        checkBlockedUsers(items, operationType)
    }

    // Views and state the helper classes (click, observer and status listeners) reach. Where a
    // view was already looked up in bindViews under another name, the helper's name reads that
    // field.
    val layoutExpertBusy: View get() = busyLayout
    val layoutExpertOffline: View get() = llLanguageSection
    lateinit var layoutExpertOnline: View
    val rlChatNew: View get() = chatNewLayout
    val rlCallNew: View get() = callNewLayout
    val rlBusyCallStatus: View get() = busyCallStatus
    /**
     * Throws if rl_busy_chat_status was not found in bindViews.
     */
    val rlBusyChatStatus: View get() = busyChatStatus!!
    val rlOfflineChatStatus: View get() = llDescription
    val busy_call_charges: View get() = busyCallCharges
    lateinit var busy_ll_call_free: View
    val offline_call_charges: View get() = dealsLayout
    lateinit var offline_ll_call_free: View
    lateinit var ll_call: View
    lateinit var ll_call_free: View
    lateinit var llBottomActions: View
    lateinit var tvReadMore: View
    lateinit var llNotify: View
    lateinit var busyLayoutText: TextView
    lateinit var txtDescription: TextView
    val psyDescription: TextView get() = description
    val psy_languages: TextView get() = languages
    val ll_block_review: View get() = llReviews
    val llDeals: View get() = llAskQuestion
    val rvDeals: RecyclerView get() = dealsList
    val noRecordsLinear: View get() = llEmptyState
    val noRecordsImg: ImageView get() = ivAvatar

    /** Whether the user follows (gets notified about) this expert; the menu offers unfollow then. */
    var isFollowing = false

    /** Video link prefix from the config (evpx) and the featured video's path. */
    var reviewText: String? = null

    var searchText: String? = null

    /** The gallery link prefix from the config (egpx). */
    var sortOrder: String? = null

    /** The expert's gallery items from the details response. */
    val selectedCategories = java.util.ArrayList<com.valmedor.model.response.PsyGlry>()

    /** The low-price offer rate; cleared when the user declines the offer. */
    var lowPriceOfferRate: Double = 0.0

    /** Chat and call rates after deal overrides. */
    var minPrice: Double = 0.0

    var maxPrice: Double = 0.0

    /** Set while a gift waits for a recharge; the wallet refresh then offers to send it. */
    var isVideoAvailable = false

    var isOnline = false

    /** Extra parameter sent with a gift request. */
    var commonParam: String? = null

    /** Observer of the send-gift response. */
    lateinit var onBackClick: ActivityEventListener

    lateinit var reviewsAdapter: RecyclerView.Adapter<*>

    lateinit var expertPackageDealsAdapter: com.valmedor.ui.ExpertPackageDealsAdapter

    /** The selected gift's id. */
    val chargeTypeValue: Int get() = giftItemId

    val giftLabel: String get() = giftName ?: ""

    val tag: String? get() = logTag

    /** Name and picture of the expert shown in the gallery. */
    val expertName: String get() = activeItems?.edn ?: ""

    /**
     * A null base URL or ep becomes "", so the result may be only avatarKey.
     */
    val expertProfileImage: String get() = (imageBaseUrl ?: "") + avatarKey + (activeItems?.ep ?: "")

    /** The expert card to act on: the card handed over by a list first, then the fetched one. */
    fun currentItems(): Items? = fallbackItems ?: expertItems

    /**
     * Same order as activeItems: fetched card first.
     */
    fun currentExpertItems(): Items? = activeItems

    /** Called by the online-status listener: the wait-time state follows the expert being online. */
    fun updateWaitTime(online: Boolean) {
        isOnline = online
    }

    /** Called after every online-status change; the listener has stored the status in offerCount. */
    fun onOnlineStatusUpdated() {
        // Keeps onlineStatus equal to the status the listener stored in offerCount.
        onlineStatus = offerCount
    }

    /** Stops and hides both loading placeholders. */
    fun hideShimmer() {
        mShimmerLayout1.stopShimmer()
        mShimmerLayout1.visibility = View.GONE
        mShimmerLayout2.stopShimmer()
        mShimmerLayout2.visibility = View.GONE
    }

    val packageDealsAdapter: com.valmedor.ui.ExpertPackageDealsAdapter?
        get() = if (::expertPackageDealsAdapter.isInitialized) expertPackageDealsAdapter else null

    /**
     * Expands the language bitmask lng into the names of the local language table, each followed
     * by ", ". Only even ids from 2 up are language flags; a mask under 2 gives "".
     */
    suspend fun convertBitwiseToString(languageMask: Int?): String {
        if (languageMask == null || languageMask < 2) {
            return ""
        }
        val result = StringBuilder()
        // The language table loads on the IO dispatcher while this function suspends.
        val languages = CoroutineScope(Dispatchers.IO).async { loadLanguages() }.await()
        for (lang in languages) {
            val i = lang.id
            // Odd ids and ids below 2 are skipped. For example, mask 6 with table ids 2, 4 and 8
            // yields the names for 2 and 4, each followed by ", ", so the text ends in ", ".
            if (i < 2 || i % 2 != 0) continue
            val name = languageCheckAndAdd(languageMask, i)
            result.append(name)
            if (name.isNotEmpty()) result.append(", ")
        }
        return result.toString()
    }

    /** Starts the chosen operation; a low-price offer asks for confirmation first. */
    fun startOperation(items: Items?, operationType: Int) {
        showDialogForStartLowPriceCOfferChat(items, operationType)
    }

    fun resetReviewList() {
        giftList.clear()
    }

    fun updateWalletDisplay() {
        // Only the recharge button's enabled state is refreshed; its visibility and the send
        // button are left as they are.
        updateBalanceState()
    }

    /** The NOTIFICATION_ACTION this screen was opened with; PlanItemClickListener passes it on to checkout. */
    val notificationAction: Int get() = intent.getIntExtra("NOTIFICATION_ACTION", 0)

    /** Opens the gift plan checkout (PlanItemClickListener); on return the wallet-dependent gift buttons are refreshed. */
    val giftLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        updateWalletDisplay()
    }

    fun startVideoCall() {
        onVideoCallClicked()
    }

    /** The consult buttons start the session the same way as the call button. */
    fun onConsultClick() {
        startCall()
    }

    /** Tells the user that a notification comes when the expert is online. */
    fun showNotifyDialog() {
        showMessageDialog(this, getString(R.string.notify_desc))
    }

    /**
     * An expert in a live session cannot be consulted; LiveSessionCheckListener reads the
     * expert's live channel once and goes on only when there is none.
     */
    fun checkIfIsInLiveSessionAndProceed() {
        // The handed-over card's eid is used first, then the fetched card's, then psyId; the
        // listener runs once and is not kept.
        val id = currentItems()?.eid ?: psyId
        AppController.getInstance().liveChannelsReference.child(id.toString())
            .addListenerForSingleValueEvent(LiveSessionCheckListener(this))
    }
}
