/*
 * Runs a viewer's side of one expert's live room, combining the Zego engine with the Firebase
 * queue and room listeners. onViewCreated reads the scheduled item and gets or creates the
 * expert's listener object from the host's LiveSessionManager. It then creates the engine and logs
 * into the room as audience. Queue events keep a sorted queue and the wait time, and room-node
 * events move the viewer to co-host or back to audience. The queued flag lives in the shared
 * LiveSessionManager.hashMapEIDQueue under expertUid, and the co-host session key lives in
 * LiveSessionPrefs.
 */
package com.valmedor.zegocloud

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.adapter.MessagingRecyclerviewAdapter
import com.valmedor.agora.agoraNetworkutils.NetworkResult
import com.valmedor.agora.dialog.CustomLeaveQueueDialog
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.helper.LiveSessionManager
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.model.CoHostJoinLiveSessionRequestModel
import com.valmedor.agora.model.CoHostJoinLiveSessionResponseModel
import com.valmedor.agora.model.EndSessionRequestModel
import com.valmedor.agora.model.EndSessionResponseModel
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.agora.model.MessagingModel
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.agora.viewmodel.AgoraApiViewModel
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.ActivityJoinChannelBinding
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.StreamType
import com.valmedor.model.response.PujaSankalpFirebaseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.zegocloud.zegoHelper.CommonMethods
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * One page of JoinChannelSlidingActivity: the live session of one expert, the fragment twin of
 * JoinChannelActivity (same layout and binding). The host activity receives the Firebase queue
 * and room callbacks and forwards them to the current page.
 */
@AndroidEntryPoint
class ZegoLiveSessionFragment(var channelData: LiveAstroScheduledItems? = null) : Hilt_ZegoLiveSessionFragment() {

    val TAG: String = ZegoLiveSessionFragment::class.java.simpleName

    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    @Inject
    lateinit var livePujaMessages: DatabaseReference

    @Inject
    lateinit var customerOfferLoader: CustomerOfferLoader

    lateinit var binding: ActivityJoinChannelBinding
    /**
     * Set in onViewCreated, and null under any other host. Steps that need it, such as dialogs,
     * call accept and listener setup, are then skipped.
     */
    var activityInstance: JoinChannelSlidingActivity? = null

    /**
     * 0 when the scheduled item has no id. initConnections then skips the queue-status request.
     */
    var channelID = 0
    var expertUid = 0
    /**
     * Taken from the signed-in user. It names the Zego user and is one input to the published
     * stream id.
     */
    var audienceUid = 0
    var expertName: String? = null
    var expertProfilePic: String? = null
    private var schd_Date: String? = null
    /**
     * Set when an accept arrives. The login callback replays the accept if it arrived before login
     * finished.
     */
    var isOnCallAccept = false
    var isAudioEnabled = true
    var isShowPujaView = false
    var blRemoveUTCNode: Boolean = false
    // The first main-stream video frame hides the waiting layout once (see the event handler).
    var callOnce: Boolean = true
    var showJoinedMessage: Boolean = false
    /**
     * Decides what back press shows: the exit popup while true, the leave-queue dialog once the
     * viewer has become co-host.
     */
    private var isAudience = true
    private var isAudioCall = false
    private var blKeepUTCNode = false

    var roomUserDetail: RoomUserDetailModel? = null
    var liveSessionPrefs: LiveSessionPrefs? = null
    var psychicObjectForListeners: PsychicObjectForListeners? = null
    private var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners? = null
    private var viewModelView: AgoraApiViewModel? = null

    var messagingRecyclerviewAdapter: MessagingRecyclerviewAdapter? = null
    var messagingList = java.util.ArrayList<MessagingModel>()
    /**
     * Local copy of the Firebase waiting queue, sorted before each wait-time sum.
     */
    private val queueList = ArrayList<WaitingQueueListModel>()
    private var waitTime: Long = 0
    /**
     * Keyed by user id. A later value replaces an earlier one, and null values are stored as
     * entries.
     */
    var pujaSankalpList = HashMap<Int, PujaSankalpFirebaseModel?>()

    var engine: ZegoExpressEngine? = null
    private var zegoUser: ZegoUser? = null
    var remoteZegoCanvasView: ZegoCanvas? = null
    private var cohostZegoCanvasView: ZegoCanvas? = null

