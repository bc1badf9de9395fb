/*
 * Shows a paged list of astrologer live sessions, scheduled sessions and group pujas, and turns a
 * tap into joining a stream, opening a profile or subscribing to a session's push topic.
 * onCreateView wires two fragment-scoped view models, registers LiveData observers for their
 * responses and starts the first page. loadLiveAstrologers and loadPoojaSessions raise
 * fetchInProgress and share pageNumber, and updateUi ends a load by reordering liveItems, which
 * the adapter holds and displays. Row taps on live sessions and notify taps both pass through the
 * camera-and-audio permission flow, and getPermissionResult then reads isNotifyRequest with
 * selectedPosition or notifyPosition to choose what to do, so those fields must be set before the
 * permission request starts.
 */
package com.valmedor.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import app.callbacks2.AstrologerObserver
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.JoinGroupPujaActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.agora.adapter.LiveAstrologersListAdapter
import com.valmedor.agora.enums.AstroStatus
import com.valmedor.agora.helper.permissions.PermissionPreference
import com.valmedor.agora.model.ChannelItemData
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.agora.viewmodel.AgoraApiViewModel
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.FragmentLiveAstrologersBinding
import com.valmedor.model.enums.LiveStreamPlatform
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.PujaConfig
import com.valmedor.puja.ScheduleStatus
import com.valmedor.model.response.PujaCategoryModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.AppUpdateAlertDialogForLiveStreamPlatform
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import com.valmedor.util.PermissionsListSealedClass
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.JoinChannelSlidingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects sharedPrefUtil when the fragment attaches, before onCreateView reads it. As
 * PermissionUtils.RequestPermissionsInterface, the fragment issues the system permission request
 * and receives the outcome in getPermissionResult.
 */
