/*
 * Shows the logged-in user's call sessions as a paged list, with audio call history handled
 * alongside. For a logged-in user, onViewCreated resets the lists and paging, builds the
 * ApiViewModel, wires refresh, scroll paging and observers, and then either attaches
 * CallHistoryAdapterNew and fetches page 1 or shows an offline screen. Requests go through
 * AccessTokenStatus.checkTokenAndProceed with page and pageSize, and results come back to
 * CallSessionObserver instances on the view model's LiveData. The scroll listener, token callbacks
 * and dialog listeners in this package read and write the fragment's public fields directly.
 */
package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.FragmentCallSessionBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.response.AudioCallHistoryItems
import com.valmedor.model.response.CallReadingItem
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.receivers.ConnectivityReceiver
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.AudioCallHistoryProceed as AudioCallHistoryRequest
import com.valmedor.rest.viewModel.CallReadingProceed as CallReadingRequest
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallHistoryAdapterNew
import com.valmedor.util.Logger
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import ads.callbacks.ListenerAdapter
import app.callbacks.DispatchClickListener
import app.callbacks2.CallSessionObserver

class CallSessionFragment: Fragment(), OnItemClick<CallReadingItem>,
ConnectivityReceiver.ConnectivityReceiverListener {

    lateinit var refreshListener: ListenerAdapter
    lateinit var binding: FragmentCallSessionBinding
    /**
     * Set only in onViewCreated when a user is logged in; reading it before then throws
     * UninitializedPropertyAccessException, which is why onActivityCreated checks isInitialized.
     */
    lateinit var apiViewModel: ApiViewModel
    lateinit var activityInstance: MainActivity
    var prefs: SharedPrefUtil? = null
    val logTag = CallSessionFragment::class.simpleName
    /**
     * Set true by SessionScrollListener when it requests another page; while it is true, scrolling
     * starts no further fetch.
     */
    var loading = false
    /**
     * One-based page sent with each request; reset to 1 in onCreate and onViewCreated and advanced
     * by SessionScrollListener.
     */
    var page = 1
    val pageSize = 10
    var callHistory = ArrayList<AudioCallHistoryItems>()
    var callSessions = ArrayList<CallReadingItem>()
    var adapter: CallHistoryAdapterNew? = null
    /**
     * In audio mode SessionScrollListener pages audio history instead of readings and stops once
     * audioHistoryLoaded is true; both flags reset to false in onViewCreated.
     */
    var audioHistoryMode = false
    var audioHistoryLoaded = false
    var selectedPosition = 0
    var showReviewWithSurvey = true
    /** Rating last submitted from the rating dialog (RatingSubmitListener); above 3 allows the Play review. */
    var pageCount = 0
    /**
     * Each observer pairs the fragment with a distinct int; the reading, post-review and audio
     * ones are registered on callReadingResult, hideFeatureResult and audioCallHistory.
     */
    val callReadingObserver = CallSessionObserver(this, 0)
    val deleteObserver = CallSessionObserver(this, 1)
    val postReviewObserver = CallSessionObserver(this, 2)
    val getAudioHistoryObserver = CallSessionObserver(this, 3)

    /**
     * The fragment itself is the lifecycle owner here, so this registration lasts until the
     * fragment is destroyed; when offline, nothing is registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is only set up in onViewCreated when a user is logged in
        if(activityInstance.isNetworkAvailable() && ::apiViewModel.isInitialized){
            apiViewModel.callReadingResult.observe(this, callReadingObserver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = 1
        activityInstance = activity as MainActivity
        prefs = SharedPrefUtil(activityInstance)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_call_session, container, false)
        binding = FragmentCallSessionBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a user this returns early, leaving apiViewModel, refreshListener and adapter
        // unset.
        if(activityInstance.userInfo==null) {
            showEmptyState()
            return
        }
        prefs = SharedPrefUtil(activityInstance)
        // Fresh lists and paging each time the view is created, so the new adapter starts empty.
        callSessions = ArrayList()
        callHistory = ArrayList()
        page = 1
        audioHistoryMode = false
        audioHistoryLoaded = false
        // Scoped to the fragment, so a re-created view gets the same ApiViewModel, with activity,
        // context and userId set again.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = activityInstance
        apiViewModel.context = activityInstance
        activityInstance.userInfo?.let {
            apiViewModel.userId = it.user.userId
        }
        showReviewWithSurvey = prefs?.getGenericBoolean("show_review_with_survey") ?: true
        // A failure while wiring listeners is printed and swallowed, so the branch below still
        // runs.
        try {
            refreshListener = ListenerAdapter(this, 5)
            binding.swipeRefresh.setOnRefreshListener(refreshListener)
            binding.sessionList.addOnScrollListener(SessionScrollListener(this))
            apiViewModel.hideFeatureResult.observe(viewLifecycleOwner, postReviewObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if(activityInstance.isNetworkAvailable()){
            adapter = CallHistoryAdapterNew(activityInstance, callSessions, callHistory, SubmitReviewHandler(this), this)
            binding.sessionList.setAdapter(adapter)
            val layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
            binding.sessionList.setLayoutManager(layoutManager)
            fetchCallReading()
        } else {
            binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
            binding.swipeRefresh.visibility = View.GONE
        }
    }

    override fun onItemClick(value: CallReadingItem?) {
    }

    /**
     * Shows the loading dialog unless swipe refresh already shows progress, then sends a request
     * for the current page through the token check; if that throws, null is set on
     * callReadingResult on the calling thread.
     */
    fun fetchCallReading() {
        if(!binding.swipeRefresh.isRefreshing){
            activityInstance.dialog.show()
        }
        Logger.writeLog("CallSessionFragment", "Fetching call reading")
        try {
            AccessTokenStatus(activityInstance).checkTokenAndProceed(CallReadingRequest(apiViewModel, page, pageSize))
        } catch (e: Exception) {
            e.message
            apiViewModel.callReadingResult.setValue(null)
        }
    }

    /**
     * Also skips the dialog when it is already showing; LiveData ignores a repeat registration of
     * the same observer and owner, and a null set in the catch block still reaches the observer
     * when it registers.
     */
    fun fetchAudioHistory() {
        if(!binding.swipeRefresh.isRefreshing && !activityInstance.dialog.isShowing()){
            activityInstance.dialog.show()
        }
        try {
            AccessTokenStatus(activityInstance).checkTokenAndProceed(AudioCallHistoryRequest(apiViewModel, page, pageSize))
        } catch (e: Exception) {
            e.message
            apiViewModel.audioCallHistory.setValue(null)
        }
        apiViewModel.audioCallHistory.observe(this, getAudioHistoryObserver)
    }

    /**
     * The description and button stay visible only when COUNTRY_CODE is IN; with a null prefs the
     * string is "null", which hides them.
     */
    fun showEmptyState() {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_session_found)
        binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_chat_yet)
        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_call_error_desc)
        binding.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
        // Description and call button are only shown for India
        if(prefs?.getGenericString("COUNTRY_CODE").toString() != "IN"){
            binding.noRecordsLayout.noRecordsDescription.visibility = View.GONE
            binding.noRecordsLayout.favAddPsy.visibility = View.GONE
        }
        binding.noRecordsLayout.favAddPsy.text =  getString(R.string.no_call_btn_text)
        binding.noRecordsLayout.favAddPsy.setOnClickListener(DispatchClickListener(this, 9))
    }

    override fun onConnectivityChanged() {
    }
}
