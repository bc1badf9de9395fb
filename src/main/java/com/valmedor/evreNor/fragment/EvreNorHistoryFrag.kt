/*
 * Shows the user's paid question sessions as a paged list that can be refreshed by pulling down.
 * onViewCreated sets up the activity, view model, category-name list and adapter, then calls
 * loadSessions, which asks ApiViewModel for the current page. Results come back through
 * resultObserver, which onResume attaches to allPaidSessionsResult only when the network is up.
 * The scroll listener reads the paging state in page, isLoading, isLastPage and totalPages.
 * sessionList is the same object the adapter draws, so rows change only when it is cleared or
 * filled and the adapter is notified.
 */
package com.valmedor.evreNor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.FragmentPriveRaHistoryBinding
import com.valmedor.model.enums.OfferScreenType
import com.valmedor.evreNor.adapter.SessionAdapter
import com.valmedor.evreNor.model.EvreNorCategoryItemModel
import com.valmedor.evreNor.model.EvreNorCategoryQuestions
import com.valmedor.evreNor.model.EvreNorSessionItems
import app.chat.ActionClickListener
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import evrenor.listeners.SessionItemClickListener
import evrenor.observers.EvreNorHistoryObserver

class EvreNorHistoryFrag : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPriveRaHistoryBinding

    var viewModel: ApiViewModel? = null
    var sessionAdapter: SessionAdapter? = null
    /**
     * Set in onViewCreated, which must therefore run before onResume or loadSessions; the cast
     * throws if the host is not a MainActivity.
     */
    lateinit var activityInstance: MainActivity

    /**
     * While totalPages stays 0, the check page < totalPages is false, so scrolling never requests
     * page 2.
     */
    var totalPages = 0
    /**
     * Set to true when a load starts, so the scroll listener does not send a second request for
     * the same page.
     */
    var isLoading = false
    var isLastPage = false
    var prefUtil: SharedPrefUtil? = null
    var requestCount = 0
    /**
     * Handed to SessionAdapter by reference; change it only together with an adapter notify.
     */
    val sessionList: ArrayList<EvreNorSessionItems> = ArrayList()

    var categoryList = ArrayList<EvreNorCategoryQuestions>()
    /**
     * Holds one EvreNorCategoryItemModel per paid-consult category, built from its id, null and
     * its name, and passed to the adapter.
     */
    val questionList: ArrayList<EvreNorCategoryItemModel> = ArrayList()

    /**
     * Page number starting at 1, sent with pageSize 10 on each sessions request.
     */
    var page = 1
    val pageSize = 10

    /**
     * Each observer wraps this fragment with a mode number; resultObserver, mode 0, is the one
     * onResume attaches.
     */
    val resultObserver = EvreNorHistoryObserver(this, 0)
    val reviewObserver = EvreNorHistoryObserver(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reset for every new view, so coming back from the back stack starts again at page 1.
        page = 1
        val view = inflater.inflate(R.layout.fragment_prive_ra_history, container, false)
        binding = FragmentPriveRaHistoryBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (isNetworkAvailable(activityInstance)) {
            viewModel?.allPaidSessionsResult?.observe(this, resultObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's list outlives its view, so without this clear a recreated view would show
        // the old rows followed by page 1 again.
        sessionList.clear()

        activityInstance = activity as MainActivity
        prefUtil = SharedPrefUtil(activityInstance)
        categoryList = Utils.loadPaidConsultCategories(activityInstance) as ArrayList<EvreNorCategoryQuestions>
        viewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

        viewModel?.context = activityInstance

        categoryList.forEach { questionList.add(EvreNorCategoryItemModel(it.id, null, it.name)) }

        binding.swipeRefresh.setOnRefreshListener {
            // A refresh starts over at page 1. The list is emptied and the adapter notified before
            // the request so stale rows are not drawn, and isLoading blocks scroll paging in the
            // meantime.
            page = 1
            isLoading = true
            sessionList.clear()
            sessionAdapter?.notifyDataSetChanged()
            loadSessions()
        }

        binding.sessionHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                // Load the next page once the last item is reached while scrolling down
                if (!isLoading && dy > dx && layoutManager?.findLastVisibleItemPosition() == sessionList.size - 1) {
                    // Example: at page 2 of totalPages 3, page becomes 3 and that page loads; at
                    // page 3 the check 3 < 3 fails and paging stops.
                    if (!isLastPage && page < totalPages) {
                        page++
                        isLoading = true
                        loadSessions()
                    }
                }
            }
        })

        // The adapter receives the fragment itself so that row taps can call back into
        // onClickRatingChange.
        sessionAdapter = SessionAdapter(sessionList, activityInstance, questionList, this)
        binding.sessionHistoryList.adapter = sessionAdapter

        loadSessions()
    }

    fun loadSessions() {
        if (isNetworkAvailable(activityInstance)) {

            // A swipe refresh already shows its own spinner, so the activity dialog appears only
            // for the first load and for scroll paging.
            if (!binding.swipeRefresh.isRefreshing) {
                activityInstance.dialog.show()
            }
            viewModel?.getAllPaidQuestionSessionApiResponse(page, pageSize)
        } else {
            // When offline, the request is skipped and the no-internet layout replaces the list.
            showEmptyState(true)
        }
    }

    /**
     * Swaps the list for the no-records layout; swipeRefresh is hidden too, so pulling down cannot
     * retry from this state.
     */
    fun showEmptyState(isNoInternet: Boolean) {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
        if (isNoInternet) {
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            // The no-internet state shows no action button.
            binding.noRecordsLayout.favAddPsy.visibility = View.GONE
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
        } else {
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_session_found)
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_questions_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_questions_desc)

            // Only visibility depends on the PriveRa offer. The text and click handler are set in
            // either case.
            if (Constants.garlaNixOfferType == OfferScreenType.PriveRa.value.toLong())
                binding.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
            binding.noRecordsLayout.favAddPsy.text = getString(R.string.ask_a_question)
            binding.noRecordsLayout.favAddPsy.setOnClickListener(ActionClickListener(this, 3))
        }
    }

    /**
     * Called by SessionAdapter for a row's "view detail" (true) or rate (false) tap: the session's
     * chat history, or the rating dialog (SessionItemClickListener mode 1 or 0).
     */
    fun onClickRatingChange(position: Int, isViewDetail: Boolean) {
        // Taps that arrive before the adapter exists are ignored.
        val adapter = sessionAdapter ?: return
        // Builds the listener from the adapter and row position and clicks it at once, passing the
        // fragment's root view.
        SessionItemClickListener(adapter, position, if (isViewDetail) 1 else 0).onClick(view)
    }

    private fun askAQuestion() {
        // Leaves this screen by sending a back press through the activity's dispatcher.
        activityInstance.onBackPressedDispatcher.onBackPressed()
    }
}