@AndroidEntryPoint
class LiveAstrologersFrag : Hilt_LiveAstrologersFrag(), View.OnClickListener, PermissionUtils.RequestPermissionsInterface {
    /**
     * fetchInProgress is set when a request starts and is cleared by updateUi and the error paths.
     * The scroll listener skips paging while it is true.
     */
    private var fetchInProgress: Boolean = false
    /**
     * Chooses what the next getPermissionResult call does: true after a notify tap (subscribe to
     * the session topic), false after a row tap (join the session).
     */
    private var isNotifyRequest: Boolean = false
    lateinit var binding: FragmentLiveAstrologersBinding
    /**
     * Cast from the host in onCreateView; its shared loading dialog, refresh button, toast and
     * network check are used throughout.
     */
    lateinit var activityInstance: MainActivity
    /**
     * Created in onCreateView with this fragment as its callback; the null-safe calls on it
     * tolerate use before that.
     */
    var permissionUtils: PermissionUtils? = null
    private lateinit var apiViewModel: AgoraApiViewModel
    private lateinit var apiViewModelMain: ApiViewModel
    @Inject
    lateinit var sharedPrefUtil: SharedPrefUtil
    var savedList: List<PujaCategoryModel.Category>? = null
    /**
     * Built over liveItems itself, so every change to liveItems must be followed by
     * notifyDataSetChanged, as refreshList and updateUi do.
     */
    private lateinit var channelListAdapter: LiveAstrologersListAdapter
    private var accountViewModel: AccountViewModel? = null
    /**
     * True during a swipe or button refresh; it keeps the blocking dialog hidden in the load
     * methods until updateUi or the offline path clears it.
     */
    private var isRefreshing: Boolean = false
    /**
     * The adapter's backing list and the list both click paths index by position; updateUi leaves
     * it ordered as live pujas, live expert sessions, then the rest by lschfrm.
     */
    val liveItems = ArrayList<LiveAstroScheduledItems>()
    val selectedItems = ArrayList<ChannelItemData>()
    /**
     * Page size sent with both list requests.
     */
    private val pageSize = 50
    /**
     * One page counter shared by the scheduled and puja requests; refreshList resets it to 1 and
     * the scroll listener advances it.
     */
    var pageNumber = 1
    /**
     * Adapter position of the last tapped row, -1 until a row is tapped. Nullable because the
     * adapter reports positions as Int?, and reads fall back to 0 when it is null.
     */
    private var selectedPosition: Int? = -1
    /**
     * Page limits compared against pageNumber in the scroll listener; both start at 1 and
     * refreshList puts them back to 1.
     */
    var scheduledMaxPage = 1
    var poojaMaxPage = 1
    /**
     * Position of the row whose notify button was tapped, read by getPermissionResult to build the
     * topic name.
     */
    private var notifyPosition = -1
    private var currencyId: Int = 1
    /**
     * Passed with the selected puja to UtilsKotlin.toPujaDetailsModel when a live puja is joined.
     */
    var pujaConfig = PujaConfig()
    /**
     * The selected culture code; puja category texts are shown in this language.
     */
    val lazyValue = lazy { sharedPrefUtil.getGenericInt("CULTURE_CODE") }
    /**
     * Handles values posted to agoraChannelListData: it first hides the loading dialog, shows a
     * toast for the "NO_INTERNET" marker, ignores null and non-String values, and for any other
     * string starts JoinChannelActivity.
     */
    private val agoraChannelObserver = Observer<Any> { channelName ->
        activityInstance.dialog?.dismiss()
        channelName?.let {
            when (it) {
                is String -> {
                    when (it) {
                        "NO_INTERNET" -> {
                            activityInstance.showToast(
                                getString(R.string.something_went_wrong),
                                binding.root
                            )
                        }

                        else -> {
                            // With a row selected, or selectedPosition null (read as row 0), the
                            // intent carries that row's expert, channel, schedule, audio flag and
                            // deep link.
                            val intent = if (selectedPosition != -1) {
                                val pos = selectedPosition ?: 0
                                if (liveItems[pos].isPujaSession) {
                                    Intent(
                                        activityInstance,
                                        JoinChannelActivity::class.java
                                    ).putExtra(
                                        resources.getString(R.string.audience_uid_agora),
                                        accountViewModel?.user?.userId ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.expert_uid_agora),
                                        liveItems[selectedPosition ?: 0].expid ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.channelName),
                                        liveItems[selectedPosition ?: 0].cname ?: ""
                                    ).putExtra(
                                        resources.getString(R.string.channel_id),
                                        liveItems[selectedPosition ?: 0].chnlid ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.expert_name_agora),
                                        liveItems[selectedPosition ?: 0].expnme ?: ""
                                    ).putExtra(
                                        resources.getString(R.string.expert_profile_pic_agora),
                                        liveItems[selectedPosition ?: 0].expimg ?: ""
                                    ).putExtra(
                                        resources.getString(R.string.schd_date),
                                        UtilsKotlin.formatDateTime(liveItems[selectedPosition ?: 0].lschfrm)
                                    ).putExtra(
                                        resources.getString(R.string.is_audio_enabled),
                                        liveItems[selectedPosition ?: 0].isaud ?: true
                                    ).putExtra(
                                        resources.getString(R.string.is_on_call_accept),
                                        false
                                    ).putExtra(
                                        resources.getString(R.string.deep_link_url),
                                        liveItems[selectedPosition ?: 0].deepLinkUrl ?: ""
                                    )
                                } else {
                                    Intent(
                                        activityInstance,
                                        JoinChannelActivity::class.java
                                    ).putExtra(
                                        resources.getString(R.string.audience_uid_agora),
                                        accountViewModel?.user?.userId ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.expert_uid_agora),
                                        liveItems[selectedPosition ?: 0].expid ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.channelName),
                                        liveItems[selectedPosition ?: 0].cname ?: ""
                                    ).putExtra(
                                        resources.getString(R.string.channel_id),
                                        liveItems[selectedPosition ?: 0].chnlid ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.expert_name_agora),
                                        liveItems[selectedPosition ?: 0].expnme ?: ""
                                    ).putExtra(
                                        resources.getString(R.string.expert_profile_pic_agora),
                                        liveItems[selectedPosition ?: 0].expimg ?: ""
                                    ).putExtra(
                                        resources.getString(R.string.schd_date),
                                        UtilsKotlin.formatDateTime(liveItems[selectedPosition ?: 0].lschfrm)
                                    ).putExtra(
                                        resources.getString(R.string.is_audio_enabled),
                                        liveItems[selectedPosition ?: 0].isaud ?: true
                                    ).putExtra(
                                        resources.getString(R.string.is_on_call_accept),
                                        false
                                    ).putExtra(
                                        resources.getString(R.string.deep_link_url),
                                        liveItems[selectedPosition ?: 0].deepLinkUrl ?: ""
                                    )
                                }
                            } else {
                                // Here selectedPosition is -1, so getOrNull(-1) yields null and
                                // the else branch runs; the intent then carries only the user id
                                // and an empty expert uid.
                                if (liveItems.getOrNull(selectedPosition ?: 0)?.isPujaSession == true) {
                                    Intent(
                                        activityInstance,
                                        JoinChannelActivity::class.java
                                    ).putExtra(
                                        resources.getString(R.string.audience_uid_agora),
                                        accountViewModel?.user?.userId ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.expert_uid_agora),
                                        ""
                                    )
                                } else {
                                    Intent(
                                        activityInstance,
                                        JoinChannelActivity::class.java
                                    ).putExtra(
                                        resources.getString(R.string.audience_uid_agora),
                                        accountViewModel?.user?.userId ?: 0
                                    ).putExtra(
                                        resources.getString(R.string.expert_uid_agora),
                                        ""
                                    )
                                }
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a request for one page of live and scheduled sessions; the response arrives through
     * the liveAstroScheduledModelResponse observer.
     */
    fun loadLiveAstrologers() {
        // Set before the request so the scroll listener cannot start a second page load while this
        // one is pending.
        fetchInProgress = true
        // Mode 0 is Context.MODE_PRIVATE. The flag is inverted for the request: a test user sends
        // 0 and everyone else 1.
        val isNotTest = if (activityInstance.getSharedPreferences("Dashaspeaks", 0)
                .getBoolean("IS_TEST_USER", false)
        ) {
            0
        } else {
            1
        }
        apiViewModel.getLiveAstroScheduledList(pageSize, pageNumber, isNotTest)
        // During a refresh the swipe spinner already shows progress, so the blocking dialog is
        // shown only for the first load and for paging.
        if (!isRefreshing) {
            activityInstance.dialog?.show()
        }
    }

