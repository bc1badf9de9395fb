package com.valmedor.activities

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Config
import com.valmedor.model.response.Extended
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicDetailRsp
import com.valmedor.model.response.PurchasedDeal
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PsyDetailActivity : Hilt_PsyDetailActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {
    lateinit var apiViewModel: ApiViewModel
    private var databaseReference: DatabaseReference? = null
    private var config: Config? = null
    private var psyId: Int = 0
    private var cachedType: Int = 0
    private var isFirstLoad = true
    private var bannerState = 0
    private var callType = 0
    private var isBlocked: Boolean = false
    private var isBlocked2: Boolean = false
    private var expertId = 0
    private var cacheKey: String = ""
    private var cultureCode = 0
    private var giftPrice: Double = 0.0
    private var firstFreeMinutes: Int = 0
    private val log_tag = PsyDetailActivity::class.simpleName
    private lateinit var binding: ActivityPsyDetailNew1Binding
    private var contentLayout: LinearLayout? = null
    private lateinit var mShimmerLayout1: ShimmerFrameLayout
    private lateinit var mShimmerLayout2: ShimmerFrameLayout
    private lateinit var txt_loadmore: TextView
    private lateinit var rating: RatingBar
    private var favouriteCountTxt: TextView? = null
    private var audioCallText: TextView? = null
    private var offlineChatCharges: TextView? = null
    private var offlineCallChargeFree: TextView? = null
    private var busyChatChargeFree: TextView? = null
    private var busyChatChargeText: TextView? = null
    private var offerPriceLayout: LinearLayout? = null
    private var llExtraRow: LinearLayout? = null
    private var llChatFree: LinearLayout? = null
    private var llDescription: LinearLayout? = null
    private var audioChargesLayout: LinearLayout? = null
    private var callRow: LinearLayout? = null
    private var extendedInfo: Extended? = null
    private var currencySymbol = ""
    private var offerCount = 0
    private var avatarKey = ""
    private var fallbackItems: Items? = null
    private var expertItems: Items? = null

    companion object {
        private const val REQUEST_FOR_BLOCK_USER = 257
    }

    /**
     * Shows both shimmers until a non-null body arrives. onFailure does nothing, so on a network
     * error the shimmers stay visible and the previous data is kept.
     */
    private fun reloadViewsPsychicDetailsByIdInModel(i: Int) {
        mShimmerLayout1.visibility = View.VISIBLE
        mShimmerLayout2.visibility = View.VISIBLE
        mShimmerLayout1.d()
        mShimmerLayout2.d()
        val apiService = RetrofitFactory.createAuthRetrofit(this).create(ApiInterface::class.java)
        val call = apiService.getPsychicDetailsById(i, expertId, isFirstLoad, bannerState,
            cultureCode, referInfoAndTracking.getReferInfo(), Constants.masterOfferType, true)

        call.enqueue(object : Callback<PsychicDetailRsp?> {
            override fun onResponse(call: Call<PsychicDetailRsp?>, response: Response<PsychicDetailRsp?>) {
                try {
                    if (response.body() != null) {
                        expertItems = response.body()!!.objGetPsychicDetailsByIdInModel
                        // expertItems is stored even when the activity is closing, but the views
                        // and shimmers are only touched while it is still alive.
                        if (!isFinishing) {
                            updateView(expertItems)
                            mShimmerLayout1.k()
                            mShimmerLayout1.visibility = View.GONE
                            mShimmerLayout2.k()
                            mShimmerLayout2.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<PsychicDetailRsp?>, t: Throwable) {
            }
        })
    }

    private fun setupLoadMore() {
        var reviewsCount = 0
        var id: Int? = 0
        var name: String? = null
        var totalReviews: Int? = 0

        // fallbackItems takes precedence over expertItems here. trackExpertAction and
        // trackExpertShare use the opposite order.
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

        // The link appears only for more than 5 reviews. With exactly 5 it stays hidden.
        if (reviewsCount > 5) {
            try {
                txt_loadmore.visibility = View.VISIBLE
                txt_loadmore.setOnClickListener {
                    val i = Intent(this, ReviewsActivity::class.java)
                    i.putExtra("eid", id)
                    i.putExtra("edn", name)
                    i.putExtra("rcnt", totalReviews)
                    startActivity(i)
                }
            } catch (ae: Exception) {
                ae.printStackTrace()
            }
        } else {
            txt_loadmore.visibility = View.GONE
        }
    }

    /**
     * Sends "Expert Viewed" at most once per activity. The event needs both chat and call rates
     * above 0. If either is 0, nothing is sent and isBlocked2 stays false, so a later call can
     * still send it.
     */
    private fun trackExpertViewed() {
        if (!isBlocked2) {
            val category: String = getCategoryName(bannerState)
            val eid = fallbackItems?.eid ?: expertItems?.eid
            // Falls back to "" only when expertItems is null. If expertItems exists but its edn is
            // null, edn stays null, which is why edn ?: "" is used below.
            val edn = fallbackItems?.edn ?: expertItems.let { if (it != null) it.edn else "" }
            val rate = fallbackItems?.chrt ?: expertItems?.chrt ?: 0.0
            val callRate = fallbackItems?.clrt ?: expertItems?.clrt ?: 0.0
            val isAIEnabled = (fallbackItems ?: expertItems)?.isAiEnabled
            if (rate > 0 && callRate > 0) {
                cleverTapTrackingEvent?.let { cleverTapTrackingEvent ->
                    val expertID = eid.toString()
                    val chatRateUSD = StringUtils.getConvertedRate(this, rate.toFloat())
                    val callRateUSD = StringUtils.getConvertedRate(this, callRate.toFloat())
                    val rating = this.rating.rating
                    try {
                        val currencyCode = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
                        val currencyName = CleverTapTrackingEvent.getCurrencyCode(currencyCode)
                        val currencyConstant: Double = cleverTapTrackingEvent.getCurrencyRate(currencyCode)

                        // Unavailable experts are reported with status 0
                        val status = if (offerCount == PsyOnlineStatus.Unavailable.value) 0 else offerCount

                        // Any cachedType outside these features reports an empty Source.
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
                // Set even when cleverTapTrackingEvent is null or the tracking threw, so no retry
                // follows.
                isBlocked2 = true
            }
        }
    }

    /**
     * expertItems wins. The early return keeps fallbackItems from producing a second event.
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
                cleverTapTrackingEvent?.let { cleverTapTrackingEvent ->
                    CleverTapTrackingEvent.trackShareExpertProfile(this, it, type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only fallbackItems is forwarded. A logged-in user with only expertItems loaded gets no
     * navigation.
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
     * Appends the pending deal from Constants.dealsData to the config's purchased deals, tagged
     * with psyId. It then clears dealsData so the deal is applied once. If config is null, the new
     * list is discarded but dealsData is still cleared.
     */
    private fun updateDealsConfig() {
        Constants.dealsData?.let {
            val deals = mutableListOf<PurchasedDeal>()
            config?.purchasedDeals?.let { deal -> deals.addAll(deal) }
            val deal = PurchasedDeal()
            deal.dealId = it.id
            deal.disc = it.discount
            deal.min = it.ofrMinutes
            deal.type = it.chargeType
            deal.expId = psyId
            deals.add(deal)
            config?.purchasedDeals = deals
            Constants.dealsData = null
        }
    }

    /**
     * The builder is reused. It must be struck through and assigned to tvOrgRate before clear(),
     * which then rebuilds it as the new rate.
     */
    private fun showStrikethroughPrice(builderTemp: SpannableStringBuilder, tvOrgRate: TextView, textView: TextView, price: Double) {
        tvOrgRate.visibility = View.VISIBLE
        builderTemp.setSpan(StrikethroughSpan(), 0, builderTemp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvOrgRate.text = builderTemp
        builderTemp.clear()
        val formatted = StringUtils.formatPrice(this, price)
        val ratePerMinute = currencySymbol + formatted
        builderTemp.append(this.resources.getString(R.string.charges_min, ratePerMinute))
        // Bolds only the first occurrence of the price. For example, with currencySymbol "$" and
        // price 1.99 formatted as "1.99", "$1.99" is bolded inside the charges_min text.
        val startIndex = builderTemp.indexOf(ratePerMinute)
        val endIndex = builderTemp.indexOf(ratePerMinute) + ratePerMinute.length
        builderTemp.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builderTemp
    }

    private fun updateBalanceState() {
        val balance = AppPref.getFloat(this, "wallet_balance")
        // Enabled when the balance is 0, when it is below giftPrice, or when giftPrice is 0.0. For
        // example, balance 5 with gift 10 gives enabled, and balance 20 with gift 10 gives
        // disabled.
        binding.btnRecharge.isEnabled = if (balance == 0F) true else balance < giftPrice || giftPrice == 0.0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the block-user result is handled. It forwards the returned psy_model string to
        // ChatActivity, and data must be non-null here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_BLOCK_USER) {
            val value = data!!.getStringExtra("psy_model")
            val intent = Intent(apiViewModel.context, ChatActivity::class.java).putExtra("psy_model", value)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // && binds tighter than ||, so Constants.isHoroscopeLoaded alone allows a plain back.
        // Otherwise the user is sent to MainActivity, with CLEAR_TOP reusing an existing instance.
        if (!isTaskRoot && !intent.hasExtra("data") && !isBlocked || Constants.isHoroscopeLoaded) {
            super.onBackPressed()
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java).putExtra("intent", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }



    fun onChatClick(view: View) {
        // Reset before the debounce check, so even a rejected rapid click clears the flag.
        fallbackItems?.isEmergencyChat = false
        if (CheckButtonClick.isClickTooSoon())
            return

        if (Constants.isChatOpen) {
            CustomMessageAlertDialog(this).showMessageDialog("", this.resources.getString(R.string.msg_for_banned_ip))
        } else {
            // Runs before the login, block and network checks, so a pending deal is consumed even
            // when the chat does not start.
            updateDealsConfig()
            val items = fallbackItems

            // Order matters. Login comes first, then the block flag, then the network, and only
            // then the chat. The block flag is read from fallbackItems alone.
            when {
                userInfo == null -> {
                    AppController.getInstance().logger.writeDebugLog(log_tag, "user is not logged in and navigate to login activity")
                    val intent = TarotUtils.getLoginIntent(this)
                    intent.putExtra("psy_model", Gson().toJson(fallbackItems))
                    this.startActivity(intent)
                }
                items != null && items.isIbc -> {
                    val reason = this.getString(R.string.user_block_chat, null)
                    return showMessageDialog(this, reason)
                }
                !this.isNetworkAvailable() -> {
                    showTitledMessageDialog(this, this.getString(R.string.no_internet_title), this.getString(R.string.no_internet_desc))
                }
                // fallbackItems is preferred. expertItems is used only when no fallback item
                // exists.
                fallbackItems != null -> {
                    try {
                        val logger = AppController.getInstance().logger
                        val value = "Action: chat_initiate, chat_initiate_from_profile_${fallbackItems!!.edn}"
                        logger.writeReleaseLog("PsyDetailActivity", value)
                    } catch (oEx: Exception) {
                        oEx.message
                    }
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

}
