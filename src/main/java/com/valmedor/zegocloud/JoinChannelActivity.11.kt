package com.valmedor.zegocloud

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.helper.LiveSessionManager
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.databinding.ActivityJoinChannelBinding
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.PermissionUtils
import com.valmedor.util.PermissionsListSealedClass
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoCanvas
import javax.inject.Inject

class JoinChannelActivity : Hilt_JoinChannelActivity() , View.OnClickListener,
    CompoundButton.OnCheckedChangeListener , SendGiftAdapter.SendGiftListener ,
    PermissionUtils.RequestPermissionsInterface
{

    val TAG: String = JoinChannelActivity::class.java.simpleName
    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners
    private var isAudience = true

    @Inject
    lateinit var customerOfferLoader: CustomerOfferLoader

    var userName: String = ""
        private set
    var platform = 1
        private set

    private var isAudioCall = false
    private var blKeepUTCNode = false
    private var permissionUtils: PermissionUtils? = null
    private var queueList: ArrayList<WaitingQueueListModel> = ArrayList()

    // bottom sheet behaviors
    private var bottomSheetConnectedBehavior: BottomSheetBehavior<RelativeLayout?>? = null
    private var bottomSheetWaitingListBehavior: BottomSheetBehavior<LinearLayout?>? = null
    private var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout?>? = null
    lateinit var binding : ActivityJoinChannelBinding

    var engine: ZegoExpressEngine? = null
        private set
    var channelID = 0
        private set
    var psychicObjectForListeners: PsychicObjectForListeners? = null
        private set
    var paymentGateway = 0
        private set
    var expertUid = 0
        private set
    var expertName: String? = null
        private set
    var expertProfilePic: String? = null
        private set
    var customerName: String? = null
        private set
    var customerProfilePic: String? = null
        private  set
    var remoteZegoCanvasView: ZegoCanvas? = null
    var lapsedTime: Long = 0
        private set
    var rechargePlans: List<PlanViewModel> = ArrayList()
        private set

    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse? = null

    private fun writeFlagInLiveSessionManagerForUserAddedInQueue(isAddedInQueue : Boolean)
    {
        // If the expert has no entry in the map, the flag is not written at all.
        val allPsychicListMap = LiveSessionManager.hashMapEIDQueue
        if (allPsychicListMap != null) {
            val objPsychic = allPsychicListMap[expertUid] as PsychicObjectForListeners?
            if(objPsychic != null)
            {
                objPsychic.isAddedInQueue = isAddedInQueue
                LiveSessionManager.hashMapEIDQueue[expertUid] = objPsychic
            }
        }
    }

    fun connectUserOnVideoCallWithExpertOnLiveSession() {
        AppController.getInstance().logger.writeLog(TAG, "connectUserOnVideoCallWithExpertOnLiveSession routine")
        // With no remote canvas yet, nothing changes: the user stays an audience member and no
        // room node is made.
        if(remoteZegoCanvasView != null) {
            isAudience = false
            // The running-call flag is set before the UTC listener for this expert is removed.
            agoraLiveSessionFirebaseListeners.blIsLiveCallRunning = true
            agoraLiveSessionFirebaseListeners.removeUTCListener(expertUid)
            AppController.getInstance().logger.writeLog(TAG, "startMain: LiveSessionConstants.IS_CUSTOMER_COHOST =")
            val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
            val iSCoHost: Boolean = prefs.getBoolean("is_cohost", false)
            // A room node with the user's details is created only when the stored co-host flag is
            // false, which is also its default.
            if (!iSCoHost) {
                agoraLiveSessionFirebaseListeners.createRoomNodeWithUserDetails(expertUid, userInfo, isAudioCall)
            }
        }
    }

    // Only ACTION_DOWN is checked, so a sheet collapses at the start of a touch outside it. Raw
    // coordinates and the global visible rect are both in screen space, so they can be compared
    // directly. The event still goes on to super, so the view under the finger also gets it.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (bottomSheetConnectedBehavior != null) {
                if (bottomSheetConnectedBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val outRect = Rect()
                    binding.connectedSheet.root.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        bottomSheetConnectedBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            if (bottomSheetWaitingListBehavior != null) {
                if (bottomSheetWaitingListBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val outRect = Rect()
                    binding.waitlistSheet.root.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        bottomSheetWaitingListBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            if (bottomSheetSendGiftBehavior != null) {
                if (bottomSheetSendGiftBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val outRect = Rect()
                    binding.sendGiftSheet.root.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        bottomSheetSendGiftBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getPermissionResult(isPermissionGiven: Boolean) {
        if (isPermissionGiven) {
            setupConnectCallBottomSheetDialog()
        }
    }

    // Each press collapses only the first expanded sheet, checked in the order connected, waiting
    // list, gift. The session is left or the disconnect dialog shown only when none is expanded.
    override fun onBackPressed() {
        if (bottomSheetConnectedBehavior != null) {
            if (bottomSheetConnectedBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetConnectedBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        if (bottomSheetWaitingListBehavior != null) {
            if (bottomSheetWaitingListBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetWaitingListBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        if (bottomSheetSendGiftBehavior != null) {
            if (bottomSheetSendGiftBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetSendGiftBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        if (isAudience) {
            exitFromLiveSession()
        } else {
            showDisconnectFromWaitListConfirmationDialog()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.rdbtn_call -> {
                // The third argument is 0 for the call button and 1 for the chat button.
                // runOnUiThread runs the routine at once when already on the UI thread.
                val videoOrAudioRoutine = VideoOrAudioRoutine(this , isChecked,0)
                runOnUiThread (videoOrAudioRoutine)
                AppController.getInstance().logger.writeLog(TAG, "video call service selected")
            }

            R.id.rdbtn_chat -> {
                val videoOrAudioRoutine = VideoOrAudioRoutine(this,isChecked,1)
                runOnUiThread(videoOrAudioRoutine)
                AppController.getInstance().logger.writeLog(TAG, "audio call service selected")
            }
        }
    }

    override fun onChildAddedInQueueList(lstObj: WaitingQueueListModel?) {
        AppController.getInstance().logger.writeLog(TAG, "onChildAddedInQueueList " + Gson().toJson(lstObj))
        // Null entries are ignored. New entries are appended, so the list keeps arrival order, and
        // the wait time is recomputed after every change.
        lstObj?.let {
            queueList.add(it)
            updateWaitTime()
            updateWaitListForHourGlass()
            printWaitListInLogs()
        }
    }

    override fun onChildRemovedFromQueueList(uid: String?) {
        AppController.getInstance().logger.writeLog(TAG, "onChildRemovedFromQueueList uid: " + uid)
        var removedAtIndex = -1
        var i = 0
        for (obj in queueList) {
            // A non-numeric uid makes toInt() throw NumberFormatException here. Only the first
            // matching entry is removed.
            if (obj.uid == uid?.toInt()) {
                removedAtIndex = i
                break
            }
            i++
        }
        // -1 means no entry matched. In that case the list, wait time and queue flag are all left
        // unchanged.
        if (removedAtIndex > -1 && (removedAtIndex < queueList.size)) {
            AppController.getInstance().logger.writeLog(TAG, "onChildRemovedFromQueueList removed at index: " + removedAtIndex)
            queueList.removeAt(removedAtIndex)
            updateWaitTime()
            updateWaitListForHourGlass()
            printWaitListInLogs()
            // The live-session queue flag and the queue UI are reset only when the removed entry
            // is the current user.
            if (uid?.toInt() == userInfo?.user?.userId) {
                writeFlagInLiveSessionManagerForUserAddedInQueue(false)
                updateUIWhenUserAddOrRemoveInQueue()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_exit -> {
                // finally calls onBackPressed even if the routine throws. If a sheet is still
                // expanded, that call only collapses it.
                try {
                    val exitLiveSessionRoutine = ExitLiveSessionRoutine(this)
                    runOnUiThread(exitLiveSessionRoutine)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    onBackPressed()
                }
            }

            R.id.ll_waiting_queue -> {
                showWaitingBottomSheetDialog()
                setWaitingTimeToUIBtn()
            }

            R.id.rdbtn_call -> {
                isAudioCall = false
            }

            R.id.rdbtn_chat -> {
                isAudioCall = true
            }

            R.id.iv_end_call -> {
                // Ending the call clears blKeepUTCNode, while leaving the queue sets it. Both then
                // show the same confirmation dialog.
                blKeepUTCNode = false
                showDisconnectFromWaitListConfirmationDialog()
            }

            R.id.iv_close_bottom_sheet -> {
                val closeBottomSheetRoutine = CloseRedirectBottomSheetRoutine(this)
                runOnUiThread(closeBottomSheetRoutine)
            }

            R.id.iv_send1 -> {
                val sendCommentRoutine = SendCommentRoutine(this)
                runOnUiThread(sendCommentRoutine)
            }

            R.id.tv_new_msg -> {
                val createCollectionRoutine = CreateCollectionRoutine(this)
                runOnUiThread(createCollectionRoutine)
            }

            R.id.iv_videoo -> {
                val videoOnAndOffRoutine = VideoOnAndOffRoutine(this)
                runOnUiThread(videoOnAndOffRoutine)
            }

            R.id.iv_audio -> {
                val muteOrUnMuteAudioRoutine = MuteOrUnMuteAudioRoutine(this)
                runOnUiThread(muteOrUnMuteAudioRoutine)
            }

            R.id.iv_cross -> {
                try {
                    val removeUsersRequestRoutine = RemoveUsersRequestRoutine(this)
                    runOnUiThread(removeUsersRequestRoutine)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onBackPressed()
                }
            }

            R.id.iv_share -> {
                shareExpertViaWhatsApp()
            }

            R.id.iv_menu -> {
                showMenuBottomSheetDialog()
            }

            R.id.iv_heart -> {
                if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                    showUserBlockedByExpertPopUp()
                } else {
                    onClickFavourite()
                }
            }
            R.id.ll_exp_name ->{
                try {
                    // The expert profile opens only while the user is still an audience member.
                    if (isAudience) {
                        val intent = Intent(this, PsyDetailActivity::class.java).putExtra("psy_id", expertUid)
                        startActivity(intent)
                    }
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
            R.id.iv_send_gift -> {
                // A logged-in user gets no response until the wallet and price response has
                // loaded.
                if(checkUserInfoHelper.getCurrentUser() == null){
                    showLoginPopup()
                }else if (walletBalanceAndExpertPriceResponse != null ) {
                    if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                        showUserBlockedByExpertPopUp()
                    } else {
                        showSendGiftBottomSheetDialog()
                    }

                }

            }


            R.id.rl_call -> {
                if(checkUserInfoHelper.getCurrentUser() == null){

                    showLoginPopup()
                }else if (walletBalanceAndExpertPriceResponse != null) {

                    // The result comes back through getPermissionResult, which opens the connect
                    // sheet only when permission is granted.
                    if (permissionUtils != null) {
                        permissionUtils!!.setPermissions(PermissionsListSealedClass.Companion.fromLabel("Camera_and_Audio").permissionList)
                        permissionUtils?.setPermissionName(PermissionsListSealedClass.Companion.fromLabel("Camera_and_Audio").label)
                        permissionUtils!!.handlePermissionStatus()

                    }
                }
            }

            R.id.iv_exit_queue -> {
                blKeepUTCNode = true
                showDisconnectFromWaitListConfirmationDialog()
            }

            R.id.tv_add_comment -> {
                if(checkUserInfoHelper.getCurrentUser() != null) {
                    val name = userInfo.user.firstName
                    // A null first name passes, but a blank one does not, and displayName must be
                    // non-blank too. Otherwise the name dialog is shown instead of the comment
                    // sheet.
                    if ((name == null || name.trim().isNotEmpty()) && userInfo.user.displayName.trim().isNotEmpty()) {
                        showAddMsgBottomSheetDialog()
                    } else {
                        showRequiredNameDialog()
                    }
                }else{
                    showLoginPopup()
                }
            }
        }
    }
}