    /**
     * Requests a page of live pujas; it is reached only from the scroll listener once pageNumber
     * has passed scheduledMaxPage.
     */
    fun loadPoojaSessions() {
        fetchInProgress = true
        if (!isRefreshing) {
            activityInstance.dialog?.show()
        }
        // The view model takes (status, page, page size): the Live tab asks for the running pujas.
        apiViewModelMain.getScheduledPoojaListByStatusResponse(
            ScheduleStatus.Live.value,
            pageNumber,
            pageSize
        )
    }

    /**
     * The puja categories cached under PUJA_CATEGORY; empty when the cache is blank (nothing stores it), and then each
     * puja row is labelled by its badge or "Puja".
     */
    private fun getSavedList(prefs: SharedPrefUtil): List<PujaCategoryModel.Category>? {
        val json = prefs.getGenericString("PUJA_CATEGORY")
        // A missing or blank cache returns an empty list rather than null, so Gson is only handed
        // non-blank text; a parse that yields null gives null.
        if (json.isNullOrBlank()) return emptyList()
        return Gson().fromJson(json, PujaCategoryModel::class.java)?.categories
    }

    /**
     * Switches between the list and the shared empty-state view and fills that view with the
     * no-sessions image and title; showNoInternet reuses the same views, so whichever ran last
     * decides their contents.
     */
    private fun showNoLiveSessions(isShow: Boolean) {
        if (isShow) {
            binding.noRecordView.noRecordsLayout.visibility = View.VISIBLE
            binding.rvLiveAstroList.visibility = View.GONE
        } else {
            binding.noRecordView.noRecordsLayout.visibility = View.GONE
            binding.rvLiveAstroList.visibility = View.VISIBLE
        }
        binding.noRecordView.noRecordsImg.setImageResource(R.mipmap.no_experts)
        binding.noRecordView.noRecordsTitle.text = getString(R.string.no_live_sessions)
        // Hides the description that showNoInternet leaves visible.
        binding.noRecordView.noRecordsDescription.visibility = View.GONE
    }

