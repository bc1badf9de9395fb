package com.valmedor.zegocloud

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.R
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.helper.permissions.PermissionPreference
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.databinding.ActivityJoinChannelBinding
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.model.response.PlanViewModel
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import java.io.File
import java.io.FileInputStream

@AndroidEntryPoint
class JoinChannelActivity : AppCompatActivity(), PermissionUtils.RequestPermissionsInterface,
    SendGiftAdapter.SendGiftListener,
    CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private var selectedGiftName: String = ""

    lateinit var binding: ActivityJoinChannelBinding

    //variables
    private var PERMISSIONS_REQUEST_CODE = 0
    var paymentGateway = 0
    var userName: String = ""
    var engine: ZegoExpressEngine? = null
    private var blRemoveUTCNode = false
    var platform = 1

    private var selectedGiftPrice: Double = 0.0
    private var selectedGiftId: Int = 0


    override fun requestPermissions(permissionList: MutableList<String>, requestCode: Int) {
        // On API 23 and above the activity's own method is used; older versions go through
        // ActivityCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionList.toTypedArray(), requestCode)
        } else {
            ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), requestCode)
        }

        //set Permission Requested
        val permissionPreference = PermissionPreference(this)
        // Each permission is marked as requested when the request is sent, before any result
        // arrives.
        for (permission in permissionList) {
            permissionPreference.setPermissionRequested(
                permission
            )
        }
    }

    //This method is for when their is selected gift for user
    override fun onGiftClicked(position: Int, price: Double, id: Int, name: String) {
        this.selectedGiftPrice = price
        this.selectedGiftId = id
        selectedGiftName = name
        setGiftSendButtonVisibility()
        setGiftRechargeButtonVisibility()
    }

    override fun onRoomChildAdded(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance().logger.writeLog(
            TAG,
            "onFetchRoomUserData: " + Gson().toJson(roomUserDetailModel)
        )
        this.roomUserDetail = roomUserDetailModel
        // A null uid counts as 0, so it only matches if getUserId() is also 0. A match means this
        // user was admitted and joins as co-host; anyone else's stream is set up under the id
        // "cohost_<channelID>_<uid>".
        if ((roomUserDetailModel.uid ?: 0) == getUserId()) {
            writeFlagInLiveSessionManagerForUserAddedInQueue(false)
            updateUIWhenUserAddOrRemoveInQueue()
            showUIViewForCallConnect()

            joinAsCoHost()
        } else {
            updateUIWhenUserAddOrRemoveInQueue()
            setupCoHostVideo("cohost_" + channelID + "_" + this.roomUserDetail?.uid)
            showUIViewsWhenOtherUserConnectedAsCostHost()
        }

    }

    //Override This Method
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored. The permissions are checked again, and the
        // dialog shows the final status.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            permissionUtils?.apply {
                showPermissionDialog(this.checkPermissions(true).finalStatus)
            }
        }
    }

    //This method is for PlayingAnimation
    fun playAnimation(giftId: String) {
        try {
            binding.connectingAnimation.visibility = View.VISIBLE
            binding.connectingAnimation.bringToFront()
            val giftJson = "GiftJson" + giftId
            val file = File(filesDir, giftJson)
            // The gift animation is cached in filesDir as "GiftJson" + giftId. If it is not cached
            // yet, it is downloaded instead of played now.
            if(!file.exists()){
                downloadAndSaveGiftsZip(giftId,true)
            }else{
                val inputStream: FileInputStream = applicationContext.openFileInput(giftJson)
                binding.connectingAnimation.setAnimation(inputStream, giftId)
                binding.connectingAnimation.playAnimation()
            }

        } catch (ex: Exception) {
            print(ex.message)
        }
    }

    //This method is For PsychicObjectForListeners
    var psychicObjectForListeners: PsychicObjectForListeners? = null
    fun psychicObject(obj: PsychicObjectForListeners) {
        this.psychicObjectForListeners = obj
    }

    /**
     * Restarts the screen instead of reusing it, so the new intent's extras are read from a fresh
     * start rather than mixed with this session's state.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    /** Expert Details **/
    var channelID = 0
    var expertUid = 0

    var expertName: String? = null
    var expertProfilePic: String? = null

    var customerName: String? = null
    var customerProfilePic: String? = null
    val TAG: String = JoinChannelActivity::class.java.simpleName

    /** Others **/
    var lapsedTime = 0L
    private var countDownTimer: CountDownTimer? = null
    private lateinit var liveSessionPrefs: LiveSessionPrefs
    private var permissionUtils: PermissionUtils? = null
    private var roomUserDetail: RoomUserDetailModel? = null
    lateinit var customerOfferLoader: CustomerOfferLoader
    lateinit var rechargePlans: List<PlanViewModel>

    fun onExpertRoomNodeRemoved(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertRoomNodeRemoved")

        if ((roomUserDetailModel.uid ?: 0) == getUserId()) {
            blRemoveUTCNode = false
            leaveCurrentCall()
            updateUIForCallEnd()
        } else {
            hideUIViewsWhenOtherUserDisconnectedAsCoHost()

        }
        // Cleared in both branches, so onPause no longer saves connected-user details after
        // removal.
        this.roomUserDetail = null
    }

    fun showUIViewsForAudience(blRemoveTimer: Boolean) {

        AppController.getInstance().logger.writeLog(TAG, "showUIViewsForAudience : " + blRemoveTimer)

        // Views are changed on the UI thread, so this method can be called from background
        // callbacks.
        runOnUiThread {
            binding.tvJoiningText.visibility = View.GONE
        }
        setDataToUIViewsForAudience(blRemoveTimer)
        setWaitingTimeToUIBtn()
        updateUIWhenUserAddOrRemoveInQueue()

    }

    fun stopSessionTimer() {
        // Does nothing if no timer was ever created.
        countDownTimer?.cancel()
    }

    override fun onFetchQueueData() {
        AppController.getInstance().logger.writeLog(TAG, "onFetchQueueData callback")
        setWaitingTimeToUIBtn()
        var startQueueServiceTime = liveSessionPrefs.getLong("QC")
        runOnUiThread { updateTaskTime(startQueueServiceTime, waitTimerTV) }
        // The wait timer is only started when a queue start time was stored under "QC".
        if (startQueueServiceTime > 0) {
            updateWaitTime()
        }

    }

    private fun updateTaskTime(startQueueServiceTime: Long, textView: TextView) {
        // Shows time elapsed since the stored start; 3,725,000 ms gives "01:02:05". Hours are not
        // wrapped at 24.
        val timeInMilliseconds = System.currentTimeMillis() - startQueueServiceTime
        val hours = timeInMilliseconds / (1000 * 60 * 60)
        val minutes = (timeInMilliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (timeInMilliseconds % (1000 * 60)) / 1000
        textView.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun updateAndShowViewerCount(memberCount: Int) {
        // Shows the configured offset plus the real member count; with an offset of 50 and 3
        // members, 53 is displayed.
        val displayCount: Float = (LiveSessionConstants.CONFIG_VIEWER_COUNT + memberCount).toFloat()

        AppController.getInstance().logger.writeLog(
            TAG,
            "updateAndShowViewerCount1: " + LiveSessionConstants.CONFIG_VIEWER_COUNT
        )

        runOnUiThread {
            applyNumberAnimation(displayCount, this@JoinChannelActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        Constants.isHoroscopeLoaded = true
    }

    override fun onPause() {
        // Saves only while this user is the connected co-host, so the connection can be restored
        // after the pause.
        if (roomUserDetail != null && (roomUserDetail?.uid ?: 0) == getUserId()) {
            saveConnectedUserDetails()
        }
        super.onPause()
    }


    fun showLoginPopup() {
        runOnUiThread {
            SessionLogUtils.writeError(this@JoinChannelActivity, "CALL END UNAUTHORIZED 4")
            showMessage(getString(R.string.invite_card_please_login))
            finishActivityWithMessage(false)
        }
    }



}
