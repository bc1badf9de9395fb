package com.valmedor.zegocloud

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.MainActivity
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.model.enums.StreamType
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.model.MessagingModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.PermissionUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import im.zego.zegoexpress.ZegoExpressEngine
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinChannelActivity : Hilt_JoinChannelActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener,
    PermissionUtils.RequestPermissionsInterface {
    val TAG: String = JoinChannelActivity::class.java.simpleName
    var isComeFromNotificationWhenAppKill: Boolean=false
    private lateinit var bottomSheetBinding: BottomSheetDialog
    private lateinit var bottomSheetAddMsgDialog: BottomSheetDialog
    private lateinit var bottomSheetConnectedBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var bottomSheetWaitingListBehavior: BottomSheetBehavior<LinearLayout>

    private var engine: ZegoExpressEngine? = null

    private var isLocalAudioEnabled = true
    private var isLocalVideoEnabled = true
    private var isAudience = true
    var audienceUid = 0
    private var expertUid = 0
    private var blRelaunchToConnect: Boolean = false
    private var channelID = 0
    private var isAudioCall: Boolean = false
    private var isConnectNowBtnClicked: Boolean = false
    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse? = null

    private var fromNavigation: Int? = null
    private var expertName: String? = null
    private var expertProfilePic: String? = null
    private var selectedGiftId = 0
    private var isExpertFavourite = false

    var messagingList: ArrayList<MessagingModel> = ArrayList()
    private var queueList: ArrayList<WaitingQueueListModel> = ArrayList()

    private val notificationAction: Int = 0

    private lateinit var apiViewModel: ApiViewModel
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var startForGiftsResult: ActivityResultLauncher<Intent>

    private fun navigateToPaymentScreen(
        model: PlanViewModel,
        isFromGiftsBottomSheet: Boolean,
        operationType: Int
    ) {
        AppController.getInstance().logger.writeLog(TAG, "navigateToPaymentScreen")
        val intent = Intent(apiViewModel.getContext(), CheckoutAllPayments::class.java)
        intent.putExtra("extra_planviewmodel", Gson().toJson(model))
        intent.putExtra("NOTIFICATION_ACTION", notificationAction)
        intent.putExtra("ExpertId", expertUid)
        val insufficientTitle = resources.getString(R.string.insufficient_title_login)
        // Passed on from the intent that opened this screen; it is null when that intent had no
        // such extra.
        val insufficientDesc = this.intent.getStringExtra("insu_desc")
        intent.putExtra("insu_tit", insufficientTitle)
        intent.putExtra("insu_desc", insufficientDesc)
        intent.putExtra("extra_operation_type", operationType)
        // Flat cashback sends its fixed cashback amount as the discount, so couponOfferType is not
        // read on this path.
        if (model.isFlatCashback) {
            val detail = CouponDetail()
            detail.couponCode = model.couponCode
            detail.couponId = model.couponId
            detail.discountAmount = model.flatCashbackAmount
            val offerType = CouponOfferType.FlatCashback.value
            intent.putExtra("extra_coupondetail", Gson().toJson(detail))
            intent.putExtra("extra_coupon_offertype", offerType)
        } else {
            val detail = CouponDetail()
            detail.couponCode = model.couponCode
            detail.couponId = model.couponId
            // A plan that is not a flat cashback must carry a couponOfferType; a null here throws
            // NullPointerException before the checkout screen opens.
            val offerType: Int = model.couponOfferType!!
            // The discount depends on the offer type; any unlisted type sends a zero discount
            // instead of failing.
            detail.discountAmount = when {
                offerType == 1 && notificationAction == 3 ->
                    com.valmedor.util.b_2.x(model)
                offerType == 2 && notificationAction == 3 ->
                    com.valmedor.util.b_2.a(model)
                offerType == CouponOfferType.COUPON.value ->
                    com.valmedor.util.b_2.x(model)
                offerType == CouponOfferType.CASHBACK.value ->
                    com.valmedor.util.b_2.a(model)
                else -> 0.0
            }
            intent.putExtra("extra_coupondetail", Gson().toJson(detail))
            intent.putExtra("extra_coupon_offertype", offerType)
            intent.putExtra("NOTIFICATION_ACTION", notificationAction)
        }
        // The gift sheet and the connect flow use separate launchers so each result goes back to
        // the flow that asked for payment.
        if (isFromGiftsBottomSheet) {
            startForGiftsResult.launch(intent)
        } else {
            startForResult.launch(intent)
        }
    }

    private fun onClickFavourite() {
        // Rapid repeat taps are dropped; then login is checked before network, so signed-out users
        // go to login even when offline.
        if (!CheckButtonClick.isClickTooSoon()) {
            when {
                userInfo == null -> {
                    openLoginActivity()
                }

                isNetworkAvailable(this) -> {
                    // A zero expertUid means no expert is known yet, so the tap does nothing.
                    if (expertUid != 0) {
                        if (isExpertFavourite) {
                            onFavouriteRemoveMark()
                        } else {
                            onFavouriteMark()
                        }
                    }
                }

                else -> {
                    showTitledMessageDialog(
                        this,
                        getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                }
            }
        }
    }

    private fun onFavouriteRemoveMark() {
        if (userInfo != null) {
            // The icon changes before the request is sent, so it shows the new state while the
            // call is in flight.
            updateFavoriteIcon(false)
            apiViewModel.removeFav(expertUid)
        } else {
            showMessageDialog(this, resources.getString(R.string.toremovefav))
        }
    }

    private fun onFavouriteMark() {
        if (userInfo != null) {
            updateFavoriteIcon(true)
            apiViewModel.addFav(expertUid)
        } else {
            showMessageDialog(this, resources.getString(R.string.toaddfav))
        }
    }

    /**
     * Nothing happens until the wallet and price response has loaded once; after that the flag is
     * set even when offline.
     */
    private fun onConnectBtnClick() {
        if (walletBalanceAndExpertPriceResponse == null)
            return
        isConnectNowBtnClicked = true
        // Clears the rooms held for this audience uid before wallet and price are fetched again.
        UtilsKotlin.clearRoomsForUser(audienceUid.toString())
        if (isNetworkAvailable(mActivity))
            callApiForWalletBalanceAndExpertPrice(true)
        runOnUiThread { collapseConnectedBehavior(this) }
    }

    fun openLoginActivity() {
        val intent = TarotUtils.getLoginIntent(this)
        intent.putExtra("from_navigation", FromNavigation.ForLogin.value)
        intent.putExtra("NOTIFICATION_ACTION", 19)
        startActivity(intent)
        // This screen finishes, so after login the user does not land back on it.
        finish()
    }

    fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("NOTIFICATION_ACTION", 19)
        // NEW_TASK with CLEAR_TASK plus finishAffinity leaves the main screen as the only
        // activity, so back does not return here.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
        finishAffinity()
    }

    /**
     * Order: register the listener, queue the expert, set the queued flag, then refresh the UI so
     * it reads the new flag.
     */
    private fun performOperationWhenUserAddedInQueue() {
        AppController.getInstance().logger.writeLog(
            TAG,
            "performOperationWhenUserAddedInQueue routine"
        )
        registerUTCListener()

        // With no session manager the expert is not queued, but the flag and UI are still updated.
        if (liveSessionManager != null) {
            val streamType: Int = if (isAudioCall) {
                StreamType.Audio.value
            } else {
                StreamType.Video.value
            }
            liveSessionManager.putExpertIDToQueue(
                expertUid,
                expertName,
                expertProfilePic,
                streamType
            )
        }
        writeFlagInLiveSessionManagerForUserAddedInQueue(true)
        updateUIWhenUserAddOrRemoveInQueue()
    }

    private fun printWaitListInLogs() {
        for (obj in queueList) {
            AppController.getInstance().logger.writeLog(
                TAG,
                "LST node -> name: " + obj.nm + " bt:" + obj.bt
            )
        }
    }

    companion object {

        /**
         * Checking one call type unchecks the other, so audio and video stay mutually exclusive.
         */
        private fun setAudioToggleOpposite(activity: JoinChannelActivity, z: Boolean) {
            activity.binding.layoutConnectBottomSheet.cbAudioCall.isChecked = !z
        }

        private fun setVideoToggleOpposite(activity: JoinChannelActivity, z: Boolean) {
            activity.binding.layoutConnectBottomSheet.cbVideoCall.isChecked = !z
        }

        /**
         * Blank input only clears the field; in every case the keyboard is hidden and the sheet
         * dismissed.
         */
        private fun onClickSendMessage(activity: JoinChannelActivity) {
            val etMessage =
                activity.bottomSheetAddMsgDialog.findViewById<EditText?>(R.id.et_add_comment1)
            val text = etMessage?.text?.toString()?.trim()?.toString()
            if (text.isNullOrEmpty()) {
                etMessage?.text?.clear()
                etMessage?.clearFocus()
            } else {
                // A blocked customer sees the pop-up and the message is not sent.
                if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                    activity.showUserBlockedByExpertPopUp()
                } else {
                    activity.sendMessage(
                        etMessage?.text.toString().trim(),
                        "",
                        giftIcon = activity.getGiftIcon(activity.selectedGiftId)
                    )
                }
            }
            activity.hideKeyboard()
            activity.bottomSheetAddMsgDialog.dismiss()
        }

        private fun dismissBottomSheetBinding(activity: JoinChannelActivity) {
            if (activity::bottomSheetConnectedBehavior.isInitialized) {
                if (activity.bottomSheetBinding.isShowing) {
                    activity.bottomSheetBinding.dismiss()
                }
            }
        }

        private fun collapseConnectedSheet(activity: JoinChannelActivity) {
            if (activity::bottomSheetConnectedBehavior.isInitialized) {
                activity.bottomSheetConnectedBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        /**
         * The status icon gives video-off priority: when video is off it shows the video icon
         * whatever the mic state.
         */
        private fun toggleVideo(activity: JoinChannelActivity) {
            if (activity.isLocalVideoEnabled) {
                activity.binding.ivVideo.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_video_disable
                    )
                )
                activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                activity.binding.ivStreamStatus.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_video_disable
                    )
                )
                activity.isLocalVideoEnabled = false
                activity.engine?.enableCamera(false)
            } else {
                activity.binding.ivVideo.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_video_enable
                    )
                )
                // Turning video back on falls back to the voice-off icon if the mic is muted, else
                // hides the status icon.
                if (!activity.isLocalAudioEnabled) {
                    activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                    activity.binding.ivStreamStatus.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ic_voice_disable
                        )
                    )
                } else {
                    activity.binding.ivStreamStatus.setVisibility(View.GONE)
                }
                activity.isLocalVideoEnabled = true
                activity.engine?.enableCamera(true)
            }
        }

        /**
         * Muting keeps the video-off icon when video is already off, matching the priority in
         * toggleVideo.
         */
        private fun toggleAudio(activity: JoinChannelActivity) {
            if (activity.isLocalAudioEnabled) {
                activity.binding.ivAudio.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_voice_disable
                    )
                )
                activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                if (!activity.isLocalVideoEnabled) {

                    activity.binding.ivStreamStatus.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ic_video_disable
                        )
                    )
                } else
                activity.binding.ivStreamStatus.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_voice_disable
                    )
                )
                activity.isLocalAudioEnabled = false
                activity.engine?.muteMicrophone(true)
            } else {
                activity.binding.ivAudio.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_voice_enable
                    )
                )
                // Unmuting leaves the video-off icon in place when video is off, else hides the
                // status icon.
                if (!activity.isLocalVideoEnabled) {
                    activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                    activity.binding.ivStreamStatus.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ic_video_disable
                        )
                    )
                } else {
                    activity.binding.ivStreamStatus.setVisibility(View.GONE)
                }
                activity.isLocalAudioEnabled = true
                activity.engine?.muteMicrophone(false)
            }
        }

        private fun refreshMessages(activity: JoinChannelActivity) {
            // toList passes a snapshot, so later changes to messagingList do not alter what was
            // handed over.
            activity.binding.rvMessages.l0(activity.messagingList.toList())
            // The new-message badge is cleared because the list now shows the latest messages.
            activity.binding.tvNewMessage.visibility = View.GONE
        }

        // Collapses the first expanded bottom sheet, then leaves the screen for audience members.
        private fun handleBackPress(activity: JoinChannelActivity) {
            if (activity::bottomSheetConnectedBehavior.isInitialized &&
                activity.bottomSheetConnectedBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                activity.bottomSheetConnectedBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else if (activity::bottomSheetWaitingListBehavior.isInitialized &&
                activity.bottomSheetWaitingListBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                activity.bottomSheetWaitingListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else if (activity::bottomSheetSendGiftBehavior.isInitialized &&
                activity.bottomSheetSendGiftBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                activity.bottomSheetSendGiftBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }

            // Audience members leave even when a sheet was just collapsed; hosts stay on this
            // screen.
            if (activity.isAudience) {
                // As task root, finishing would leave no screen below, so the main screen is
                // opened instead.
                if (activity.isTaskRoot) {
                    activity.openMainActivity()
                }else{
                    // After a cold start from a notification nothing useful sits below, so the
                    // main screen is opened instead.
                    if (activity.isComeFromNotificationWhenAppKill){
                        activity.openMainActivity()
                    }else
                    activity.finish()
                }
            }
        }


        /**
         * Unlike collapseConnectedSheet this has no isInitialized check; calling it before the
         * behavior is set throws.
         */
        private fun collapseConnectedBehavior(activity: JoinChannelActivity) {
            activity.bottomSheetConnectedBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }



        private fun handleLiveChannelCheck(activity: JoinChannelActivity, z: Boolean) {
            if (z) {
                AppController.getInstance().logger.writeLog(
                    activity.TAG, "Live channel exists! ${activity.channelID}"
                )
                // A null holder, a null value and an empty list all trigger a fresh gift fetch.
                if
                        (
                    AppController.getInstance()
                        .giftsList == null || AppController.getInstance().giftsList.value
                        ?.isEmpty() != false
                ) {
                    activity.callGetGiftApi()
                } else {
                    activity.setGiftResponseList()
                }
                // On relaunch to connect only the loading views are swapped, and initConnections
                // is not called.
                if (activity.blRelaunchToConnect) {
                    activity.runOnUiThread { hideLoadingViews(activity) }
                    CoroutineScope(Dispatchers.Default).launch {

                    }
                } else {
                    activity.initConnections()
                }
                // Only a launch from that notification needs the scheduled channel details.
                if (activity.fromNavigation ==
                    FromNavigation.FromAgoraNotification.value
                ) {
                    activity.callGuestScheduledChannelDetailApi()
                }
                activity.configFilesUpdateHelper?.listenForViewerCount(activity.expertUid)
                activity.addHoroscopeProfilePicToList()
            } else {
                AppController.getInstance().logger.writeLog(
                    activity.TAG,
                    "Live channel does not exists! ${activity.channelID}"
                )
                activity.openMainActivity()
            }
        }


        private fun hideLoadingViews(activity: JoinChannelActivity) {
            activity.binding.progressLoading.visibility = View.GONE
            activity.binding.layoutLiveViews.root.visibility = View.VISIBLE
        }



        private fun showDialogIfHidden(activity: JoinChannelActivity) {
            // Shown only when hidden, so repeated calls do not show it twice.
            if (!activity.dialog.isShowing)
                activity.dialog.show()
        }

        private fun updateQueueCount(activity: JoinChannelActivity, l1: Long) {
            activity.binding.layoutConnectBottomSheet.tvQueueCount.text = l1.toString()
        }

    }
}
