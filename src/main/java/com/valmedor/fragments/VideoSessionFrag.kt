/*
 * Shows the signed-in user's video session history as a paged list and reacts to the view model's
 * history, hide-feature and review results. onViewCreated builds the view model, the adapter over
 * sessionList, the refresh and scroll listeners and the history observer, then loads page 1.
 * Without userInfo it only shows the empty state and creates no view model. loadSessionHistory
 * sends pageNumber and pageSize to the view model, and sessionHistoryObserver appends the returned
 * items into the same sessionList the adapter holds. pageNumber, isLoading and noMoreData are
 * shared by the scroll listener, refreshListener and the observers. An Unauthorized status hands
 * over to a token refresh whose SessionTokenProceed reloads the current page.
 */
package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.FragmentVideoSessionBinding
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.VideoCallHistoryItems
import com.valmedor.model.response.VideoCallHistoryResponseModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.VideoCallHistoryAdapter
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable

class VideoSessionFrag : Fragment() {
    /**
     * Set in onCreate by casting the host activity, so the fragment works only inside
     * MainActivity; any other host throws there.
     */
    lateinit var activityInstance: MainActivity
    lateinit var adapter: VideoCallHistoryAdapter
    /**
     * Stays null when there is no userInfo. Every use in this file goes through ?., so requests
     * and observer registration are skipped in that case.
     */
    var viewModel: ApiViewModel? = null
    lateinit var binding: FragmentVideoSessionBinding
    /**
     * The 1-based number of the page last requested. The scroll listener increments it before
     * loading, and refreshListener resets it to 1.
     */
    var pageNumber = 1
    private val pageSize = 10
    /**
     * Stops the scroll listener from starting another request. The history observer clears it
     * after handling a non-Unauthorized response or when an exception is thrown.
     */
    private var isLoading = false
    /**
     * Set only when page 1 arrives, from its totalPages. Once it is true, the scroll listener asks
     * for no more pages until a refresh resets it.
     */
    var noMoreData = false
    /**
     * The adapter receives this same list instance, so the list is changed in place and followed
     * by notifyDataSetChanged. refreshListener clears it without notifying the adapter.
     */
    var sessionList = ArrayList<VideoCallHistoryItems>()
    val logTag = VideoSessionFrag::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageNumber = 1
        this.activityInstance = activity as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_session, container, false)
        binding = FragmentVideoSessionBinding.bind(rootView)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without userInfo only the empty state is shown, and no request is sent.
        if (activityInstance.userInfo == null) {
            showEmptyState()
        } else {
            // A fresh list is created before the adapter is built so that both share this
            // instance; reassigning sessionList later would leave the adapter on the old list.
            sessionList = ArrayList()
            pageNumber = 1
            activityInstance = activity as MainActivity
            // The view model is scoped to this fragment, so it lives as long as the fragment does.
            viewModel = ViewModelProvider(this)[ApiViewModel::class.java]
            viewModel?.context = activityInstance

            adapter = VideoCallHistoryAdapter(activityInstance, sessionList, this, this)
            binding.rvSessionHistory.adapter = adapter
            val mLayoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
            binding.rvSessionHistory.layoutManager = mLayoutManager
            try {
                binding.swipeRefreshLiveAstroList.setOnRefreshListener(refreshListener)

                binding.rvSessionHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager as NpaLinearLayoutManager?
                        // Request the next page once the last loaded item comes into view
                        if (!isLoading) {
                            // Only scrolls where dy is larger than dx pass. For example, dy 12
                            // with dx 0 passes, but scrolling up with dy -12 and dx 0 does not.
                            if (dy > dx) {
                                // Loads when the last visible position is the last item. For
                                // example, with 10 items, visible index 9 triggers page 2.
                                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == sessionList.size - 1) {
                                    if (!noMoreData) {
                                        // The page number is advanced before the call so the
                                        // request asks for the next page. isLoading is set right
                                        // after to block repeated triggers.
                                        pageNumber++
                                        loadSessionHistory()
                                        isLoading = true
                                    }
                                }
                            }
                        }
                    }
                })

                // Because it is observed with viewLifecycleOwner, the observer is dropped when the
                // view is destroyed and added again on the next onViewCreated.
                viewModel?.videoCallHistoryLiveData?.observe(viewLifecycleOwner, sessionHistoryObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadSessionHistory()
        }
    }


    /**
     * When online, it shows the progress dialog unless the swipe spinner is already visible, then
     * asks for pageNumber with pageSize 10. When offline, it swaps the list for the no-internet
     * view and sends no request.
     */
    fun loadSessionHistory() {
        if (activityInstance.isNetworkAvailable()) {
            if (!binding.swipeRefreshLiveAstroList.isRefreshing) {
                activityInstance.dialog.showProgress()
            }
            viewModel?.getVideoCallHistoryResponse(pageNumber, pageSize)
        } else {
            binding.noRecordView.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordView.favAddPsy.visibility = View.GONE
            binding.noRecordView.noRecordsDescription.text = getString(R.string.no_internet_title)
            binding.noRecordView.noRecordsTitle.text = getString(R.string.no_internet_desc)
            binding.noRecordView.noRecordsLayout.visibility = View.VISIBLE
            binding.rvSessionHistory.visibility = View.GONE
        }
    }

    /**
     * Hides the whole swipe layout, list included, and shows the no-session message with its
     * button. Tapping the button only makes the swipe layout visible again; it starts no request.
     */
    fun showEmptyState() {
        binding.noRecordView.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordView.noRecordsImg.setImageResource(R.drawable.ic_no_session_found)
        binding.noRecordView.noRecordsDescription.text = activityInstance.resources.getString(R.string.no_session_yet)
        binding.noRecordView.noRecordsTitle.text = activityInstance.resources.getString(R.string.no_session_desc)
        binding.noRecordView.favAddPsy.text = activityInstance.resources.getString(R.string.start_session_now)
        binding.swipeRefreshLiveAstroList.visibility = View.GONE
        binding.noRecordView.favAddPsy.visibility = View.VISIBLE
        binding.noRecordView.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordView.favAddPsy.setOnClickListener { v: View? ->
            binding.swipeRefreshLiveAstroList.visibility = View.VISIBLE
        }
    }

    /**
     * Resets paging so the next response is handled as page 1, which also recomputes noMoreData.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            sessionList.clear()
            pageNumber = 1
            noMoreData = false
            isLoading = false
            loadSessionHistory()
        }
    }

    val sessionHistoryObserver: Observer<Any?> = object : Observer<Any?> {
        override fun onChanged(data: Any?) {
            var noRecord: Boolean
            try {
                binding.swipeRefreshLiveAstroList.isRefreshing = false
                if (activityInstance.dialog.isShowing) {
                    activityInstance.dialog.dismiss()
                }
                // pendingCount is read as the status of the last call. Unauthorized starts a
                // refresh and leaves the list and isLoading as they are.
                val apiStatusCode = AppController.pendingCount
                if (apiStatusCode == StatusCode.Unauthorized.value) {
                    SessionAccessTokenStatus(activityInstance).refreshToken(SessionTokenProceed(this@VideoSessionFrag))
                } else {
                    // The response model is used as is; anything else is turned back into text and
                    // parsed by Gson. Text that is not valid JSON throws, and the catch below ends
                    // the callback.
                    val sessionHistoryItem = data as? VideoCallHistoryResponseModel
                        ?: Gson().fromJson(data.toString(), VideoCallHistoryResponseModel::class.java)
                    // noRecord is true for a null response, a missing sessionList or an empty
                    // items list.
                    noRecord = sessionHistoryItem == null || sessionHistoryItem.sessionList == null || sessionHistoryItem.sessionList?.items?.isEmpty() == true
                    isLoading = false
                    if (pageNumber == 1) {
                        sessionList.clear()
                        // Elvis binds tighter than <=, so this reads as (totalPages ?: 0) <=
                        // pageNumber. For example, 3 pages gives false, while 1 page or a missing
                        // count gives true.
                        noMoreData = sessionHistoryItem?.sessionList?.totalPages ?: 0 <= pageNumber
                    }
                    // An empty page after earlier pages keeps the current list. Only an empty list
                    // with no new records shows the empty state.
                    if (sessionList.isEmpty() && noRecord) {
                        showEmptyState()
                        return
                    }
                    binding.swipeRefreshLiveAstroList.visibility = View.VISIBLE
                    binding.noRecordView.noRecordsLayout.visibility = View.GONE
                    binding.noRecordView.favAddPsy.visibility = View.GONE
                    if (sessionHistoryItem != null && sessionHistoryItem.sessionList != null && !sessionHistoryItem.sessionList!!.items.isEmpty()) {
                        sessionList.addAll(sessionHistoryItem.sessionList!!.items)
                        adapter.notifyDataSetChanged()
                        AppController.getInstance().getLogger().writeDebugLog(logTag, sessionList.toString())
                    }
                }
            } catch (e: Exception) {
                e.message
                // Any exception, a failed Gson parse included, clears isLoading so scrolling can
                // try again. If nothing is listed, the empty state is shown.
                isLoading = false
                if (sessionList.isEmpty()) {
                    showEmptyState()
                }
            }
        }
    }

    /**
     * Reacts to hideFeatureResult. Unauthorized starts a token refresh whose continuation reloads
     * the history rather than repeating the hide; any other result only shows a toast, and the
     * list is not changed here.
     */
    val statusObserver: Observer<Any?> = object : Observer<Any?> {
        override fun onChanged(data: Any?) {
            try {
                if (activityInstance.dialog.isShowing) {
                    activityInstance.dialog.dismiss()
                }
                val apiStatusCode = AppController.pendingCount
                if (apiStatusCode == StatusCode.Unauthorized.value) {
                    SessionAccessTokenStatus(activityInstance).refreshToken(SessionTokenProceed(this@VideoSessionFrag))
                } else {
                    Toast.makeText(activityInstance, activityInstance.resources.getString(R.string.session_status_updated), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This observer is bound to the fragment's lifecycle, so it is removed when the fragment is
     * destroyed. It
     * is registered only if the device is online at this moment and viewModel was created in
     * onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activityInstance.isNetworkAvailable()) {
            viewModel?.hideFeatureResult?.observe(this, statusObserver)
        }
    }

    /**
     * Shows a single-button confirmation after a review, and its okay goes through
     * SubmitReviewAlertListener back to MainActivity. Unauthorized starts a token refresh instead.
     */
    val submitReviewObserver: Observer<Any?> = object : Observer<Any?> {
        override fun onChanged(data: Any?) {
            try {
                if (activityInstance.dialog.isShowing) {
                    activityInstance.dialog.dismiss()
                }
                val apiStatusCode = AppController.pendingCount
                if (apiStatusCode == StatusCode.Unauthorized.value) {
                    SessionAccessTokenStatus(activityInstance).refreshToken(SessionTokenProceed(this@VideoSessionFrag))
                } else {
                    val alertDialog = CustomOkayCancelAlertDialog(activityInstance, SubmitReviewAlertListener(this@VideoSessionFrag))
                    alertDialog.hideCancelButton = true
                    alertDialog.setOkayText(activityInstance.resources.getString(R.string.done))
                    alertDialog.showDialog(
                        activityInstance.resources.getString(R.string.review_added),
                        activityInstance.resources.getString(R.string.app_reviewed)
                    )
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

}
