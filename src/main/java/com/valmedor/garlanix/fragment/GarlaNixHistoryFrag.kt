/*
 * Shows the user's free-question sessions as a paged list with swipe refresh, an empty state, and
 * rating and chat actions for a row. onCreate takes the host MainActivity, onCreateView binds the
 * layout, and onViewCreated builds the view model, category items and adapter before calling
 * fetchHistory, which asks the view model for the current page. Results come back through
 * resultObserver, attached in onActivityCreated. ScrollPaginationListener shares page, totalPages,
 * isLoading, reachedEnd and sessions with this class and advances page when the last row shows.
 */
package com.valmedor.garlanix.fragment

import android.content.Intent
import com.valmedor.garlanix.activity.GarlaNixHistoryActivity

import ads.callbacks.ListenerAdapter
import app.consultation.click.SessionItemClickListener
import app.callbacks.DispatchClickListener
import app.garlanix.GarlaNixHistoryObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.FragmentPriveRaHistoryBinding
import com.valmedor.garlanix.adapter.SessionAdapter
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.garlanix.model.GarlaNixCategoryQuestions
import com.valmedor.model.enums.OfferScreenType
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable

class GarlaNixHistoryFrag : Fragment() {

    private val TAG = GarlaNixHistoryFrag::class.simpleName
    lateinit var binding: FragmentPriveRaHistoryBinding
    var viewModel: ApiViewModel? = null
    lateinit var adapter: SessionAdapter
    lateinit var activityInstance: MainActivity
    /**
     * Stays 0 until assigned, and while it is 0 the scroll listener's page < totalPages test lets
     * no further page load.
     */
    var totalPages: Int = 0
    var reachedEnd = false
    var isLoading = false
    lateinit var prefUtil: SharedPrefUtil
    var savedPosition = 0
    /**
     * The adapter holds this same list instance, so replacing the field after onViewCreated would
     * leave the adapter showing the old list.
     */
    var sessions = arrayListOf<com.valmedor.garlanix.model.SessionItems>()
    var categories = arrayListOf<GarlaNixCategoryQuestions>()
    var categoryItems = arrayListOf<GarlaNixCategoryItemModel>()
    /**
     * Starts at 1 and is raised only by the scroll listener, so with pageSize 10, page 3 asks for
     * rows 21 to 30.
     */
    var page = 1
    val pageSize = 10

    /**
     * On a network request, the loader is skipped while the swipe spinner already shows, so only
     * one progress indicator appears. Offline, the list is swapped for the no-internet state.
     */
    fun fetchHistory() {
        if (isNetworkAvailable(activityInstance)) {
            if (!binding.swipeRefresh.isRefreshing)
                activityInstance.dialog.showLoader()
            viewModel?.getAllFreeQuestionSessionApiResponse(page, pageSize)
        } else {
            showEmptyState(true)
        }
    }

    /**
     * Hides the whole swipe container and shows the shared no-records layout. The flag only picks
     * the art, the texts and whether the action button is hidden.
     */
    fun showEmptyState(isNoInternet: Boolean) {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
        if (isNoInternet) {
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordsLayout.favAddPsy.visibility = View.GONE
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
        } else {
            binding.noRecordsLayout.noRecordsImg.setImageResource(com.valmedor.tarot.card.reading.numerology.R.drawable.ic_no_session_found)
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_questions_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_questions_desc)
            // The button is made visible only for the GarlaNix offer type. Its text and click
            // listener are still set in every case.
            if (Constants.garlaNixOfferType == OfferScreenType.GarlaNix.value.toLong())
                binding.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
            binding.noRecordsLayout.favAddPsy.text =
                getString(R.string.get_free_consultation_now)
            binding.noRecordsLayout.favAddPsy.setOnClickListener(DispatchClickListener(this, 25))
        }
    }

    /**
     * Runs after onViewCreated, so viewModel is already created here. If the network is down now,
     * no observer is attached even after connectivity returns.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer uses the fragment as lifecycle owner and is attached only if the network is
        // available at this moment.
        if (isNetworkAvailable(activityInstance))
            viewModel?.allFreeSessionsResult?.observe(this, resultObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = 1
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        activityInstance = activity as MainActivity
        prefUtil = SharedPrefUtil(activityInstance) // Initialize SharedPrefUtil
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_prive_ra_history, container, false)
        // binding must be set here, before onViewCreated and fetchHistory touch it.
        binding = FragmentPriveRaHistoryBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessions = arrayListOf()
        categories = arrayListOf()
        categoryItems = arrayListOf()

        // Scoped to this fragment, so the view model is neither shared with the activity nor with
        // other fragments.
        viewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        viewModel?.activity = activityInstance
        categories = Utils.loadFreeConsultCategories(activityInstance) as ArrayList<GarlaNixCategoryQuestions>
        binding.swipeRefresh.setOnRefreshListener(
            ListenerAdapter(
                this,
                20
            )
        ) // Use ListenerAdapter for onRefresh
        binding.sessionHistoryList.addOnScrollListener(ScrollPaginationListener(this))

        // Each category becomes one item with its id and name, in the same order, with the middle
        // field left null.
        for (category in categories) {
            categoryItems.add(
                GarlaNixCategoryItemModel(
                    category.id,
                    null,
                    category.name
                )
            )
        }

        adapter = SessionAdapter(sessions, activityInstance, categoryItems, this)
        binding.sessionHistoryList.adapter = adapter

        // The first request uses the current page, which onCreate reset to 1.
        fetchHistory()
    }

    /**
     * Property initializers run at construction, before onCreate sets activityInstance or
     * onCreateView sets binding.
     */
    val resultObserver = GarlaNixHistoryObserver(this,0)

    val secondaryObserver = GarlaNixHistoryObserver(this,1)

    /** Rate tap on an unrated row: the rating dialog for that session (SessionItemClickListener mode 0). */
    fun showOption(index: Int) {
        // requireView throws if the fragment has no view at the moment of the call.
        SessionItemClickListener(adapter, index, 0).onClick(requireView())
    }

    /** Opens the free-consultation history screen for the session. */
    fun goToChat(sessionId: Int?) {
        startActivity(Intent(activityInstance, GarlaNixHistoryActivity::class.java).putExtra("sessionId", sessionId))
    }

}
