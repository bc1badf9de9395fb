package com.valmedor.activities

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Config
import com.valmedor.model.response.Items
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@AndroidEntryPoint
class PsyDetailActivity : AppCompatActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    private val logTag = PsyDetailActivity::class.java.simpleName

    // call availability
    private var isCallEnabled: Int? = null
    private var isAudioCallEnabled: Int? = null

    // expert data
    private var fallbackItems: Items? = null
    private var expertItems: Items? = null
    private var config: Config? = null

    private var isFreeMinutes = false
    private var isAudioCalls = false
    private var isVideoCall = false

    private val languageId = ConstsCore.Languages.languageId

    private lateinit var apiViewModel: ApiViewModel
    private lateinit var offersObserver: ActivityEventListener
    private lateinit var apiResponseObserver: ActivityEventListener
    private var databaseReference: DatabaseReference? = null

    private var lastStatus = 0
    private var expertId: Int = 0
    private var categoryId: Int = 0
    private var currencySymbol = ""
    private var callType = 0
    private var psyId: Int = 0
    private var bannerState = 0
    private var currentPage = 0
    private var selectedPosition = 0

    private var busyOfflineChargeText: TextView? = null
    private var busyCallChargeText: TextView? = null
    private var busyChatChargeText: TextView? = null
    private var offerPriceText: TextView? = null
    private var offerText: TextView? = null
    private var audioCallText: TextView? = null

    private var callRow: LinearLayout? = null
    private var chatChargesLayout: LinearLayout? = null
    private var audioChargesLayout: LinearLayout? = null
    private var callChargesLayout: LinearLayout? = null
    private var busyFreeMinCallLayout: LinearLayout? = null
    private var offlineChatCharges: LinearLayout? = null

    private var rootLayout: RelativeLayout? = null
    private var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * fallbackItems takes priority over expertItems here. Flags are only ever set to 1 or 0, never
     * back to null, so a value set by an earlier call stays in effect.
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
                    // Outside "IN" the item must also have use == true. For "IN" the country check
                    // alone enables the call.
                    if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                        if (fallback.use == true) isCallEnabled = 1
                    } else isCallEnabled = 1
                }
            }

            if (fallback.audioCallFlag == 1) {
                if (Utils.resolveCallFeature(sharedPrefUtil) == ExpertFeatureEnum.AUDIOCALL.value || Utils.resolveCallFeature(
                        sharedPrefUtil
                    ) == ExpertFeatureEnum.AudioOrNetworkCall.value
                ) {
                    if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                        if (fallback.use == true) {
                            isAudioCallEnabled = 1
                            // Enabling audio calls always switches regular calls off, so audio
                            // wins when both qualify.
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

                if (expert.audioCallFlag == 1) {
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
     * Same priority as isCallAvailable: when fallbackItems is present, expertItems is ignored.
     */
    fun isOfferActive(): Boolean =
        if (fallbackItems != null) fallbackItems?.iche == 1 else expertItems?.iche == 1

    // Returns "" unless all bits of languageId are set in requiredId
    suspend fun languageCheckAndAdd(requiredId: Int, languageId: Int): String {
        // Bitmask test on the parameter, which shadows the property. Example: requiredId 0b0110
        // with languageId 0b0010 passes, while languageId 0b1000 gives 0 and returns "".
        if ((requiredId and languageId) != languageId) return ""
        val cultureCode = SharedPrefUtil(this@PsyDetailActivity).getGenericInt("CULTURE_CODE")
        // The HI_IN culture takes the variant that also receives cultureCode. Both run on IO and
        // are awaited, so the caller suspends until the result is ready.
        return if (cultureCode != Culture.HI_IN.value) {
            CoroutineScope(Dispatchers.IO).async {
                this@PsyDetailActivity.languageCheckAndAdd2(languageId)
            }.await()
        } else {
            CoroutineScope(Dispatchers.IO).async {
                this@PsyDetailActivity.languageCheckAndAdd3(languageId, cultureCode)
            }.await()
        }
    }

    //data calls
    fun fetchPsyDetails() {
        apiViewModel.getPsyReviews(
            psyId, expertId, categoryId, languageId
        )
        // Observing again with the same observer and this same owner adds no second registration.
        apiViewModel.responseLiveData.observe(this, apiResponseObserver)
    }

    fun checkBlockedUsers(item: Items?, operationType: Int) {
        // Repeating the last operation type clears the happy-hour flag on the selected items.
        if (lastStatus == operationType) getSelectedItems()?.isInHappyHour = false
        val isOfferAvailable = UtilsKotlin.isOperationAllowed(operationType)
        AppController.getInstance().logger.writeLog(logTag, "operationType: $operationType isOfferAvailableForFeatureType: $isOfferAvailable")
        // When the operation is not allowed, free and low-price flags are cleared before the item
        // is serialised below.
        if (!isOfferAvailable) {
            item?.ifree = 0
            item?.lowPriceApplied = false
        }
        updateOperationType(operationType)

        // crt takes the rate of the chosen channel. Every type not listed, CALL included, falls
        // back to clrt.
        when {
            operationType == OperationType.CHAT.value -> item?.crt =
                item?.chrt

            operationType == OperationType.VIDEOCALL.value -> item?.crt =
                item?.vclrt

            operationType == OperationType.AUDIOCALL.value -> item?.crt =
                item?.aclrt

            else -> item?.crt = item?.clrt
        }

        // This must come after crt is set, so that the stored pref and the intent extra carry the
        // chosen rate.
        AppPref.putStringPref(this, "psy_module", Gson().toJson(item))

        val intent = Intent(this, EvneVikActivity::class.java)
            .putExtra("psy_model", Gson().toJson(item))
            .putExtra("extra_operation_type_for_intake", operationType)

        // A missing item gives id 0 while the expert data below is still passed on.
        val expId = item?.eid ?: 0
        val fromEnum: Number = when {
            operationType == OperationType.VIDEOCALL.value -> FromNavigation.FromBlockVideoCallCheck.value
            operationType == OperationType.CHAT.value -> FromNavigation.FromBlockCheckChat.value
            else -> UtilsKotlin.getFromNavigationValue(operationType, true)
        }

        val blockChecking = BlockCheckingListener(
            operationType, this,
            intent
        )
        val userBlockCheck = UserBlockCheck(this, blockChecking)
        val expert = expertItems
        // expertItems is preferred here. If both it and fallbackItems are null, no balance check
        // runs. config!! throws when config has not been loaded.
        if (expert != null) {
            userBlockCheck.checkBalance(
                expId,
                expert,
                operationType,
                fromEnum.toInt(),
                operationType,
                config!!
            )
        } else {
            fallbackItems?.let { fallback ->
                userBlockCheck.checkBalance(
                    expId,
                    fallback,
                    operationType,
                    fromEnum.toInt(),
                    operationType,
                    config!!
                )
            }
        }
    }


    fun validateOperation(item: Items, operationType: Int) {
        val action = ActivityActionFunction(this, item, operationType)
        val fallback = ErrorHandler(this, 2)

        UtilsKotlin.checkHappyHourThen(this, item, action, fallback)
    }


    fun showCharges(
        selectedChargeLayout: TextView, disableChargeLayout: TextView,
        operationType: Int
    ) {
        // Any exception leaves the views as far as they were updated and is only printed.
        try {
            // The disabled layout is hidden first. Only the discounted-price path below can make
            // use of it again.
            disableChargeLayout.visibility = View.GONE

            val crtPrice: Double
            val chargeAmount: Double
            val chargePerMinute: Double
            val isCharityOffer: Int
            val overrideRateFactor: Double
            val isFactorEnabled: Boolean
            val tmpOfferPrice: Double
            val isHappyHourEnabled: Boolean


            // This uses the opposite priority to isCallAvailable and isOfferActive: expertItems
            // wins over fallbackItems.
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
                // With no expert data at all, every price is 0.0 and no discount applies.
                chargeAmount = 0.0
                crtPrice = 0.0
                chargePerMinute = 0.0
                overrideRateFactor = 0.0
                isCharityOffer = 0

                isFactorEnabled = false
                tmpOfferPrice = 0.0
                isHappyHourEnabled = false

            }

            // A missing config counts as no session taken.
            val isSessionTaken = config?.isSessionTaken ?: false

            // && binds tighter than ||, so !isSessionTaken only gates the override-factor term.
            // The per-minute rate wins if chargeAmount > 0, happy hour is on, free minutes apply,
            // or the factor is on with no session taken. Example: chargeAmount 0, factor 1.5
            // enabled, session taken, no happy hour, no free minutes gives crtPrice.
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
            // The plain bold price is shown when no discount condition holds or a charity offer is
            // set. isFreeMinutes is not tested here, so free minutes can reach this bold branch
            // and are handled below.
            if (!(chargeAmount > 0 || (overrideRateFactor > 0 && isFactorEnabled) && !isSessionTaken
                        || isHappyHourEnabled) || isCharityOffer != 0
            ) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                selectedChargeLayout.text = spannable

            } else {
                // This repeats the already formatted price, with crtPrice passed as the reference
                // price.
                val price = currencySymbol + priceStr
                showDiscountedPrice(SpannableStringBuilder(price), disableChargeLayout, selectedChargeLayout, crtPrice)

            }

            // This runs after the branch above and overwrites its result, comparing against
            // tmpOfferPrice instead of crtPrice. Video calls never get this free-minutes display.
            if (isFreeMinutes) {
                if(operationType != OperationType.VIDEOCALL.value)
                {
                    val price = currencySymbol + priceStr
                    showDiscountedPrice(SpannableStringBuilder(price), disableChargeLayout, selectedChargeLayout, tmpOfferPrice)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
