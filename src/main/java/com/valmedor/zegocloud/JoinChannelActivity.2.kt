package com.valmedor.zegocloud

import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.agoraNetworkutils.NetworkResult
import com.valmedor.agora.helper.LiveSessionManager
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.model.CoHostJoinLiveSessionRequestModel
import com.valmedor.agora.model.CoHostJoinLiveSessionResponseModel
import com.valmedor.agora.model.EndSessionRequestModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.agora.viewmodel.AgoraApiViewModel
import com.valmedor.model.enums.GiftTypeEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class JoinChannelActivity : Hilt_JoinChannelActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,SendGiftAdapter.SendGiftListener, PermissionUtils.RequestPermissionsInterface{

    internal val TAG = JoinChannelActivity::class.simpleName

    private lateinit var apiViewModel: ApiViewModel

    private lateinit var viewModelView: AgoraApiViewModel

    private lateinit var liveSessionPrefs: LiveSessionPrefs

    private lateinit var bottomSheetBinding: BottomSheetDialog
    private var bottomSheetConnectedBehavior: BottomSheetBehavior<RelativeLayout>? = null

    internal var audienceUid = 0
    private var expertUid = 0
    var channelID = 0
        private set

    internal var isComeFromNotificationWhenAppKill = false

    private var isAudioEnabled = true
    private var isOnCallAccept = false

    private var isAudioCall = false
    private var selectedGiftId = 0
    internal var selectedGiftPrice = 0.0
    internal var currencyID = 0
    private var deepLinkUrl: String? = null


    private var schd_Date: String? = null


    private var blKeepUTCNode = false
    private var fromNavigation: Int? = null

    private var liveSessionPrimaryKey: Int? = null

    private var blRelaunchToConnect = false

    private var expertName: String? = null
    private var expertProfilePic: String? = null

    private var appID = ""
    private var appSign: String? = null

    private var ipAddress = ""
    private var iconUrl = ""
    private var animationUrl = ""




    /**
     * The "Joined!" message is sent before the channel detail request.
     */
    private fun callGuestScheduledChannelDetailApi() {
        sendMessage("Joined!", "", giftIcon = getGiftIcon(selectedGiftId))
        apiViewModel.getGuestScheduleChannelDetail(channelID,currencyID)
    }
    private fun callGetGiftApi() {
        apiViewModel.getGiftsResponse(currencyID,GiftTypeEnum.ExpertGift.value)
    }
    private fun callWalletRefreshWithoutTokenApi() {
        apiViewModel.refreshWalletWithoutTxn()
    }

    /**
     * isTestUser stays false if reading the preference throws. The gift quantity is always 1.
     */
    private fun callSendGiftApi() {
        var isTestUser = false
        try {
            if (getSharedPreferences("Dashaspeaks", 0).getBoolean("IS_TEST_USER", false)) isTestUser = true
        }
        catch (e: Exception) { e.message }
        val sendGiftRequestModel = SendGiftRequestModel(expertUid, selectedGiftId, currencyID, selectedGiftPrice, 1, "13.42",
            isTestUser, userParamsForPayment(), OperationType.LiveSession.value, channelID.toString(), ipAddress, true,
            "${Build.VERSION.SDK_INT}", Utils.getDeviceId())
        apiViewModel.sendGift(sendGiftRequestModel)
    }

    /**
     * Missing extras fall back to defaults: channelID and expertUid 0, isAudioEnabled true, and
     * liveSessionPrimaryKey 0, so it is never null after this.
     */
    private fun getIntents() {
        blRelaunchToConnect =  intent.getBooleanExtra("blRelaunchToConnect",false)
        isOnCallAccept = intent.getBooleanExtra(getString(R.string.is_on_call_accept), false)
        isAudioEnabled = intent.getBooleanExtra(getString(R.string.is_audio_enabled), true)
        channelID = intent.getIntExtra(getString(R.string.channel_id), 0)
        expertUid = intent.getIntExtra(getString(R.string.expert_uid_agora), 0)
        expertName = intent.getStringExtra(getString(R.string.expert_name_agora))
        expertProfilePic = intent.getStringExtra(getString(R.string.expert_profile_pic_agora))
        schd_Date = intent.getStringExtra(getString(R.string.schd_date))
        deepLinkUrl = intent.getStringExtra(getString(R.string.deep_link_url))
        isComeFromNotificationWhenAppKill = intent.getBooleanExtra(Constants.videoCallRunningKey, false)

        // audienceUid is 0 when no user info is loaded.
        audienceUid = userInfo?.user?.userId ?: 0
        fromNavigation = intent.getIntExtra("from_navigation", 0)
        liveSessionPrimaryKey = intent.getIntExtra(getString(R.string.live_session_primary_key), 0)
        appID = "YOUR_ZEGO_APP_ID"
        appSign = "YOUR_ZEGO_APP_SIGN"

    }


    private fun clickListeners(view: View) {
        view.setOnClickListener(this)
    }



    /**
     * The bottom sheet is dismissed first, so it does not stay open under the exit popup.
     */
    private fun exitFromLiveSession() {
        AppController.getInstance().logger.writeLog(TAG, "exitFromLiveSession")
        if (bottomSheetBinding.isShowing) bottomSheetBinding.dismiss()
        showExitPopUp()
    }

    /**
     * The stored balance is formatted for the current currencyID.
     */
    private fun getFormattedWalletBalanceString(): String {
        val walletBalance: Float? = AppPref.getFloatPref(this@JoinChannelActivity, "wallet_balance")
        return StringUtils.formatAmount(this@JoinChannelActivity, currencyID, StringUtils.toStringValue(walletBalance))
    }

    /**
     * Returns iconUrl joined with the gift's icon name. For example, iconUrl "base/" and giftIcon
     * "rose.png" give "base/rose.png". Returns "" when the gift list is not cached yet or no gift
     * has this id.
     */
    internal fun getGiftIcon(giftId: Int): String{
        val gifList = AppController.getInstance().giftsList
        if (gifList != null) {
            val obj = gifList.giftItems.find {
                it.id == giftId
            }
            if (obj != null) {
                return iconUrl.plus(obj.giftIcon)
            }
        }
        return ""
    }


    /**
     * Ends the co-host session only when a primary key was stored by a successful join. A stored
     * value of 0 means no join was recorded, and nothing is sent.
     */
    private fun callEndSessionApi() {
        AppController.getInstance().logger.writeLog(TAG, "callEndSessionApi isSessionConnected: true")
        val sessionPrimaryKey = liveSessionPrefs.getInt("co_host_session_primary_key")
        // The local clock is shifted by Constants.lastSyncTime, so the end time is sent on the
        // synced timeline and not raw device time.
        val currentTimeStamp = System.currentTimeMillis() + Constants.lastSyncTime


        val endSessionRequestModel = EndSessionRequestModel(4, 1, currentTimeStamp, true)


        if (sessionPrimaryKey != 0) {
            viewModelView.getEndLiveSession(sessionPrimaryKey, endSessionRequestModel)
            val progressDialog = dialog
            if (progressDialog != null && ! progressDialog.isShowing()) progressDialog.show()
        }
    }



    private fun callCoHostJoinLiveSessionApi() {
        AppController.getInstance().logger.writeLog(TAG, "callCoHostJoinLiveSessionApi")
        val culture_code: Int = sharedPrefUtil.getInt("CULTURE_CODE")
        val ip = sharedPrefUtil.getString("IP")

        val streamType: Int = getStreamType()
        val softwareVersion = Build.VERSION.SDK_INT.toString()
        val coHostJoinLiveSessionRequestModel = CoHostJoinLiveSessionRequestModel(
            4, channelID, streamType, currencyId, audienceUid, expertUid, 1, "13.42",
            culture_code, true, softwareVersion, ip, 0, "", false, 0); viewModelView.getCoHostJoinLiveSession(coHostJoinLiveSessionRequestModel)
    }


    /**
     * Expands the connect sheet only when the balance covers the call type. Otherwise it opens the
     * wallet plans.
     */
    private fun checkIfUserHasEnoughBalanceAndTakeActionAccordingly() {
        AppController.getInstance().logger.writeLog(TAG, "checkIfUserHasEnoughBalanceAndTakeActionAccordingly")
        val hasEnoughBalance = checkUserInfoHelper.hasEnoughBalance(isAudioCall)
        if (hasEnoughBalance) bottomSheetConnectedBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        else getWalletPlansList(false);

    }


    /**
     * Dismisses the progress dialog first, on every outcome. A success with a null result or null
     * primaryId does nothing else.
     */
    private fun handleCoHostJoinSessionResult(result: NetworkResult<CoHostJoinLiveSessionResponseModel>) {
        dialog.dismiss()
        if (result is NetworkResult.Success) {
            AppController.getInstance().logger.writeLog(TAG, "getCoHostJoinSessionObserver: ${result.data}")
            if (result.data?.result != null) {
                result.data.result?.primaryId?.let { primaryId ->
                    val sessionPrimaryKey = primaryId.toInt()
                    // The key is stored before connecting. callEndSessionApi reads it back later,
                    // so it has to be set before the session can be ended.
                    liveSessionPrefs.setInt("co_host_session_primary_key", sessionPrimaryKey)
                    connectUserOnVideoCallWithExpertOnLiveSession()
                    UtilsKotlin.onCoHostSessionStarted(audienceUid.toString(), sessionPrimaryKey.toString())
                }
            }
        } else if (result is NetworkResult.Error) {
            AppController.getInstance().logger.writeLog(TAG, "CoHostJoinLiveSession api error")
            // Set before onExpertCallDecline runs, so the decline path sees it.
            blKeepUTCNode = true
            onExpertCallDecline(expertUid)
            AppController.getInstance().logger.writeLog(TAG, "on exit queue")
        } else {
            AppController.getInstance().logger.writeLog(TAG, "Something went wrong")
        }
    }

    /**
     * On success, the Firebase nodes are updated before the wallet balance refresh and before the
     * offers are reloaded.
     */
    private fun handleEndSessionResult(result: NetworkResult<*>) {
        dialog.dismiss()
        if (result is NetworkResult.Success) {
            AppController.getInstance().logger.writeLog(TAG, "getEndSessionObserver success:" + result.data)
            val progressDialog = dialog
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss()
            updateFirebaseNodes()
            UtilsKotlin.onCoHostSessionEnded(audienceUid.toString())
            callApiForWalletBalanceAndExpertPrice(true)
            customerOfferLoader.loadOffers { }
        } else if (result is NetworkResult.Error) {
            AppController.getInstance().logger.writeLog(TAG, "getEndSessionObserver error")
        }
    }

    /**
     * A null response keeps the previously cached gift list.
     */
    private fun handleGiftsResponse(response: GiftsListResponseModel?) {
        AppController.getInstance().logger.writeLog(TAG, "getGiftsResponseObserver Response is: $response")
        if (response != null) {
            AppController.getInstance().giftsList = response
            setGiftResponseList()
        }
    }


    /**
     * Returns false when the queue map is null or holds no entry for this expert.
     */
    internal fun getIsUserAddedInWaitingQueueList() :Boolean  {
        val mHashMapEIDQueue = LiveSessionManager.hashMapEIDQueue
        val psychicObjectForListeners = mHashMapEIDQueue?.get(expertUid) as PsychicObjectForListeners?
        val isAddedInQueue = psychicObjectForListeners?.isAddedInQueue ?: false
        AppController.getInstance().logger.writeLog(TAG, "getIsUserAddedInWaitingQueueList isAddedInQueue: $isAddedInQueue");return isAddedInQueue
    }




    /**
     * Looks up the channel id stored under this expert's "cid" node once. The callback gets true
     * only when that value equals channelID and false when the node is missing. If the node exists
     * with a null value, or the read is cancelled, the callback is never called.
     */
    private fun getLiveChannelExists(isExist: (isExist: Boolean) -> Unit) {
        val liveValue = AppController.getInstance().liveChannelsReference
        val expertReference = liveValue.child(expertUid.toString()).child("cid")
        expertReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.exists()) {
                    if (snapshot.value != null) {
                        if (snapshot.value.toString().toInt() == channelID) isExist(
                            true
                        )
                        else isExist(false)
                    }
                } else isExist(false)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * The engine is created before config, event handler and room login. The handler is registered
     * before loginRoom is called.
     */
    private fun connectAsAudience(){
        AppController.getInstance().logger.writeLog(TAG, "connectAsAudience method call")
        showUIViewsForAudience(true)
        initEngineAndUser()
        setDefaultConfig();setEventHandler();loginRoom()}


    /**
     * The URL is built on the calling thread, so a malformed URL throws here to the caller and not
     * inside the worker.
     */
    private fun downloadAndSaveGiftsZip(giftId: String, isPlayAnimation: Boolean) {
        val url = URL(animationUrl + giftId + ".json")
        // Downloads the gift's animation JSON into app storage and optionally plays it
        Thread {
            // Network I/O runs on a separate thread because Android does not allow it on the main
            // thread. A non-200 response writes nothing. Any exception is only printed.
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connectTimeout = 1200
                connection.connect()
                if (connection.responseCode == 200) {
                    val inputStream = BufferedInputStream(connection.inputStream, 5120)
                    val fileName = "GiftJson$giftId"
                    val file = File(filesDir, fileName)
                    // Any earlier copy is deleted, so a re-download replaces the file instead of
                    // appending to it.
                    if (file.exists()) file.delete()
                    val buffer = ByteArray(5120)
                    file.createNewFile()
                    val outputStream = FileOutputStream(file)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read < 0) break
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    if (isPlayAnimation) {
                        val animationStream = applicationContext.openFileInput(fileName)
                        binding.giftAnimationView.setAnimation(animationStream, giftId)
                        binding.giftAnimationView.playAnimation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }



}
