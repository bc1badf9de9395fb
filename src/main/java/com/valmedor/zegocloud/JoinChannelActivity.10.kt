package com.valmedor.zegocloud

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.model.ProfileEditorViewModel
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.PermissionUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showMessageDialog
import kotlin.math.roundToLong

class JoinChannelActivity : Hilt_JoinChannelActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    SendGiftAdapter.SendGiftListener, PermissionUtils.RequestPermissionsInterface {

    val TAG = JoinChannelActivity::class.simpleName

    private var expertUid = 0
    var audienceUid = 0

    private var selectedGiftId = 0
    private var isRechargeDoneForGift = false
    var showJoinedMessage = false
    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners
    private lateinit var apiViewModel: ApiViewModel

    private lateinit var liveSessionPrefs: LiveSessionPrefs

    private var isConnectNowBtnClicked = false
    private var isExpertFavourite = false
    private var isAudioCall = false

    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse? = null
    var blRemoveUTCNode = false
    private var waitTime: Long = 0

    private var waitingQueueList = ArrayList<WaitingQueueListModel>()
    private var queueList = ArrayList<WaitingQueueListModel>()

    private var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout>? = null

    private var isOnCallAccept = false

    private var customerName: String? = null

    private var userName: String = ""
    private var customerProfilePic: String? = null

    // Updating UserName Data Observer
    private val updateProfileObserverWhenSignUp = object : Observer<OperationResponse?> {
        override fun onChanged(value: OperationResponse?) {
            AppController.instance.logger.writeLog(TAG, "Update Name Data API Response is:$value")
            runOnUiThread { if (dialog.isDialogShowing()) dialog.dismissDialog() }
        }
    }

    private val walletBalanceObserver =
        Observer<WalletBalanceAndExpertPriceResponse?> { walletBalanceAndExpertPriceResponse ->
            val pendingApiNameInt = AppController.pendingCount

            // Status is read from the shared AppController.pendingCount rather than the response,
            // so an unauthorized call refreshes the token and stops before any response field is
            // used.
            if (pendingApiNameInt == StatusCode.Unauthorized.value) {
                WalletBalanceObserverTokenRefresh(this).refreshToken(
                        WalletBalanceObserverTokenCallback(this))
                return@Observer
            }
            // A null response returns here and leaves showJoinedMessage set, so the "Joined!"
            // message goes out on the next non-null update.
            if (walletBalanceAndExpertPriceResponse == null) {
                return@Observer
            }
            AppController.instance.logger.writeLog(TAG, "wallet observer::$walletBalanceAndExpertPriceResponse")

            try {
                this.walletBalanceAndExpertPriceResponse = walletBalanceAndExpertPriceResponse

                // A missing wallet counts as not blocked; the flag is stored globally in
                // LiveSessionConstants.
                LiveSessionConstants.IS_CUSTOMER_BLOCKED = walletBalanceAndExpertPriceResponse.wallet?.isBlock ?: false

                if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                    showUserBlockedByExpertPopUp()
                } else {
                    if (showJoinedMessage) {
                        sendMessage("Joined!", "", giftName = getGiftIcon(selectedGiftId))
                    }
                    agoraLiveSessionFirebaseListeners.checkIfUserIsBlockedListener(
                        expertUid,
                        audienceUid
                    )
                }
                // Cleared whether or not the user is blocked, so "Joined!" is sent at most once
                // each time the flag is set.
                showJoinedMessage = false

                val wallet = walletBalanceAndExpertPriceResponse.wallet?.balance ?: 0.0

                val walletAmount = wallet.toFloat()

                // Only a positive balance is saved; zero or a missing wallet keeps the previously
                // stored value.
                if (walletAmount > 0) {
                    AppPref.putFloatPref(
                        this,
                        "wallet_balance",
                        walletAmount
                    )
                }

                // Both values come from videoCall; any missing price becomes 0.0.
                val expertVideoCallPriceForDiscount =
                    walletBalanceAndExpertPriceResponse.videoCall?.br ?: 0.0

                val expertByCallPriceForDiscount =
                    walletBalanceAndExpertPriceResponse.videoCall?.dp ?: 0.0

                val expertVideoCallPrice = walletBalanceAndExpertPriceResponse.videoCall?.cr ?: 0.0
                val expertAudioCallPrice = walletBalanceAndExpertPriceResponse.audioCall?.cr ?: 0.0

                // A missing wallet gives 0 minimum minutes.
                val expertVideoCallMinMinutes = walletBalanceAndExpertPriceResponse.wallet?.minimumMinute ?: 0

                LiveSessionConstants.EXPERT_BASE_PRICE_FOR_VIDEO_CALL =
                    expertVideoCallPriceForDiscount
                LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL = expertAudioCallPrice
                LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL = expertVideoCallPrice
                LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL = expertVideoCallMinMinutes

                setExpertCallPrice(expertByCallPriceForDiscount)
                // Set by the connect-now button; when the user is blocked, the early return also
                // skips the accept-call step below.
                if (isConnectNowBtnClicked) {
                    if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                        showUserBlockedByExpertPopUp()
                        return@Observer
                    }

                    // With enough balance the user joins the queue on Firebase; otherwise the
                    // wallet plans are offered.
                    if (checkUserInfoHelper.hasEnoughBalance(isAudioCall)) {
                        addUserToLSTNodeOnFirebase()
                    } else {
                        getWalletPlansList(false)
                    }
                    // Cleared so later balance updates do not add the user to the queue again.
                    isConnectNowBtnClicked = false

                } else {
                    runOnUiThread { if (dialog.isDialogShowing()) dialog.dismissDialog() }
                }