    private var bottomSheetConnectedBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetWaitingListBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetSendGiftBehavior: BottomSheetBehavior<View>? = null

    /**
     * Held as fields so the same observer instances are bound to the view lifecycle in
     * initObjects.
     */
    private val getCoHostJoinSessionObserver: Observer<NetworkResult<CoHostJoinLiveSessionResponseModel>> =
        Observer { result -> handleCoHostJoinSessionResult(result) }
    private val getEndSessionObserver: Observer<NetworkResult<EndSessionResponseModel>> =
        Observer { result -> handleEndSessionResult(result) }

    /** The signed-in user's id, 0 when nobody is signed in. */
    private val userId: Int
        get() = activityInstance?.userInfo?.user?.userId ?: 0

    /**
     * Defaults to video, and the expert's entry in hashMapEIDQueue overrides it. It is read again
     * on each access, so it follows changes to that entry.
     */
    private val streamType: Int
        get() {
            var streamType: Int = StreamType.Video.value
            val psychicObject = LiveSessionManager.hashMapEIDQueue?.get(expertUid) as PsychicObjectForListeners?
            if (psychicObject != null) {
                streamType = psychicObject.getStreamType()
            }
            return streamType
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityJoinChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null under another host instead of throwing.
        activityInstance = requireActivity() as? JoinChannelSlidingActivity
        // readChannelData must run first, because initObjects looks listeners up by expertUid and
        // the connections use channelID.
        readChannelData()
        initObjects()
        initUI()
        initConnections()
    }

    override fun onDestroyView() {
        // The engine goes with the view, so a recreated view builds a fresh engine in
        // onViewCreated.
        clearZegoInit()
        super.onDestroyView()
    }

    /** Copies the session fields from the scheduled item this page was built for. */
    private fun readChannelData() {
        val data = channelData ?: return
        // Missing ids become 0. A missing isaud means audio is enabled.
        channelID = data.chnlid ?: 0
        expertUid = data.expid ?: 0
        expertName = data.expnme
        expertProfilePic = data.expimg
        schd_Date = data.schdt
        isAudioEnabled = data.isaud ?: true
        audienceUid = userId
    }

    private fun initObjects() {
        val host = activityInstance
        liveSessionPrefs = LiveSessionPrefs(requireContext())
        // The view model is scoped to this fragment. Observers follow viewLifecycleOwner, so they
        // stop when the view is destroyed.
        viewModelView = ViewModelProvider(this)[AgoraApiViewModel::class.java]
        viewModelView?.joinCoHostLiveSessionResponse?.observe(viewLifecycleOwner, getCoHostJoinSessionObserver)
        viewModelView?.endSessionModelResponse?.observe(viewLifecycleOwner, getEndSessionObserver)
        if (host != null) {
            val manager = host.liveSessionManager
            // An existing listener object for this expert is cloned, and a new one is created and
            // added only when cloning yields null. A host without a manager leaves the listeners
            // null, so every later listener call does nothing.
            agoraLiveSessionFirebaseListeners = (manager?.clonePsychicObjectForEID(expertUid, host.checkUserInfoHelper)
                ?: manager?.createAndAddPsychicObjectForListener(
                    expertUid, expertName, expertProfilePic, channelID, schd_Date, isAudioEnabled, host.checkUserInfoHelper
                ))?.agoraListener
        }
        // Fixed at init from the stream type, and later passed on when the room node is created.
        if (streamType == StreamType.Audio.value) {
            isAudioCall = true
        }
    }

