/*
 * Shows the signed-in user's live session history as a paged, pull-to-refresh list, with separate
 * empty and offline states. onViewCreated wires the swipe and scroll listeners, builds the adapter
 * and asks ApiViewModel for page 1; onActivityCreated then attaches liveSessionHistoryObserver,
 * which replaces the rows on page 1 and appends them on later pages. The fields page,
 * lastLoadedPage, isLoadingMore, reachedEnd and items are paging state shared by the listeners,
 * loadLiveSessions and the observer. apiViewModel is assigned only when MainActivity holds user
 * info, so loading and observing depend on that branch.
 */
package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.FragmentLiveSessionBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.response.LiveSessionHistoryResult
import com.valmedor.model.response.LiveSessionItems
import com.valmedor.rest.receivers.ConnectivityReceiver
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LiveHistoryAdapterNew
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showToast

class LiveSessionFragment : Fragment(), OnItemClick<LiveSessionItems>, ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var binding: FragmentLiveSessionBinding
    lateinit var activityInstance: MainActivity
    lateinit var apiViewModel: ApiViewModel
    var sharedPrefUtil: SharedPrefUtil? = null
    var adapter: LiveHistoryAdapterNew? = null
    /**
     * The last page whose rows were applied; a null response copies it back into page, so after
     * page 2 loads and a page 3 request fails, the next scroll asks for page 3 again.
     */
    var lastLoadedPage = 0
    /**
     * Page number sent with the next request, starting at 1 and reset to 1 on pull-to-refresh.
     */
    var page = 1
    private val pageSize = 10
    /**
     * Keeps the scroll listener from starting another request until the observer handles a
     * response and clears it.
     */
    var isLoadingMore = false
    /**
     * Set once a page comes back empty; it stops scroll paging until pull-to-refresh clears it.
     */
    var reachedEnd = false
    /**
     * Rows in adapter order; its size tells the scroll listener where the list ends and tells the
     * observer whether to show the empty state.
     */
    var items = ArrayList<LiveSessionItems>()
    var showReviewWithSurvey = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = 1
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activityInstance = getActivity() as MainActivity
        sharedPrefUtil = SharedPrefUtil(activityInstance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_live_session, container, false)
        binding = FragmentLiveSessionBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without user info the method returns early, so apiViewModel stays uninitialized, which
        // onActivityCreated checks before observing.
        if (activityInstance.userInfo == null) {
            showNoSessionsState()
            return
        }
        items = ArrayList()
        showReviewWithSurvey = sharedPrefUtil?.getGenericBoolean("show_review_with_survey") ?: true
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = activityInstance
        val userInfo = activityInstance.userInfo
        if (userInfo != null) {
            apiViewModel.userId = userInfo.user.userId
        }
        apiViewModel.context = activityInstance
        try {
            // Resetting page and reachedEnd makes the next response take the page 1 branch, which
            // replaces every row.
            binding.liveHistorySwipe.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                page = 1
                reachedEnd = false
                loadLiveSessions()
            })
            binding!!.liveHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                    val layoutManager = recyclerView.layoutManager as NpaLinearLayoutManager?
                    // Request the next page when scrolling down reaches the last loaded item
                    if (!isLoadingMore && dY > dX) {
                        // With 10 rows loaded, position 9 becoming visible requests page 2.
                        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == items.size - 1 && !reachedEnd) {
                            page++
                            loadLiveSessions()
                            isLoadingMore = true
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = LiveHistoryAdapterNew(activityInstance, this, items, ReviewListener(this))
        binding.liveHistory.setAdapter(adapter)
        binding!!.liveHistory.setLayoutManager(NpaLinearLayoutManager(RecyclerView.VERTICAL))
        // When offline, no request is made and, because onActivityCreated checks the same
        // condition, no observer is attached.
        if (isNetworkAvailable(activityInstance)) {
            loadLiveSessions()
        } else {
            binding.noRecordsLayout.noRecordsLayout?.setVisibility(View.VISIBLE)
            binding.noRecordsLayout.noRecordsImg?.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordsLayout.noRecordsTitle?.setText(getString(R.string.no_internet_title))
            binding.noRecordsLayout.noRecordsDescription?.setText(getString(R.string.no_internet_desc))
            binding.liveHistorySwipe.setVisibility(View.GONE)
        }
    }

    /**
     * The empty state's button opens LiveAstrologersFrag through MainActivity.OpenFragment.
     */
    private fun showNoSessionsState() {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_session_found)
        binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.nothing_found_here)
        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_live_desc)
        binding.noRecordsLayout.favAddPsy.text = getString(R.string.joinLiveSessions)
        binding.noRecordsLayout.favAddPsy.setOnClickListener(View.OnClickListener { activityInstance.OpenFragment(LiveAstrologersFrag::class.java.name, Bundle(), R.layout.fragment_micro_livechat) })
    }

    /**
     * Runs after onViewCreated, which assigns apiViewModel when a user is signed in. The observer
     * follows the view's lifecycle and is registered only if online at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isNetworkAvailable(activityInstance) && ::apiViewModel.isInitialized) {
            apiViewModel!!.liveSessionHistoryLiveData.observe(viewLifecycleOwner, liveSessionHistoryObserver)
        }
    }

    /**
     * Every response, empty or not, stops the refresh spinner and dismisses the activity's loading
     * dialog first; that dialog must be non-null here.
     */
    private val liveSessionHistoryObserver = Observer<Any?> { value ->
        binding!!.liveHistorySwipe.isRefreshing = false
        if (activityInstance.dialog!!.isShowing) activityInstance.dialog!!.dismiss()
        val data = value as? LiveSessionHistoryResult
        if (data == null) {
            // A null response shows the empty state only while nothing has been loaded yet.
            if (items.size == 0) showNoSessionsState()
            // Rolls page back so the failed page is requested again on the next scroll.
            page = lastLoadedPage
            isLoadingMore = false
            return@Observer
        }
        val liveSessionItemsList = data.liveSessionlist?.items
        // Once the end is reached, a later response only hides the empty layout and adds no rows.
        if (reachedEnd) {
            binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
        } else if (liveSessionItemsList == null || liveSessionItemsList.size == 0) {
            reachedEnd = true
            if (items.size == 0) {
                binding!!.liveHistorySwipe.visibility = View.GONE
                binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                binding.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
                binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_session_found)
                binding.noRecordsLayout.noRecordsTitle.setText(getString(R.string.nothing_found_here))
                binding.noRecordsLayout.noRecordsDescription.setText(getString(R.string.no_live_desc))
                binding.noRecordsLayout.favAddPsy.setText(getString(R.string.joinLiveSessions))
                binding.noRecordsLayout.favAddPsy.setOnClickListener(View.OnClickListener { activityInstance.OpenFragment(LiveAstrologersFrag::class.java.name, Bundle(), R.layout.fragment_micro_livechat) })
            } else {
                activityInstance.showToast(getString(R.string.no_live_session_found))
            }
        } else {
            // Page 1 copies the response into a new list and replaces the adapter's rows; later
            // pages append, so a second page of 10 rows brings items to 20.
            if (page == 1) {
                items = ArrayList(liveSessionItemsList)
                adapter!!.updateUserListItems(items, true)
                lastLoadedPage = page
            } else if (page >= 2) {
                items.addAll(liveSessionItemsList)
                adapter!!.updateUserListItems(items, false)
                lastLoadedPage = page
            }
        }
        // Cleared for every non-null response so scrolling can request again.
        isLoadingMore = false
    }

    /**
     * Closes the review panel, its progress view and the loading dialog; a non-null reply shows a
     * non-cancelable confirmation with only the okay button, while null shows a failure toast.
     */
    val postReviewObserver = Observer<Any?> { data ->
        activityInstance.adjustInsets()
        binding.liveReviewSession.setVisibility(View.GONE)
        binding.liveReviewProgress.setVisibility(View.GONE)
        if (activityInstance.dialog != null && activityInstance.dialog!!.isShowing) activityInstance.dialog!!.dismiss()
        if (data != null) {
            // A history page in the reply replaces the rows shown; the field items keeps its rows.
            val items = (data as? LiveSessionHistoryResult)?.liveSessionlist?.items
            if (items != null && items.size > 0) {
                adapter!!.updateUserListItems(items, false)
            }
            val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(activityInstance, LiveSessionPostReviewAlertListener(this))
            customOkayCancelAlertDialog.setOkayText("Okay")
            customOkayCancelAlertDialog.setCancelText("Cancel")
            customOkayCancelAlertDialog.hideCancelButton = true
            customOkayCancelAlertDialog.cancelAble = false
            customOkayCancelAlertDialog.showDialog("Review Submitted", "Thank you for submitting your review.")
        } else {
            activityInstance.showToast("Unable to submit.")
        }
    }

    override fun onItemClick(item: LiveSessionItems?) {}
    override fun onConnectivityChanged() {}
    /**
     * Shows the activity's blocking dialog unless the swipe spinner is already showing, then
     * requests the current page; the result arrives through liveSessionHistoryLiveData.
     * LiveSessionHistoryProceed.onCall also calls this.
     */
    fun loadLiveSessions() {
        if (!binding.liveHistorySwipe.isRefreshing) activityInstance.dialog!!.show()
        apiViewModel.liveSessionHistoryApi(page, pageSize)
    }

}