    /**
     * Same toggle as showNoLiveSessions but with the offline image, title and description; called
     * with false it still rewrites the texts, which stay hidden until the next call.
     */
    private fun showNoInternet(isShow: Boolean) {
        if (isShow) {
            binding.noRecordView.noRecordsLayout.visibility = View.VISIBLE
            binding.rvLiveAstroList.visibility = View.GONE
        } else {
            binding.noRecordView.noRecordsLayout.visibility = View.GONE
            binding.rvLiveAstroList.visibility = View.VISIBLE
        }
        binding.noRecordView.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        binding.noRecordView.noRecordsTitle.text = getString(R.string.no_internet_title)
        binding.noRecordView.noRecordsDescription.text = getString(R.string.no_internet_desc)
        binding.noRecordView.noRecordsDescription.visibility = View.VISIBLE
    }

    /**
     * Only the toolbar refresh button, registered in onCreateView, is handled.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Posting to the swipe layout runs refreshList in a later main-thread pass instead of
            // inside the click dispatch.
            R.id.ll_refresh -> binding.swipeRefreshLiveAstroList.post { refreshList() }
        }
    }

    /**
     * Starts over from page 1: the list is emptied and both page limits drop back to 1, so paging
     * state from the old data cannot carry into the new load.
     */
    fun refreshList() {
        binding.swipeRefreshLiveAstroList.isRefreshing = true
        pageNumber = 1
        // Cleared so a load still pending cannot block the refresh; loadLiveAstrologers sets it
        // again straight away.
        fetchInProgress = false
        isRefreshing = true
        liveItems.clear()
        // Any exception from the adapter is swallowed so the refresh goes on.
        try {
            channelListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
        scheduledMaxPage = 1
        poojaMaxPage = 1
        // Offline, no response will reach updateUi, so the refreshing flags are cleared here and
        // the no-internet view is shown instead.
        if (activityInstance.isNetworkAvailable()) {
            showNoInternet(false)
            loadLiveAstrologers() // Reload after refresh
        } else {
            showNoInternet(true)
            isRefreshing = false
            binding.swipeRefreshLiveAstroList.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentLiveAstrologersBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Precondition: the host must be MainActivity, or this cast throws ClassCastException.
        this.activityInstance = getActivity() as MainActivity
        val userInfo = activityInstance.userInfo
        // accountViewModel stays null when the activity has no user, and user id extras then fall
        // back to 0.
        if (userInfo != null) this.accountViewModel = userInfo
        arguments?.getBoolean(
            "extra_show_dashboard_on_back",
            false
        )
        activityInstance.updateToolbar()
        // The refresh button lives in the activity toolbar, so its clicks reach this fragment's
        // onClick.
        activityInstance.llRefresh.setOnClickListener(this)
        this@LiveAstrologersFrag.permissionUtils = PermissionUtils(
            activityInstance.mContext, this@LiveAstrologersFrag, activityInstance
        )
        // currencyId is the user's currency; the puja list request names none, so the server prices in the user's.
        currencyId = AppPref.getIntPref(
            context,
            "CURRENCY_ID"
        )

        // A fragment kept on the back stack keeps its fields when its view is rebuilt, so the list
        // is emptied before the first load fills it again.
        liveItems.clear()
        savedList = getSavedList(sharedPrefUtil)
        // A new LoadingDialog replaces the activity's shared one; the load methods show it, and
        // updateUi and the channel observer dismiss it.
        activityInstance.dialog = LoadingDialog(activityInstance)
        // Scoped to the fragment, so both view models outlive a rebuilt view and are not shared
        // with other screens' owners.
        apiViewModel = ViewModelProvider(this)[AgoraApiViewModel()::class.java]

        apiViewModelMain = ViewModelProvider(this)[ApiViewModel()::class.java]
        // The main view model gets the user id and the activity before any request goes out.
        apiViewModelMain.userId = accountViewModel?.user?.userId ?: 0
        apiViewModelMain.context = activityInstance
        apiViewModelMain.activity = activityInstance
        // Row taps lead to joining or to a profile, notify taps to a topic subscription; both
        // reach getPermissionResult, told apart by isNotifyRequest.
        channelListAdapter =
            LiveAstrologersListAdapter(liveItems, activityInstance, object : LiveAstrologersListAdapter.OnItemClickListener {
                override fun onClick(
                    pos: Int?,
                    name: String?,
                    profilePic: Int?,
                    status: String?,
                    cname: String?
                ) {
                    isNotifyRequest = false
                    // An open chat, or a pending count equal to the FORBIDDEN status code, blocks
                    // every row action with the banned message.
                    if (Constants.isChatOpen || (AppController.pendingCount == StatusCode.FORBIDDEN.value))
                        CustomMessageAlertDialog(activityInstance).showMessageDialog(
                            "",
                            resources.getString(R.string.msg_for_banned_ip)
                        )
                    else {
                        if (!activityInstance.isNetworkAvailable()) {
                            showTitledMessageDialog(
                                activityInstance,
                                getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc)
                            )
                        } else {
                            // Stored before the permission flow so getPermissionResult can find
                            // the row once the permissions are settled.
                            selectedPosition = pos
                            // A row counts as live only when cstatus equals
                            // AstroStatus.Live.status; a null or any other status opens the
                            // expert's profile instead.
                            if (liveItems[pos ?: 0].cstatus != null && liveItems[pos
                                    ?: 0].cstatus == AstroStatus.Live.status
                            ) {
                                // Only ZegoCloud streams can be joined; other platforms need an app update
                                if (Constants.liveStreamPlatform.toInt() != LiveStreamPlatform.ZegoCloud.value) {
                                    AppUpdateAlertDialogForLiveStreamPlatform(activityInstance).showUpdateDialog()
                                    return
                                }
                                // Camera and microphone are requested before joining; the join
                                // itself happens in getPermissionResult.
                                permissionUtils?.setPermissions(
                                    PermissionsListSealedClass.fromLabel("Camera_and_Audio").permissionList
                                )
                                permissionUtils?.permissionType =
                                    PermissionsListSealedClass.fromLabel("Camera_and_Audio").label
                                permissionUtils?.handlePermissionStatus()
                            } else {
                                val intent =
                                    Intent(activityInstance, PsyDetailActivity::class.java)
                                intent.putExtra("psy_id", liveItems[pos ?: 0].expid.toString())
                                intent.putExtra("NOTIFICATION_ACTION", 5)
                                startActivity(intent)
                            }
                        }
                    }
                }

                // Notify taps skip the banned and network checks and go straight to the permission
                // flow, marked as a notify request.
                override fun onNotifyClick(pos: Int?, item: LiveAstroScheduledItems) {
                    isNotifyRequest = true
                    notifyPosition = pos ?: 0
                    permissionUtils?.setPermissions(
                        PermissionsListSealedClass.fromLabel("Camera_and_Audio").permissionList
                    )
                    permissionUtils?.permissionType =
                        PermissionsListSealedClass.fromLabel("Camera_and_Audio").label
                    permissionUtils?.handlePermissionStatus()
                }
            })
        binding.rvLiveAstroList.adapter = channelListAdapter
        // These two observers follow the view's lifecycle, like the puja observer below. Calling
        // observe again with the same observer and owner is ignored by
        // LiveData.
        apiViewModel.liveAstroScheduledModelResponse.observe(viewLifecycleOwner, AstrologerObserver(this, 1))
        apiViewModel.agoraChannelListData.observe(viewLifecycleOwner, agoraChannelObserver)
        // The same observer class handles both responses, told apart by its second argument: 1 for
        // the session list, 2 for the puja configuration.
        apiViewModelMain.pujaConfigLiveData.observe(
            viewLifecycleOwner,
            AstrologerObserver(this, 2)
        )
        // The first page loads only when online; otherwise the no-internet view shows and the list
        // waits for a refresh.
        if (activityInstance.isNetworkAvailable()) {
            showNoInternet(false)
            loadLiveAstrologers()
        } else {
            showNoInternet(true)
        }
        binding.swipeRefreshLiveAstroList.setOnRefreshListener { refreshList() }
        // Pages on a downward scroll when the last row is visible and no request is running.
        binding.rvLiveAstroList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // In this vertical list dy > dx holds for a downward scroll, so scrolling back up
                // never triggers paging.
                if (!fetchInProgress && dy > dx) {
                    if (layoutManager.findLastVisibleItemPosition() == liveItems.size - 1) {
                        // The counter advances before the checks, whether or not a request
                        // follows. Example: with scheduledMaxPage 2 and poojaMaxPage 4, reaching
                        // the end loads scheduled page 2, then loadPoojaSessions runs with
                        // pageNumber 3 and then 4; with both at 1, the first end-of-list scroll
                        // moves pageNumber to 2 and loads nothing.
                        pageNumber++
                        if (pageNumber <= scheduledMaxPage) {
                            loadLiveAstrologers()    // Load scheduled sessions
                        } else if (pageNumber <= poojaMaxPage) {
                            loadPoojaSessions()      // Load pooja sessions
                        }
                    }
                }

            }
        })

        return view
    }

    /**
     * Acts only on request code 0, the code requestPermissions always sends, and lets
     * PermissionUtils re-check the statuses and show its dialog for the final result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            permissionUtils?.let {
                it.showPermissionDialog(it.checkPermissions(true).finalStatus)
            }
        }
    }

    /**
     * The requestCode argument is not used; 0 is sent instead, which onRequestPermissionsResult
     * checks for. Each permission is then recorded as requested in PermissionPreference.
     */
    override fun requestPermissions(permissionList: List<String>, requestCode: Int) {
        super.requestPermissions(permissionList.toTypedArray(), 0)

        val context: Context = requireActivity()
        val preference = PermissionPreference(context)
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException.
        for (permission in permissionList as ArrayList<String>) {
            preference.setPermissionRequested(permission)
        }
    }

    /**
     * Runs at the end of the permission flow; isNotifyRequest picks between subscribing to a
     * session's push topic and joining the selected session.
     */
    override fun getPermissionResult(permissionGranted: Boolean) {
        if (isNotifyRequest) {
            // Example: chnlid 812 gives the topic "tpc_session_812"; a null chnlid gives
            // "tpc_session_0".
            val topic =
                "tpc_session_" + (liveItems[notifyPosition].chnlid
                    ?: "0").toString()
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
            // The dialog only confirms the subscription; both buttons just close it.
            val customAlert = CustomOkayCancelAlertDialog(activityInstance, object :
                CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {

                }

                override fun cancel() {

                }
            })
            customAlert.setOkayText(getString(R.string.ok))
            customAlert.showDialog("", getString(R.string.notify_desc))
        } else {
            // Joining needs the adapter built and a real row selected; with the initial -1 nothing
            // happens.
            if (::channelListAdapter.isInitialized && selectedPosition != null && (selectedPosition ?: 0) > -1) {
                // Collects the live expert sessions, in current list order, for the sliding pager.
                val sendList = ArrayList<LiveAstroScheduledItems>()
                // The sliding pager's pages are experts' sessions (ZegoLiveSessionFragment), so
                // live pujas are not among them.
                for (i in liveItems) {
                    if (i.cstatus != null && i.cstatus == AstroStatus.Live.status && !i.isPujaSession) {
                        sendList.add(i)
                    }
                }
                val userId = accountViewModel?.user?.userId ?: 0
                // A puja opens JoinGroupPujaActivity with the details as JSON. With exactly one
                // live session the user joins it directly in JoinChannelActivity.
                if (liveItems[selectedPosition ?: 0].isPujaSession || sendList.size == 1) {
                    if (liveItems[selectedPosition ?: 0].isPujaSession) {
                        // The puja screen gets the row converted together with pujaConfig,
                        // serialized by Gson under "getScheduledPujaDetail".
                        val json = Gson().toJson(
                            UtilsKotlin.toPujaDetailsModel(
                                liveItems[selectedPosition ?: 0],
                                pujaConfig
                            )
                        )
                        startActivity(
                            Intent(
                                context, JoinGroupPujaActivity::class.java
                            ).putExtra("getScheduledPujaDetail", json)
                                .putExtra(Constants.isFromLiveSessionKey, true)
                        )
                    } else {
                        // The only live expert session starts JoinChannelActivity with the same
                        // extras the channel observer sends for a selected row.
                        startActivity(
                            Intent(
                                activityInstance, JoinChannelActivity::class.java
                            ).putExtra(
                                getString(R.string.audience_uid_agora), userId
                            ).putExtra(
                                getString(R.string.expert_uid_agora),
                                liveItems[selectedPosition ?: 0].expid ?: 0
                            ).putExtra(
                                getString(R.string.channelName),
                                liveItems[selectedPosition ?: 0].cname ?: ""
                            ).putExtra(
                                getString(R.string.channel_id),
                                liveItems[selectedPosition ?: 0].chnlid ?: 0
                            ).putExtra(
                                getString(R.string.expert_name_agora),
                                liveItems[selectedPosition ?: 0].expnme ?: ""
                            ).putExtra(
                                getString(R.string.expert_profile_pic_agora),
                                liveItems[selectedPosition ?: 0].expimg ?: ""
                            ).putExtra(
                                getString(R.string.schd_date),
                                UtilsKotlin.formatDateTime(liveItems[selectedPosition ?: 0].lschfrm)
                            ).putExtra(
                                getString(R.string.is_audio_enabled),
                                liveItems[selectedPosition ?: 0].isaud ?: true
                            ).putExtra(
                                getString(R.string.is_on_call_accept), false
                            ).putExtra(
                                getString(R.string.deep_link_url),
                                liveItems[selectedPosition ?: 0].deepLinkUrl ?: ""
                            )
                        )
                    }
                } else {
                    // The pager opens at the clicked session's place in sendList (live pujas,
                    // listed first, are not in it).
                    if (sendList.isNotEmpty()) {
                        // Example: liveItems [puja P, expert A, expert B, scheduled S] with row 2
                        // tapped gives sendList [A, B] and start index 1; a row missing from
                        // sendList makes indexOf return -1, which is raised to 0.
                        startActivity(
                            Intent(
                                requireContext(), JoinChannelSlidingActivity::class.java
                            ).putExtra(
                                Constants.liveSessionListKey, sendList
                            ).putExtra(
                                Constants.liveSessionPositionKey,
                                sendList.indexOf(liveItems[selectedPosition ?: 0]).coerceAtLeast(0)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Ends a load: clears the loading flags, spinner and dialog, chooses the empty or list view,
     * then reorders liveItems and redraws the adapter.
     */
    fun updateUi() {
        // updateUi does nothing once the fragment is detached, because the resources and dialog it
        // uses need an attached activity.
        if (activity == null || !isAdded) return
        isRefreshing = false
        fetchInProgress = false
        if (binding.swipeRefreshLiveAstroList.isRefreshing) binding.swipeRefreshLiveAstroList.isRefreshing = false
        if (activityInstance.dialog != null && activityInstance.dialog?.isShowing == true) {
            activityInstance.dialog?.dismiss()
        }
        // The empty check runs before reordering, which never changes the size.
        if (liveItems.isEmpty()) showNoLiveSessions(true) else showNoLiveSessions(false)

        // The lambda names its arguments in reverse, so compareValues(second, first) sorts
        // descending and live rows (true) move ahead. sortWith is stable, so equal rows keep their
        // order.
        if (liveItems.size > 1) liveItems.sortWith { item2, item1 ->
            compareValues(
                item1.cstatus != null && item1.cstatus == AstroStatus.Live.status,
                item2.cstatus != null && item2.cstatus == AstroStatus.Live.status
            )
        }
        // A second stable descending sort moves pujas to the front, keeping live before not live
        // within each group. Example: [S not live, P live puja, E live, Q not-live puja] becomes
        // [P, E, S, Q] after the first sort and [P, Q, E, S] after this one.
        if (liveItems.size > 1) liveItems.sortWith { item2, item1 ->
            compareValues(item1.isPujaSession, item2.isPujaSession)
        }
        // Each row without Live status is pulled out and re-appended sorted by lschfrm ascending;
        // continuing the example, Q and S are removed and put back by time, so with Q earlier the
        // list ends [P, E, Q, S].
        val sendList = ArrayList<LiveAstroScheduledItems>()
        for (f in liveItems) {
            if (f.cstatus == null || f.cstatus != AstroStatus.Live.status) {
                sendList.add(f)
            }
        }
        liveItems.removeAll(sendList)
        liveItems.addAll(sendList.sortedWith(compareBy { it.lschfrm }))
        // Adapter errors are printed and swallowed, so a failed redraw does not end the load with
        // a crash.
        try {
            channelListAdapter.notifyDataSetChanged()
            channelListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