    private fun initUI() {
        binding.tvExpertName?.text = expertName ?: ""
        val profilePic = expertProfilePic
        if (!profilePic.isNullOrBlank()) {
            Glide.with(this).load(profilePic).circleCrop()
                .placeholder(R.drawable.photo_placeholder_new)
                .error(R.drawable.photo_placeholder_new).into(binding.ivProfileImage)
        }
        // A sheet whose view carries no BottomSheetBehavior (from() throws) is left without one.
        bottomSheetConnectedBehavior = sheetBehavior(binding.connectedSheet.root)?.also {
            it.addBottomSheetCallback(ConnectCallSheetCallback(this))
        }
        bottomSheetWaitingListBehavior = sheetBehavior(binding.waitlistSheet.root)?.also {
            it.addBottomSheetCallback(WaitingSheetCallback(this))
        }
        bottomSheetSendGiftBehavior = sheetBehavior(binding.sendGiftSheet.root)?.also {
            it.addBottomSheetCallback(SendGiftSheetCallback(this))
        }
        binding.ivGift?.setOnClickListener {
            // The gift icon expands the gift sheet and records a tracking event.
            bottomSheetSendGiftBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            sendGiftTracking()
        }
    }

    private fun sheetBehavior(sheet: View): BottomSheetBehavior<View>? =
        try {
            // from() throws IllegalArgumentException when the view's layout params carry no
            // BottomSheetBehavior.
            BottomSheetBehavior.from(sheet)
        } catch (e: IllegalArgumentException) {
            null
        }

    private fun initConnections() {
        agoraLiveSessionFirebaseListeners?.addRoomChildEventListener(expertUid)
        connectAsAudience()
        setMessagingAdapter()
        // Queue status is requested only when there is a real channel id.
        if (channelID != 0) {
            agoraLiveSessionFirebaseListeners?.getQueueStatus(channelID.toString(), expertUid)
        }
        agoraLiveSessionFirebaseListeners?.waitingQueueListChildEventListener = null
        agoraLiveSessionFirebaseListeners?.addChildEventListenerToWaitingQueueList(expertUid)
        binding.rvMessages?.addOnScrollListener(ZegoMessagingScrollListener(this))
    }

    private fun connectAsAudience() {
        AppController.getInstance().logger.writeLog(TAG, "connectAsAudience")
        showUIViewsForAudience(true)
        val profile = ZegoEngineProfile()
        profile.appID = 0L
        profile.appSign = ""
        profile.scenario = ZegoScenario.HIGH_QUALITY_VIDEO_CALL
        profile.application = requireActivity().application
        engine = ZegoExpressEngine.createEngine(profile, null)
        // The Zego user id is the viewer's numeric id as text, which is "0" when nobody is signed
        // in.
        zegoUser = ZegoUser(audienceUid.toString())
        remoteZegoCanvasView = ZegoCanvas(binding.remoteVideoView)
        cohostZegoCanvasView = ZegoCanvas(binding.cohostVideoView)
        remoteZegoCanvasView?.viewMode = ZegoViewMode.ASPECT_FILL
        cohostZegoCanvasView?.viewMode = ZegoViewMode.ASPECT_FILL
        engine?.setEventHandler(ZegoLiveSessionFragmentSetEventHandler1(this))
        loginRoom()
    }

    private fun loginRoom() {
        val config = ZegoRoomConfig()
        // Asks the room to report user join and leave updates to the event handler.
        config.isUserStatusNotify = true
        // The token is built for this room and user. The room id is channelID as text.
        config.token = CommonMethods.generateZegoToken(channelID.toString(), audienceUid.toString())
        engine?.loginRoom(channelID.toString(), zegoUser, config) { result, extendedData ->
            AppController.getInstance().logger.writeLog(TAG, "loginRoom::$result extendedData: $extendedData")
            // Result 0 is success. On any other result nothing changes and no retry is made.
            if (result == 0) {
                isAudience = true
                if (isOnCallAccept) {
                    onExpertCallAccept(expertUid)
                }
            }
        }
    }

    /** Leaves the room and releases the engine; safe to call more than once. */
    fun clearZegoInit() {
        engine?.let {
            it.logoutRoom(channelID.toString())
            it.setEventHandler(null)
            // The field is nulled before the engine is destroyed, so a second call finds no engine
            // and does nothing.
            engine = null
            ZegoExpressEngine.destroyEngine(null)
            AppController.getInstance().logger.writeLog(TAG, "engine logout")
        }
    }

    private fun setMessagingAdapter() {
        // The adapter is built on messagingList itself, so each later addition needs a notify
        // call, as in sendLocalMessageForUserViolationPolicy.
        messagingRecyclerviewAdapter = MessagingRecyclerviewAdapter(messagingList, requireContext())
        binding.rvMessages?.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessages?.adapter = messagingRecyclerviewAdapter
    }

