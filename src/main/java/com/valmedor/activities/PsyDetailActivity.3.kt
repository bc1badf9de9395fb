package com.valmedor.activities

import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PsyDetailActivity : Hilt_PsyDetailActivity(), SendGiftAdapter.SendGiftListener,
    ViewExpertImageListener {
    lateinit var ll_block: LinearLayout
    lateinit var psyName: TextView
    lateinit var freeMinChatLayout: LinearLayout
    lateinit var freeMinCallLayout: LinearLayout
    lateinit var busyFreeMinChatLayout: LinearLayout
    lateinit var busyFreeMinCallLayout: LinearLayout
    lateinit var busyChatCharges: LinearLayout
    lateinit var busyCallCharges: LinearLayout
    lateinit var rlUnblock: RelativeLayout
    var offerType = 0
    lateinit var blockText: TextView
    lateinit var rlOfflineCallStatus: LinearLayout
    lateinit var offerPriceText: TextView
    var bannerState = 0
    var profileClick = false
    var fallbackItems: Items? = null
    var isBlocked = false
    var expertItems: Items? = null
    val logTag = PsyDetailActivity::class.simpleName
    var avatarKey = ""
    var imageBaseUrl: String? = null

    fun onVideoCallClicked() {
        // Clearing the emergency flag first means a video call never goes ahead as an emergency
        // chat, and the login intent also carries the cleared flag.
        if (fallbackItems != null) {
            fallbackItems!!.isEmergencyChat = false
        }
        if (userInfo == null) {
            // if user is not logged in then open login page
            AppController.getInstance().getLogger()
                .writeDebugLog(logTag, "user is not logged in and navigate to login activity")
            val loginIntent: Intent =
                TarotUtils.Companion.loginIntent(this)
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
                // The operation is recorded before the block and network checks, so it is recorded
                // even when the call does not start.
                onOperationSelected(operationTypeInt)
                if (fallbackItems != null && fallbackItems!!.isIbc) {
                    val str = getString(R.string.user_block_chat, null as String?)
                    showMessageDialog(this, str)
                } else if (!isNetworkAvailable(this)) {
                    showTitledMessageDialog(
                        this, getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                } else {
                    // This prefers fallbackItems over expertItems, which is the reverse of
                    // activeItems.
                    var items = fallbackItems
                    if (items == null) {
                        items = expertItems
                    }
                    proceedWithOperation(items, operationTypeInt)
                }
            }
        }
    }

    fun showDialogForStartLowPriceCOfferChat(items: Items?, emt: Int) {
        // The confirmation dialog appears only for a non-emergency low-price offer. Otherwise,
        // including null items, the operation starts at once.
        if (items != null && items.isLowPriceApplied && !items.isEmergencyChat) {
            val avatar: String = "$imageBaseUrl$avatarKey${items.ep}"
            var lror: Double
            // Each operation uses its own low rate and falls back to crt, then 0.0. For example, a
            // CALL with clrt null and crt 2.5 shows 2.5. Any type other than CALL or AUDIOCALL
            // uses chrt.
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
            val dialog = CustomLowOfferPriceStartDialog(
                this,
                items.edn ?: "",
                avatar,
                chargesText, emt
            ) {
                // The operation starts only when the dialog invokes this callback.
                proceedWithOperation(items, emt)
            }
            dialog.showDialog()
        } else {
            proceedWithOperation(items, emt)
        }
    }

    /**
     * Prefers expertItems and returns null only when both are null.
     */
    val activeItems: Items?
        get() = if (expertItems != null) expertItems else {
            if (fallbackItems != null) fallbackItems else null
        }
}
