package com.valmedor.activities

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.expertgallery.ExpertImageDialogHelper
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point. The screen also receives gift-sending callbacks and expert image viewing
 * callbacks.
 */
@AndroidEntryPoint
class PsyDetailActivity : Hilt_PsyDetailActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    lateinit var binding: ActivityPsyDetailNew1Binding

    lateinit var psyName: TextView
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
    lateinit var chatChargeFreeTxt: TextView
    lateinit var callChargesFree: TextView
    lateinit var expText: TextView
    lateinit var reviewText2: TextView
    lateinit var reviewsTxt: TextView

    lateinit var llChatFree: LinearLayout
    lateinit var llChat: LinearLayout
    lateinit var llOfflineChat: LinearLayout
    lateinit var freeMinCallLayout: LinearLayout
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
    /**
     * This is read before fallbackItems when choosing the badge. It is null until assigned.
     */
    var expertItems: Items? = null
    var fallbackItems: Items? = null
    var isBlocked = false
    var mShimmerLayout2: ShimmerFrameLayout? = null
    var shimmerLayout: ShimmerFrameLayout? = null

    lateinit var llReviews: LinearLayout
    lateinit var llPricing: LinearLayout
    lateinit var notificationLayout: RelativeLayout
    lateinit var llFavorite: LinearLayout
    lateinit var llMenu: LinearLayout
    lateinit var rlAvailability: RelativeLayout
    lateinit var blockLayout: LinearLayout
    lateinit var callRow: LinearLayout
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
    lateinit var busyChatCharges: LinearLayout
    lateinit var busyCallCharges: LinearLayout
    lateinit var busyChatChargeText: TextView
    lateinit var busyCallChargeText: TextView
    lateinit var busyChatChargeFree: TextView
    lateinit var busyCallChargeFree: TextView
    lateinit var busyFreeMinChatLayout: LinearLayout
    lateinit var busyFreeMinCallLayout: LinearLayout

    //Offline
    lateinit var llLanguageSection: LinearLayout
    lateinit var offerText: TextView
    lateinit var offerPriceText: TextView
    lateinit var offlineCallChargeFree: TextView
    lateinit var contentLayout: LinearLayout
    lateinit var audioCallText: TextView
    lateinit var audioChargesLayout: LinearLayout
    lateinit var offlineChatCharges: LinearLayout
    lateinit var dealsLayout: LinearLayout

    /**
     * This is created fresh on each bindViews call.
     */
    var expertImageDialogHelper: ExpertImageDialogHelper? = null

    /**
     * Must run after the content view and binding are set, because it calls findViewById and
     * binding. Every lateinit view field here throws if read before this runs. expertItems or
     * fallbackItems must already be set for the badge to appear.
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
        // The pricing row is forced visible regardless of the layout default.
        llPricing.visibility = View.VISIBLE
        notificationLayout = findViewById(R.id.notification_rl)
        findViewById<LinearLayout>(R.id.ll_des_tab)
        llFavorite = findViewById(R.id.ll_favorite)
        llMenu = findViewById(R.id.ll_menu)

        shimmerLayout = findViewById(R.id.shimmer_placeholder_1)
        mShimmerLayout2 = findViewById(R.id.shimmer_placeholder_2)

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
        // Several fields in this block are bound to offline_* views whatever their names say, so
        // go by the view ID when changing them.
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
        shareLayout = myToolbar.findViewById(R.id.ll_share_expert)
        llAbout = findViewById(R.id.ll_video_new)
        busyVideoStatus = findViewById(R.id.ll_busy_video_status)
        llOfflineVideoStatus = findViewById(R.id.ll_offline_video_status)
        // shareLayout lives in the toolbar, not the content view, so it is looked up through
        // myToolbar.
        shareLayout?.visibility = View.VISIBLE
        // Signed-out users get no action bar. The menu is made INVISIBLE rather than GONE, so it
        // still takes up its space in the toolbar row.
        if (userInfo == null) {
            binding.llUserActions.visibility = View.GONE
            llMenu.visibility = View.INVISIBLE
        } else {
            binding.llUserActions.visibility = View.VISIBLE
            llMenu.visibility = View.VISIBLE
        }

        // The busy free-minute chat row always starts hidden.
        busyFreeMinChatLayout.visibility = View.GONE
        // The notification bell follows the same signed-in rule as the user actions above.
        notificationRl.visibility = if (userInfo == null) View.GONE else View.VISIBLE
        menuImg.visibility = View.GONE
        // Regular prices are shown struck through next to the free-minute offers
        chatChargeFreeTxt.paintFlags = chatChargeFreeTxt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // OR-ing the flag keeps the paint flags the view already has and adds only the
        // strike-through.
        callChargesFree.paintFlags = callChargesFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        busyChatChargeFree.paintFlags = busyChatChargeFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        busyCallChargeFree.paintFlags = busyCallChargeFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        offerPriceText.paintFlags = offerPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        offlineCallChargeFree.paintFlags = offlineCallChargeFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        dealsList = findViewById(R.id.rv_deals)
        // The deals row is always hidden when views are bound, whatever the feature priority is.
        llAskQuestion.visibility = View.GONE
        // Call controls in the normal and busy layouts follow the feature priority. llCallOption
        // is only ever made visible here. In the NONE branch it keeps whatever state the layout
        // gave it.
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
        // The balance is the float stored under "wallet_balance", formatted as an amount and then
        // wrapped in the currency for currencyId.
        binding.tvWalletBalance.text = StringUtils.formatCurrency(this, currencyId, StringUtils.formatAmount(AppPref.getFloatPref(this, "wallet_balance")))
        expertImageDialogHelper = ExpertImageDialogHelper()
        binding.expertImage.setOnClickListener(PsyDetailClickListener(this, 0))
        // The badge id comes from expertItems first, then fallbackItems, and is 0 when neither has
        // one. 0 means no badge.
        val badgeId = expertItems?.badge ?: fallbackItems?.badge ?: 0
        if (badgeId != 0) {
            binding.tvExpertBadge.visibility = View.VISIBLE
            // An id missing from the map gives an empty name. For example, an id of 3 with no
            // entry in the map hides the badge rather than showing a blank chip.
            var badgeName = BaseActivity.getExpertBadgesHashMap[badgeId] ?: ""
            binding.tvExpertBadge.text = badgeName
            // A name that is only whitespace is also treated as no badge.
            if (badgeName.trim().isEmpty()) {
                binding.tvExpertBadge.visibility = View.GONE
            }
        } else {
            binding.tvExpertBadge.visibility = View.GONE
        }
        // This global flag is read only when views are bound, so a later change shows only after
        // bindViews runs again.
        if (Constants.IS_LAST_MINUTE_EXTENSION_USED) {
            binding.llLastMinuteExtension.visibility = View.VISIBLE
        } else {
            binding.llLastMinuteExtension.visibility = View.GONE
        }
    }

}