    fun getScheduledDate(): String? = schd_Date

    fun psychicObject(psychicObjectForListeners: PsychicObjectForListeners) {
        this.psychicObjectForListeners = psychicObjectForListeners
    }

    /** Collapses an expanded bottom sheet when the touch starts outside it. */
    fun hideBottomSheetFromOutSide(event: MotionEvent) {
        // Touches before the binding exists are ignored, as are all touches except the first
        // finger down.
        if (!this::binding.isInitialized || event.action != MotionEvent.ACTION_DOWN) return
        collapseIfOutside(bottomSheetConnectedBehavior, binding.connectedSheet.root, event)
        collapseIfOutside(bottomSheetWaitingListBehavior, binding.waitlistSheet.root, event)
        collapseIfOutside(bottomSheetSendGiftBehavior, binding.sendGiftSheet.root, event)
    }

    private fun collapseIfOutside(behavior: BottomSheetBehavior<View>?, sheet: View, event: MotionEvent) {
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            val outRect = Rect()
            sheet.getGlobalVisibleRect(outRect)
            // Compares the touch's raw coordinates with the sheet's global visible rectangle. A
            // touch outside it collapses the sheet.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /** Each press collapses the first expanded sheet; with none open, the exit or leave-queue dialog shows. */
    fun onBackPressed() {
        // Checks the connected, waiting-list and gift sheets in that order, and collapses only the
        // first expanded one.
        for (behavior in listOf(bottomSheetConnectedBehavior, bottomSheetWaitingListBehavior, bottomSheetSendGiftBehavior)) {
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }
        if (isAudience) {
            showExitPopUp()
        } else {
            showDisconnectFromWaitListConfirmationDialog()
        }
    }

    private fun showExitPopUp() {
        val host = activityInstance ?: return
        val customAlert = CustomOkayCancelAlertDialog(host, object : CustomOkayCancelAlertDialog.AlertDialogListener {
            override fun okay() {
                exitPopUpOkay()
                host.finish()
            }

            override fun cancel() {
            }
        })
        customAlert.setOkayText(getString(R.string.yes))
        customAlert.setCancelText(getString(R.string.no))
        customAlert.showDialog("", getString(R.string.sure_to_exit))
    }

    private fun showDisconnectFromWaitListConfirmationDialog() {
        val host = activityInstance ?: return
        // The dialog is built on the UI thread and routes its buttons to
        // ZegoDisconnectWaitListListener.
        host.runOnUiThread {
            val dialog = CustomLeaveQueueDialog(host, ZegoDisconnectWaitListListener(this))
            dialog.showDialog(expertName ?: "", expertProfilePic ?: "", isAudience)
        }
    }

    private fun runOnUi(block: () -> Unit) {
        // Does nothing once the fragment is detached. The block is skipped if the binding is still
        // uninitialized when it runs. Called off the UI thread, it runs later.
        val host = activity ?: return
        host.runOnUiThread { if (this::binding.isInitialized) block() }
    }

    internal fun getIsUserAddedInWaitingQueueList(): Boolean {
        // A missing entry for the expert counts as not queued.
        val psychicObject = LiveSessionManager.hashMapEIDQueue?.get(expertUid) as PsychicObjectForListeners?
        return psychicObject?.isAddedInQueue ?: false
    }

    private fun writeFlagInLiveSessionManagerForUserAddedInQueue(isAddedInQueue: Boolean) {
        val psychicObject = LiveSessionManager.hashMapEIDQueue?.get(expertUid) as PsychicObjectForListeners?
        if (psychicObject != null) {
            psychicObject.setAddedInQueue(isAddedInQueue)
            // The object is written back under the same expertUid key.
            LiveSessionManager.hashMapEIDQueue[expertUid] = psychicObject
        }
    }

    fun showUIViewsForAudience(blRemoveTimer: Boolean) {
        AppController.getInstance().logger.writeLog(TAG, "showUIViewsForAudience : $blRemoveTimer")
        runOnUi {
            binding.tvJoiningText?.visibility = View.GONE
            binding.coHostControls?.visibility = View.GONE
            binding.audienceControls?.visibility = View.VISIBLE
        }
        setWaitingTimeToUIBtn()
        updateUIWhenUserAddOrRemoveInQueue()
    }

    private fun setWaitingTimeToUIBtn() {
        // "QC" holds the waiting count. A count of 0 or a missing value hides the badge.
        val waitingCount = liveSessionPrefs?.getLong("QC") ?: 0L
        runOnUi {
            if (waitingCount > 0) {
                binding.layoutWaitingCount?.visibility = View.VISIBLE
                binding.tvWaitingCount?.text = waitingCount.toString()
            } else {
                binding.layoutWaitingCount?.visibility = View.GONE
            }
        }
    }

    private fun updateUIWhenUserAddOrRemoveInQueue() {
        val inQueue = getIsUserAddedInWaitingQueueList()
        runOnUi {
            // While queued, the in-queue layouts show and the join and connect-now layouts hide.
            // When not queued, the wait time also hides.
            binding.layoutInQueue?.visibility = if (inQueue) View.VISIBLE else View.GONE
            binding.layoutJoinQueue?.visibility = if (inQueue) View.GONE else View.VISIBLE
            binding.layoutConnectNow?.visibility = if (inQueue) View.GONE else View.VISIBLE
            binding.layoutWaitListUser?.visibility = if (inQueue) View.VISIBLE else View.GONE
            if (!inQueue) binding.tvWaitTime?.visibility = View.GONE
        }
    }

    fun onFetchQueueData() {
        AppController.getInstance().logger.writeLog(TAG, "onFetchQueueData")
        setWaitingTimeToUIBtn()
        // The wait time is recalculated only when the stored count shows someone waiting.
        if ((liveSessionPrefs?.getLong("QC") ?: 0L) > 0) {
            updateWaitTime()
        }
    }

    fun onChildAddedInQueueList(lstObj: WaitingQueueListModel) {
        AppController.getInstance().logger.writeLog(TAG, "onChildAddedInQueueList " + Gson().toJson(lstObj))
        queueList.add(lstObj)
        updateWaitTime()
    }

    fun onChildRemovedFromQueueList(uid: String) {
        // The uid string is parsed to an int, so a non-numeric uid matches nothing. Only the first
        // match is removed.
        val index = queueList.indexOfFirst { it.uid == uid.toIntOrNull() }
        if (index > -1) {
            queueList.removeAt(index)
            updateWaitTime()
            // When the removed entry is this user, the queued flag is cleared and the layouts
            // refresh.
            if (uid.toIntOrNull() == userId) {
                writeFlagInLiveSessionManagerForUserAddedInQueue(false)
                updateUIWhenUserAddOrRemoveInQueue()
            }
        }
    }

    /** Sums the booked time of everyone ahead of this user in the queue. */
    private fun updateWaitTime() {
        // Worked example: after sorting, the queue holds A with bt 5, B with bt 3, then this user,
        // then C with bt 4, giving a total of 8. If the user is not in the list, every entry
        // counts, giving 12.
        if (queueList.size > 1) queueList.sortWith(JoinChannelActivitySortQueueComparator())
        var total = 0L
        for (item in queueList) {
            // Entries with a null uid never stop the loop and are always added in.
            if (item.uid != null && item.uid == userId) break
            total += item.bt ?: 0L
        }
        waitTime = total
        LiveSessionConstants.QUEUE_WAIT_TIME = waitTime
        runOnUi {
            // Shown only while queued and positive. The first in line gets 0, which hides the
            // text.
            if (getIsUserAddedInWaitingQueueList() && waitTime > 0) {
                binding.tvWaitTime?.visibility = View.VISIBLE
                binding.tvWaitTime?.text = getString(R.string.wait_min, waitTime.toString())
            } else {
                binding.tvWaitTime?.visibility = View.GONE
            }
        }
    }

    fun onRoomChildAdded(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance().logger.writeLog(TAG, "onRoomChildAdded: " + Gson().toJson(roomUserDetailModel))
        // Kept so isVideoCall can read the node's call type.
        this.roomUserDetail = roomUserDetailModel
        updateUIWhenUserAddOrRemoveInQueue()
        // A node for this user promotes the viewer to co-host. Any other uid plays that user's
        // stream instead; for example, channel 12 and uid 34 give "cohost_12_34".
        if ((roomUserDetailModel.uid ?: 0) == userId) {
            // Cleared because the user has moved from the queue into the room.
            writeFlagInLiveSessionManagerForUserAddedInQueue(false)
            joinAsCoHost()
        } else {
            setupCoHostVideo("cohost_" + channelID + "_" + roomUserDetailModel.uid)
        }
    }

    fun onExpertRoomNodeRemoved(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertRoomNodeRemoved")
        // When this user's own node is removed, the call ends locally, since blRemoveUTCNode is
        // false and no API call is made. When another user's node is removed, only the co-host
        // video hides.
        if ((roomUserDetailModel.uid ?: 0) == userId) {
            blRemoveUTCNode = false
            leaveCurrentCall()
        } else {
            runOnUi {
                binding.layoutCohostVideo?.visibility = View.GONE
                binding.cohostVideoView?.visibility = View.GONE
            }
        }
        // Cleared last, so isVideoCall falls back to true.
        this.roomUserDetail = null
    }

    private fun isVideoCall(): Boolean =
        !(roomUserDetail != null && (roomUserDetail?.ct ?: StreamType.Video.value) == StreamType.Audio.value)

    fun setupCoHostVideo(streamID: String?) {
        val isVideoCall = isVideoCall()
        runOnUi {
            binding.layoutCohostVideo?.visibility = if (isVideoCall) View.VISIBLE else View.GONE
            binding.cohostVideoView?.visibility = if (isVideoCall) View.VISIBLE else View.GONE
            if (isVideoCall) {
                startPlayingStream(streamID, cohostZegoCanvasView)
            } else {
                // An audio call plays the stream without a canvas.
                engine?.startPlayingStream(streamID.toString())
            }
        }
    }

    internal fun startPlayingStream(streamID: String?, canvas: ZegoCanvas?) {
        val playerConfig = ZegoPlayerConfig()
        playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_L3
        engine?.startPlayingStream(streamID.toString(), canvas, playerConfig)
    }

    private fun joinAsCoHost() {
        val isVideoCall = isVideoCall()
        // Set before the UI switch, so a back press now shows the leave-queue dialog.
        isAudience = false
        runOnUi {
            binding.audienceControls?.visibility = View.GONE
            binding.coHostControls?.visibility = View.VISIBLE
            binding.layoutCohostVideo?.visibility = if (isVideoCall) View.VISIBLE else View.GONE
        }
        // The camera is enabled only for a video call. The microphone and speaker are unmuted, and
        // the preview goes to the co-host canvas.
        engine?.enableCamera(isVideoCall)
        engine?.muteMicrophone(false)
        engine?.muteSpeaker(false)
        engine?.startPublishingStream(
            CommonMethods.generateStreamId(audienceUid.toString(), channelID.toString()),
            ZegoPublishChannel.MAIN
        )
        engine?.startPreview(cohostZegoCanvasView)
    }

    private fun leaveCoHostAndJoinAudience() {
        // Undoes joinAsCoHost. Resetting isOnCallAccept keeps a later login callback from
        // replaying the accept.
        engine?.enableCamera(false)
        engine?.muteMicrophone(true)
        engine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        engine?.stopPreview(ZegoPublishChannel.MAIN)
        isOnCallAccept = false
        isAudience = true
        showUIViewsForAudience(true)
    }

    /** Ends the running call: through the end-session API when blRemoveUTCNode is set, else locally. */
    internal fun leaveCurrentCall() {
        val listeners = agoraLiveSessionFirebaseListeners
        AppController.getInstance().logger.writeLog(TAG, "leaveCurrentCall running:${listeners?.blIsLiveCallRunning}")
        // Nothing stops unless the listeners report a call running. The stored connected-session
        // detail is cleared in every case.
        if (listeners != null && listeners.blIsLiveCallRunning) {
            if (blRemoveUTCNode) {
                // On this path the switch back to audience waits for handleEndSessionResult.
                callEndSessionApi()
            } else {
                leaveCoHostAndJoinAudience()
                listeners.blIsLiveCallRunning = false
                // Only the local path asks for a fresh wallet balance.
                activityInstance?.checkUserInfoHelper?.requestWalletBalance(referInfoAndTracking)
            }
        }
        activityInstance?.tinyDB?.putString(Constants.connectedLiveSessionDetailKey, "")
    }

    private fun callEndSessionApi() {
        // The key is written by handleCoHostJoinSessionResult. With none stored (0), no request is
        // sent.
        val sessionPrimaryKey = liveSessionPrefs?.getInt("co_host_session_primary_key") ?: 0
        // Adds the stored Constants.lastSyncTime offset to the device clock.
        val currentTimeStamp = System.currentTimeMillis() + Constants.lastSyncTime
        if (sessionPrimaryKey != 0) {
            viewModelView?.getEndLiveSession(sessionPrimaryKey, EndSessionRequestModel(4, 1, currentTimeStamp, true))
        }
    }

    private fun handleEndSessionResult(result: NetworkResult<*>) {
        // Success and Error both mark the call stopped and return the viewer to the audience. Only
        // Success also removes the viewer's room and reloads offers.
        if (result is NetworkResult.Success) {
            agoraLiveSessionFirebaseListeners?.blIsLiveCallRunning = false
            leaveCoHostAndJoinAudience()
            UtilsKotlin.removeRooms(audienceUid.toString())
            customerOfferLoader.loadOffers { }
        } else if (result is NetworkResult.Error) {
            AppController.getInstance().logger.writeLog(TAG, "getEndSessionObserver error")
            agoraLiveSessionFirebaseListeners?.blIsLiveCallRunning = false
            leaveCoHostAndJoinAudience()
        }
    }

    /** The expert accepted this viewer's call request: the co-host session is opened on the server. */
    fun onExpertCallAccept(eid: Int) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertCallAccept $eid")
        // Events for other experts are ignored. The flag is set before the host check, so a later
        // login callback can replay the accept.
        if (eid != expertUid) return
        isOnCallAccept = true
        val host = activityInstance ?: return
        // Built from the host's currency, the culture code and IP from shared prefs, and the
        // device SDK level.
        val request = CoHostJoinLiveSessionRequestModel(
            4, channelID, streamType, host.currencyId, audienceUid, expertUid, 1, "13.42",
            host.sharedPrefUtil.getInt("CULTURE_CODE"), true, Build.VERSION.SDK_INT.toString(),
            host.sharedPrefUtil.getString("IP"), 0, "", false, 0
        )
        viewModelView?.getCoHostJoinLiveSession(request)
    }

