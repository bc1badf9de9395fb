package com.valmedor.activities

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DatabaseReference
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PsyDetailActivity : BaseActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    var isAudioAvailable = false
    lateinit var expertVideoCallStatus: TextView
    lateinit var tvCallChargeNew: TextView
    lateinit var tvCallChargeFree: TextView
    lateinit var front_layout: LinearLayout
    lateinit var llVideoNew: LinearLayout
    lateinit var llBusyVideoStatus: LinearLayout
    lateinit var llOfflineVideoStatus: LinearLayout
    lateinit var busyChatCharges: LinearLayout
    lateinit var tvBusyCallCharge: TextView
    lateinit var busyChatChargeFree: TextView
    var databaseReference: DatabaseReference? = null

    lateinit var tvBusyCallChargeFree: TextView
    lateinit var chargeTxt: TextView
    lateinit var tvOfflineCallCharge: TextView
    lateinit var tvOfflineCallChargeFree: TextView
    lateinit var binding: ActivityPsyDetailNew1Binding
    lateinit var content_layout: LinearLayout
    var psyId = 0
    var onlineStatus = 0
    var bannerState = 0
    var fallbackItems: Items? = null
    var isBlocked2 = false
    var expertItems: Items? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    var mShimmerLayout2: ShimmerFrameLayout? = null
    override var currencySymbol: String? = ""
    val cacheKey = ""
    val cachedItems = java.util.ArrayList<Any>()

    var cultureCode = 0

    fun updateCallCharges() {

        // Under a purchase offer only the aclbrt/clbrt rate is used and a null gives 0.0;
        // otherwise a null falls back to aclrt/clrt before 0.0. currentItem() must be non-null,
        // since the !! calls throw otherwise.
        val newBillRate = if (Constants.previousOfferType == OfferType.PurchaseOffer.value) {
            if (UtilsKotlin.getOperationTypeFor(mContext, currentItem()!!) == OperationType.AUDIOCALL.value) {
                currentItem()?.aclbrt ?: 0.0
            } else {
                currentItem()?.clbrt ?: 0.0
            }
        } else {
            if (UtilsKotlin.getOperationTypeFor(mContext, currentItem()!!) == OperationType.AUDIOCALL.value) {
                currentItem()?.aclbrt ?: currentItem()?.aclrt ?: 0.0
            } else {
                currentItem()?.clbrt ?: currentItem()?.clrt ?: 0.0
            }
        }

        // The rate is formatted once and the same text goes to all four labels below.
        val chargeDisplay = StringUtils.formatAmount(this, newBillRate)

        // Update all text views consistently
        showCharges(tvCallChargeNew,
            binding.tvCallChargesOld,
            UtilsKotlin.getOperationTypeFor(mContext, currentItem()!!)
        )

        showCharges(tvBusyCallCharge,
            binding.busyTvCallChargesOld,
            UtilsKotlin.getOperationTypeFor(mContext, currentItem()!!)
        )

        showCharges(tvOfflineCallCharge,
            binding.offlineTvCallChargesOld,
            UtilsKotlin.getOperationTypeFor(mContext, currentItem()!!)
        )

        tvCallChargeFree.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        tvBusyCallChargeFree.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        tvOfflineCallChargeFree.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        chargeTxt.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
    }

    fun updateOfflineCharges(shouldUpdateUi: Boolean) {
        // fallbackItems takes precedence over expertItems; with neither set the banner is hidden.
        val item = fallbackItems ?: expertItems
        if (item?.isEmergencyChatEnabled == true && shouldUpdateUi) {

            binding.llVipCustomerOffline.visibility = View.VISIBLE

            // A factor below 1 is raised to 1.0, so the shown rate is never below the base chat
            // rate. With rate 2.0, a factor of 0.5 gives 2.0 and a factor of 1.5 gives 3.0.
            val emergencyChatFactor = if (item.emergencyChatFactor < 1) {
                1.0
            } else {
                item.emergencyChatFactor
            }
            // During happy hour the deal rate replaces chrt/crt entirely, with no null fallback.
            val chatRate = if (item.isInHappyHour) {
                item.happyHourChatDealChargeRate
            } else {
                item.chrt ?: item.crt ?: 0.0
            }
            val chatMinutes = chatRate * emergencyChatFactor
            val formatted = StringUtils.formatFloatAmount(mActivity,chatMinutes.toFloat())
            binding.tvVipCustomerOfflineContent.text = StringUtils.fromHtml(getString(
                R.string.vip_customer_offline_content,priceText().text.toString(),
                "$currencySymbol${getString(R.string.charges_min, "$formatted")}"
            ))
        } else {
            binding.llVipCustomerOffline.visibility = View.GONE
        }
    }

    fun updateFavoriteState() {
        // An empty cache gives false, and a missing eid is looked up as 0. A cached expert hides
        // the favorite button.
        isAudioAvailable = if (UtilsKotlin.cachedList.isNotEmpty()) UtilsKotlin.cachedList.contains(expertItems?.eid ?: 0) else false
        // Without a signed-in user the favorite button stays hidden whatever the cache says.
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

        // The video rate is read only from fallbackItems, never from expertItems, and shows 0.0
        // when fallbackItems is null.
        val newBillRate = fallbackItems?.vclrt ?: 0.0
        val chargeDisplay = StringUtils.formatAmount(this, newBillRate)

        // Update all text views consistently
        val opType = OperationType.VIDEOCALL.value

        showCharges(binding.tvVideoChargesNew, binding.tvVideoChargesOld, opType)
        showCharges(binding.busyTvVideoCharges, binding.busyTvVideoChargesOld, opType)
        showCharges(binding.offlineTvVideoCharges, binding.offlineTvVideoChargesOld, opType)

        // These texts are written after showCharges, so they replace whatever showCharges put in
        // the same views.
        binding.tvVideoChargesNew.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        binding.busyTvVideoCharges.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")
        binding.offlineTvVideoChargeText.text = getString(R.string.charges_min, "$currencySymbol$chargeDisplay")

    }

    fun toggleFavorite(isFavorite: Boolean) {

        // fallbackItems wins when both are set, and expertItems is then left unchanged. With both
        // null no icon or toast changes, but the event and broadcast below still go out.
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
        CleverTapTrackingEvent.updateLastFavoriteExpert(this, fallbackItems?.edn ?: (if (expertItems != null) expertItems?.edn else ""))
        // setPackage limits delivery to receivers in this app's package.
        sendBroadcast(Intent("broadcast_update_psy_model_for_favorite")
            .putExtra("psychic_id", psyId)
            .putExtra("is_favorite", isFavorite)
            .setPackage("com.valmedor.tarot.card.reading.numerology"))
    }

    fun updateVideoStatusViews(onBusy: Int) {
        // The video status rows apply only when ivce is exactly 1; null or any other value hides
        // all three.
        val isVideoCallAvailable = if (fallbackItems != null) fallbackItems?.ivce else expertItems?.ivce
        if (isVideoCallAvailable != null && isVideoCallAvailable == 1) {
            when (onBusy) {
                PsyOnlineStatus.Online.value -> {
                    // llVideoNew is hidden in every branch, so only the busy or offline row can
                    // ever show.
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


}