                if (isOnCallAccept) {

                    // The balance is checked again before accepting, since it may have changed
                    // since the user joined the queue.
                    if (checkUserInfoHelper.hasEnoughBalance(isAudioCall)) {
                        val pref: SharedPreferences = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                        val isCoHost = pref.getBoolean("is_cohost", false)

                        if (isCoHost) {
                            connectUserOnVideoCallWithExpertOnLiveSession()
                        } else {
                            callCoHostJoinLiveSessionApi()
                        }

                        binding.layoutConnectNow.visibility = View.GONE

                        // Collapse the gift bottom sheet if it is expanded
                        if ((bottomSheetSendGiftBehavior != null) && (bottomSheetSendGiftBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)) {
                            bottomSheetSendGiftBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                    } else {
                        getWalletPlansList(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Dismisses the dialog so a failure during parsing does not leave it showing.
                runOnUiThread { if (dialog.isDialogShowing()) dialog.dismissDialog() }
            }
        }

    private val walletRefreshObserver =
        Observer<OperationResponse?> { response ->

            AppController.instance.logger.writeLog(
                    TAG,
                    "walletRefresh Response is: $response"
            )

            // Branches on the shared pendingCount, not on the response, so the OK branch can still
            // get a null response.
            when (AppController.pendingCount) {
                StatusCode.Unauthorized.value ->
                    WalletRefreshObserverTokenRefresh(this).refreshToken(
                            WalletRefreshObserverTokenCallback(this))
                StatusCode.InternalServerError.value ->
                    showMessageDialog(
                            this,
                            getString(R.string.internal_server_error)
                    )
                StatusCode.NO_INTERNET.value ->
                    showMessageDialog(
                            this,
                            getString(R.string.poor_network)
                    )

                StatusCode.OK.value -> {

                    if (response == null) {
                        showMessageDialog(
                                this,
                                getString(R.string.some_wrong_try_later)
                        )
                        return@Observer
                    }

                    // update my wallet balance
                    val walletAmount = response.wamt
                    AppPref.putFloatPref(mActivity, "wallet_balance", walletAmount)


                    binding.layoutSendGift.tvWalletBalance.text = formattedWalletBalanceString


                        setGiftSendButtonVisibility()
                        setGiftRechargeButtonVisibility()


                    // Checked after the button updates above; the popup opens only when the
                    // recharge was made for a gift.
                    if (binding.layoutSendGift.btnSendGift.isEnabled && isRechargeDoneForGift) {
                        showGiftSendConfirmationPopup()
                    }

                }
                else ->
                    showMessageDialog(
                            this,
                            getString(R.string.some_wrong_try_later)
                    )
            }

        }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        isExpertFavourite = isFavorite
        if (isFavorite) {
            binding.ivFavourite.setImageResource(R.drawable.ic_btn_fav_rad)
            Toast.makeText(mActivity, getString(R.string.astro_fav_added), Toast.LENGTH_SHORT).show()
        } else {
            binding.ivFavourite.setImageResource(R.drawable.ic_mark_favorite)
            Toast.makeText(mActivity, getString(R.string.astro_fav_remove), Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateFirebaseNodes() {
        // The UTC listener is always removed, but the UTC node is deleted only when
        // blRemoveUTCNode is set; UI and flags are reset last.
        agoraLiveSessionFirebaseListeners.removeRoomNodeFromLiveSession(expertUid)
        agoraLiveSessionFirebaseListeners.removeUTCListener(expertUid)
        if (blRemoveUTCNode) {
            agoraLiveSessionFirebaseListeners.removeUTCNode(expertUid)
        }
        agoraLiveSessionFirebaseListeners.removeUIDFromList(expertUid)
        updateUIAndFlagsOnEndCall()
    }

    fun updateProfile() {
        runOnUiThread { dialog.showDialog() }
        try {
            // The second profile field is always sent as an empty string, and a missing date of
            // birth is sent as "".
            apiViewModel.updateProfile(
                    ProfileEditorViewModel(
                            userName,
                            "",
                            userInfo.user.email,
                            userInfo.user.countryCode.toString(),
                            userInfo.user.dateOfBirth ?: ""
                    )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Observing after the request still delivers the result, because LiveData passes its
        // latest value to a new active observer; registering the same observer again with the same
        // owner has no effect.
        apiViewModel.updateProfileResponse.observe(this, updateProfileObserverWhenSignUp)
    }

    private fun updateUIAndFlagsOnEndCall() {
        stopSessionTimer()
        showUIViewsForAudience(true)
        leaveCoHostAndJoinAudience()
        // Reset so the call invite can be shown again in a later call.
        tinyDB.putBoolean("is_call_invite_shown_to_customer", false)
        agoraLiveSessionFirebaseListeners.blIsLiveCallRunning = false
        checkUserInfoHelper?.requestWalletBalance(referInfoAndTracking)
    }

    private fun updateUIForCallEnd() {
        runOnUiThread {
            binding.layoutCallConnected.visibility = View.GONE
            binding.tvCallConnectedUserName.text = ""
            binding.ivCallConnectedUserPic.setImageResource(R.drawable.photo_placeholder_new)
            binding.layoutQueue.visibility = View.VISIBLE
            binding.layoutJoinQueue.visibility = View.VISIBLE
            binding.layoutConnectNow.visibility = View.VISIBLE
        }
    }

    private fun updateUIForWaitTime() {
        AppController.instance.logger.writeLog(TAG, "updateUIForWaitTime: $waitTime")
        // Published even when the text stays hidden.
        LiveSessionConstants.QUEUE_WAIT_TIME = waitTime
        runOnUiThread {
            // A zero or negative wait, or a user not in the queue, hides the wait text.
            if (isUserAddedInWaitingQueueList && (waitTime > 0)) {
                binding.tvWaitTime.visibility = View.VISIBLE
                binding.tvWaitTime.text = getString(R.string.wait_min, waitTime.toString())
            } else {
                binding.tvWaitTime.visibility = View.GONE
                binding.tvWaitTime.text = ""
            }
        }
    }

    private fun updateUIWhenUserAddOrRemoveInQueue() {
        val qConcat: Long = liveSessionPrefs.getLong("QC")
        runOnUiThread {
            // A zero count leaves the previous text showing.
            if (qConcat > 0) {
                binding.tvQueueCount.text = qConcat.toString()
            }

            val isQueueLstContainsUid = isUserAddedInWaitingQueueList

            AppController.instance.logger.writeLog(
                    TAG,
                    "updateUIWhenUserAddOrRemoveInQueue: $isQueueLstContainsUid"
            )

            if (isQueueLstContainsUid) {

                binding.layoutQueue.visibility = View.VISIBLE
                binding.layoutWaitListUser.visibility = View.VISIBLE
                binding.layoutJoinQueue.visibility = View.GONE
                binding.layoutInQueue.visibility = View.VISIBLE
                binding.layoutConnectNow.visibility = View.GONE

                // Collapse the gift bottom sheet if it is expanded
                if ((bottomSheetSendGiftBehavior != null) && (bottomSheetSendGiftBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)) {
                    bottomSheetSendGiftBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                customerName = userInfo.user.name.trim()
                // A blank or whitespace-only name is shown as "User".
                if (customerName!!.isEmpty()) {
                    customerName = "User"
                }

                customerProfilePic = userInfo.user.profilePic

                binding.tvWaitListUserName.text = customerName

                // set profile pic
                val profilePic = customerProfilePic
                if (profilePic != null && profilePic.trim().isNotEmpty()) {
                    loadImageFromGlide(profilePic, binding.ivWaitListUserPic)
                } else {
                    binding.ivCallConnectedUserPic.setImageResource(R.drawable.photo_placeholder_new)
                }

            } else {

                binding.layoutJoinQueue.visibility = View.VISIBLE
                binding.layoutConnectNow.visibility = View.VISIBLE
                binding.layoutInQueue.visibility = View.GONE
                binding.tvWaitListUserName.text = ""
                binding.ivCallConnectedUserPic.setImageResource(R.drawable.photo_placeholder_new)

                binding.tvWaitTime.visibility = View.GONE
                binding.layoutWaitListUser.visibility = View.GONE
            }
        }
    }

    private fun updateWaitListForHourGlass() {
        AppController.instance.logger.writeLog(TAG, "updateWaitListForHourGlass")
        runOnUiThread { dialog.dismissDialog() }
        waitingQueueList.clear()
        // Copies queueList without its first entry, e.g. [A, B, C] becomes [B, C]; an empty list
        // stays empty.
        waitingQueueList.addAll(queueList)
        if (waitingQueueList.size > 0) {
            waitingQueueList.removeAt(0)
        }
        updateUIForWaitTime()
    }

    private fun updateWaitTime() {
        AppController.instance.logger.writeLog(TAG, "updateWaitTime")
        var counter = 0
        sortQueueList()
        var waitTimeFromList: Long = 0
        // Sums bt for every entry ahead of userId. Entries with a null uid still count, and if the
        // user is not in the list every entry is summed.
        for (item in queueList) {
            val uId: Int? = item.uid
            if (uId != null && uId == userId) {
                break
            }
            counter += 1
            waitTimeFromList += item.bt ?: 0L
        }
        // When someone is ahead, the time already spent in the current chat is subtracted, e.g. bt
        // 10 + 5 with 3.4 elapsed gives 15 - 3 = 12. The result can drop to zero or below, and
        // such a value is hidden by updateUIForWaitTime.
        if (counter > 0) {
            AppController.instance.logger.writeLog(TAG, "counter :$counter")
            waitTime = waitTimeFromList - readTimeLapsedInChat().roundToLong()
            AppController.instance.logger.writeLog(TAG, "updateWaitTime waitTime in counter read qT: $waitTime")
        } else {
            // A user at the head of the queue waits 0.
            waitTime = waitTimeFromList
        }
        updateUIForWaitTime()
    }

    // Builds the user and tracking query string for payment links, prefixed with '?'
    private fun userParamsForPayment(): String {
        var userParams = ""
        try {
            val tempReferAndTrackingString = UtilsKotlin.appendXBaseParam(referInfoAndTracking.trackingParams)
            userParams = tempReferAndTrackingString
            // Prefixes '?' only when it is missing; an empty string is returned as is.
            if ((tempReferAndTrackingString.isNotEmpty()) && (tempReferAndTrackingString[0] != '?')) {
                userParams = "?$tempReferAndTrackingString"
            }
        } catch (e: Exception) {
            // On failure the result stays empty, so payment links carry no parameters.
            e.printStackTrace()
        }
        return userParams
    }
}