    /** Re-runs the accept for the current expert after the pager moved to this page. */
    fun reConnect() {
        // Posted to the UI thread. It does nothing once the fragment is detached.
        activity?.runOnUiThread { onExpertCallAccept(expertUid) }
    }

    /** The expert declined (or the request failed): the call ends and the viewer stays in the audience. */
    fun onExpertCallDecline(eid: Int) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertCallDecline $eid")
        if (eid != expertUid) return
        isOnCallAccept = false
        // Clears the queued flag and refreshes the layouts. The call then ends locally unless
        // blRemoveUTCNode is set.
        writeFlagInLiveSessionManagerForUserAddedInQueue(false)
        updateUIWhenUserAddOrRemoveInQueue()
        leaveCurrentCall()
    }

    private fun handleCoHostJoinSessionResult(result: NetworkResult<CoHostJoinLiveSessionResponseModel>) {
        if (result is NetworkResult.Success) {
            val data = result.data
            val primaryId = data?.result?.primaryId
            // A Success with no primaryId does nothing.
            if (primaryId != null) {
                val sessionPrimaryKey = primaryId.toInt()
                // Saved before connecting, so a later callEndSessionApi can find the session.
                liveSessionPrefs?.setInt("co_host_session_primary_key", sessionPrimaryKey)
                connectUserOnVideoCallWithExpertOnLiveSession()
                UtilsKotlin.setRoomLsid(audienceUid.toString(), sessionPrimaryKey.toString())
            }
        } else if (result is NetworkResult.Error) {
            // A failed join is treated as a decline by the expert.
            blKeepUTCNode = true
            onExpertCallDecline(expertUid)
        }
    }

    private fun connectUserOnVideoCallWithExpertOnLiveSession() {
        val listeners = agoraLiveSessionFirebaseListeners ?: return
        // Needs the remote canvas, which exists only after connectAsAudience has run.
        if (remoteZegoCanvasView != null) {
            isAudience = false
            listeners.blIsLiveCallRunning = true
            listeners.removeUTCListener(expertUid)
            val isCoHost = requireContext().getSharedPreferences("Dashaspeaks", android.content.Context.MODE_PRIVATE)
                .getBoolean("is_cohost", false)
            // When the private preferences file marks the user as co-host, no room node is created
            // here.
            if (!isCoHost) {
                listeners.createRoomNodeWithUserDetails(expertUid, activityInstance?.userInfo, isAudioCall)
            }
        }
    }

    internal fun hideWaitingLayout() {
        runOnUi {
            binding.liveSessionLayout?.visibility = View.VISIBLE
            binding.layoutWaiting.root.visibility = View.GONE
        }
    }

    fun updateAndShowViewerCount(memberCount: Int) {
        // Worked example: a configured count of 100 plus 25 members shows "125", and a total of
        // 1500 shows "1.5 k". String.format uses the default locale, so the decimal separator can
        // differ.
        val displayCount: Float = (LiveSessionConstants.CONFIG_VIEWER_COUNT + memberCount).toFloat()
        runOnUi {
            binding.viewerCountText?.text = if (displayCount >= 1000) {
                String.format("%.1f k", displayCount / 1000)
            } else {
                String.format("%.0f", displayCount)
            }
        }
    }

    internal fun sendLocalMessageForUserViolationPolicy() {
        runOnUi {
            // Adds a local message with the app name and launcher icon, hides the empty-chat text,
            // notifies the single insert and scrolls to the bottom.
            messagingList.add(
                MessagingModel(
                    getString(R.string.app_name),
                    getString(R.string.live_monitor_message),
                    resources.getDrawable(R.mipmap.ic_launcher_round, null)
                )
            )
            binding.tvEmptyChat?.visibility = View.GONE
            messagingRecyclerviewAdapter?.notifyItemInserted(messagingList.lastIndex)
            binding.rvMessages?.scrollToPosition(messagingList.lastIndex)
        }
    }

    /** Keeps the latest sankalp entry the puja node reported for a user. */
    fun pujaListItemChanged(userId: Int, value: PujaSankalpFirebaseModel?) {
        AppController.getInstance().logger.writeLog(TAG, "pujaListItemChanged userId=$userId")
        // A null value is stored as an entry, not removed.
        pujaSankalpList[userId] = value
    }

    companion object {
        /** Required-name dialog submit: a blank name shows the error text, otherwise the dialog closes. */
        @JvmStatic
        fun handleRequiredNameClick(
            fragment: ZegoLiveSessionFragment, input: TextView, tvError: TextView, dialog: AlertDialog, v: View?
        ) {
            // The input is trimmed, so a name of only spaces counts as blank.
            val name = input.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                tvError.visibility = View.VISIBLE
                return
            }
            tvError.visibility = View.GONE
            AppController.getInstance().logger.writeLog(fragment.TAG, "required name entered")
            dialog.dismiss()
        }

        /** Shows the co-host video when the flag is set, else hides it. */
        @JvmStatic
        fun handleCoHostVideoSetup(ref: Ref.BooleanRef, fragment: ZegoLiveSessionFragment, logTag: String) {
            AppController.getInstance().logger.writeLog(logTag, "handleCoHostVideoSetup ${ref.element}")
            // ref.element is read when the block runs on the UI thread, not when it is posted.
            fragment.runOnUi {
                fragment.binding.layoutCohostVideo?.visibility = if (ref.element) View.VISIBLE else View.GONE
                fragment.binding.cohostVideoView?.visibility = if (ref.element) View.VISIBLE else View.GONE
            }
        }

        @JvmStatic
        fun onResult(isSuccess: Boolean) {
        }

        /** A late session event for this page: only logged. */
        @JvmStatic
        fun onPsychicSuffixLoaded(fragment: ZegoLiveSessionFragment, result: Any?) {
            AppController.getInstance().logger.writeLog(fragment.TAG, "onPsychicSuffixLoaded: $result")
        }
    }
}
