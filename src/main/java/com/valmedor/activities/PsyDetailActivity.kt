package com.valmedor.activities

import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.model.response.Items
import com.valmedor.rest.ResultModel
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

@AndroidEntryPoint
class PsyDetailActivity : Hilt_PsyDetailActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    private lateinit var apiViewModel: ApiViewModel
    private var currencySymbol = ""
    private var expertItems: Items? = null
    private var fallbackItems: Items? = null

    private var bannerState=0
    private var expertId = 0
    private lateinit var matchInfoTxt: TextView
    private lateinit var contentLayout: LinearLayout
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private var isRedirectToChat:Boolean=false
    private lateinit var menuIcon: TextView
    private lateinit var chatChargeFreeTxt: TextView
    private lateinit var reviewsTxt: TextView

    fun blockPsychic(reasonId: Int, reason: String) {
        dialog.showProgress()
        val isSuccess = Ref.BooleanRef()

        // The expert id is taken from fallbackItems first, then expertItems; it is 0 when neither
        // is set or its eid is null.
        val eid = when {
            fallbackItems != null -> fallbackItems?.eid ?: 0
            expertItems != null -> expertItems?.eid ?: 0
            else -> 0
        }

        val req = PsychicBlockRequest(expertId, eid, reasonId, reason)

        apiViewModel.blockPsychic(req)
        // The activity is the lifecycle owner, so this observer stops receiving updates once the
        // activity is destroyed.
        apiViewModel.blockPsychicResponse.observe(
            this,
           AstrologerBlockCallback(this,reasonId,isSuccess)
        )
    }

    // Dismisses the progress dialog and reports the outcome of the block request.
    private class AstrologerBlockCallback(private val context: PsyDetailActivity, private val reasonId: Int, private val isSuccess: Ref.BooleanRef) :
        androidx.lifecycle.Observer<ResultModel<Any?>> {
        override fun onChanged(p0: ResultModel<Any?>) {
            p0.let {
                val response = it
                // A result that is neither Success nor Error leaves the progress dialog showing.
                if (it is ResultModel.Success) {
                    context.runOnUiThread {
                        context.dialog.cancel()
                        ValmeDorUtils.showToast(context, response.data.toString())
                    }

                    isSuccess.element = true
                } else if (it is ResultModel.Error) {
                    context.runOnUiThread { context.dialog.cancel() }
                    isSuccess.element = false
                    ValmeDorUtils.showToast(context, "Something went wrong")
                }
            }
        }
    }

    fun startCall() {
        // The emergency-chat flag is cleared before the tap throttle, so even a tap that is
        // ignored as too soon still resets it.
        fallbackItems?.isEmergencyChat = false
        if (CheckButtonClick.isClickTooSoon()) {
            return
        }

        // While a chat is open, only the banned-IP message is shown and no call is started.
        if (Constants.isChatOpen) {
            val alertDialog = CustomMessageAlertDialog(this)
            val res = resources.getString(R.string.msg_for_banned_ip)
            alertDialog.showAlert("", res)
        } else {
            // userInfo is reloaded before the null check; a null user is sent to login, marked as
            // ForLogin.
            loadUserInfo()
            if (userInfo == null) {
                startActivity(
                    TarotUtils.getLoginIntent(this).putExtra(
                        "from_navigation",
                        FromNavigation.ForLogin.value
                    )
                )

            } else if (fallbackItems?.isIbc == true) {
                // Only fallbackItems is checked for isIbc; an expert known only through
                // expertItems is not blocked here.
                showMessageDialog(this, getString(R.string.user_block_chat, null))
            } else if (isNetworkAvailable(this)) {
                // fallbackItems wins over expertItems, the same order blockPsychic uses; when both
                // are null nothing happens.
                if (fallbackItems != null) {
                    // A logging failure is swallowed so that it can never stop the call from
                    // starting.
                    try {
                        AppController.getInstance().logger.writeReleaseLog(
                            "PsyDetailActivity",
                            "Action: call_initiate, call_initiate_from_profile_" + fallbackItems!!.edn
                        )
                    } catch (e: Exception) {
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

    private lateinit var onShareClick: ActivityEventListener
    fun observeData() {
        // onShareClick is lateinit and must be assigned before this runs, or reading it throws.
        apiViewModel.refreshWalletWithoutTxn()

        apiViewModel.walletResponse.observe(this, onShareClick)
    }


}
