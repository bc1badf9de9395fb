/*
 * Shows the deals returned by the unused-deals request in a paged, swipe-to-refresh list.
 * onViewCreated sets up the shared ApiViewModel, the adapter over purchasedDeals and the scroll
 * listener, then loads page one or shows an offline message. loadPurchasedDeals requests a page
 * and registers purchasedDealObserver, which appends results, records maxPage and clears
 * isLoading. The scroll listener reads and advances page, maxPage and isLoading, and a refresh
 * resets them to page one.
 */
package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valmedor.activities.newdesign.MyDealsActivity
import com.valmedor.adapter.PurchasedDealAdapter
import com.valmedor.databinding.FragmentPurchaseBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.model.Items
import com.valmedor.model.PurchasedDealResult
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.BuildConfig
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showToast

class PurchaseFragment : Fragment() {

    private val TAG = PurchaseFragment::class.simpleName

    private lateinit var binding: FragmentPurchaseBinding
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Set in onCreate; supplies the progress dialog and userInfo, and PurchasedDealProceed reads
     * it as well.
     */
    lateinit var activityInstance: MyDealsActivity
    private var sharedPrefUtil: SharedPrefUtil? = null

    val purchasedDeals = ArrayList<Items>()
    lateinit var adapter: PurchasedDealAdapter

    /**
     * The scroll listener sets this before asking for a page and the observer clears it; while it
     * is true no further page is requested.
     */
    var isLoading = false
    /**
     * page is the next page to request; maxPage is totalPages from the latest non-empty result.
     * With totalPages 3, scrolling fetches pages 2 and 3, then page < maxPage fails and loading
     * stops.
     */
    var page = 1
    var maxPage = 1

    private val pageSize = 10
    private var cultureCode: Int? = 0

    fun loadPurchasedDeals() {
        try {
            // The blocking dialog is skipped during a pull-to-refresh, which has its own spinner;
            // the observer runs the same test before hiding it.
            if (!binding.swipeRefreshLayout.isRefreshing) {
                activityInstance.dialog.show()
            }
            // A null culture code falls back to 1. The three values go in the order of the
            // unused-deals request: culture, page, page size.
            apiViewModel.getUnusedDealResponse(
                cultureCode ?: 1,
                page,
                pageSize
            )

            if (apiViewModel.unusedDealResult.hasObservers()) {
                println("value====" + apiViewModel.unusedDealResult.value)
            }

            // LiveData ignores a repeated observe call with the same owner and observer, so
            // calling this once per page keeps a single registration.
            apiViewModel.unusedDealResult.observe(this, purchasedDealObserver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private val purchasedDealObserver: Observer<Any?> = Observer {
        when (it) {
            is PurchasedDealResult -> {
                // disable & hide swipe refresh layout
                binding.swipeRefreshLayout.isEnabled = false
                binding.swipeRefreshLayout.isRefreshing = false

                // reset the loading flag
                isLoading = false

                val liveDealAllData = it
                // An empty page keeps the old maxPage and hides the no-records view; if no rows
                // were loaded at all, the check below shows the empty state again.
                if (liveDealAllData.items.size > 0) {
                    val items = liveDealAllData.items
                    maxPage = liveDealAllData.totalPages

                    purchasedDeals.addAll(items)
                } else {
                    binding.noRecordsLayout.noRecordsLayout.visibility =
                        View.GONE
                }

                if (purchasedDeals.size > 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    showEmptyState()
                }
            }
            else -> {
                // A null result is a failed request; the message appears only in debug builds.
                if (BuildConfig.DEBUG) {
                    requireContext().showToast(getString(R.string.general_error))
                }

                // After a failed later page the rows already loaded stay visible; only an empty
                // list switches to the empty state.
                if (purchasedDeals.size < 1) {
                    showEmptyState()
                }
            }
        }

        if (!binding.swipeRefreshLayout.isRefreshing) {
            activityInstance.dialog.hide()
        }
        binding.swipeRefreshLayout.isRefreshing = false
        // Cleared after either branch, so the scroll listener can ask for another page even after
        // a failure.
        isLoading = false
    }

    private fun showEmptyState() {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_deal)
        binding.noRecordsLayout.noRecordsTitle.text =
            getString(R.string.nothing_found_here)

        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_deals_purchase_desc)
        binding.noRecordsLayout.favAddPsy.visibility = View.GONE
        binding.noRecordsLayout.favAddPsy.text = getString(R.string.joinLiveSessions)
        binding.recyclerView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be MyDealsActivity; any other activity makes this cast throw.
        activityInstance = activity as MyDealsActivity
        sharedPrefUtil = SharedPrefUtil(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_purchase, container, false)
        binding = FragmentPurchaseBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves apiViewModel and adapter unset, so loadPurchasedDeals must not run
        // in this case or the lateinit fields throw.
        if (activityInstance.userInfo == null) {
            showEmptyState()
            return
        }

        // get the culture code from shared preferences
        cultureCode = sharedPrefUtil?.getGenericInt("CULTURE_CODE")

        // read the user id from shared preferences
        AppPref.getIntPref(requireActivity(), "user_id")

        // get the instance of apiViewModel & hand it the activity
        apiViewModel = ViewModelProvider(requireActivity())[ApiViewModel::class.java]
        // Scoped to the activity, so every ViewModelProvider lookup on it gets this same instance;
        // context and user id are set before any request.
        apiViewModel.context = requireActivity()
        activityInstance.userInfo?.let { apiViewModel.userId = it.user.userId }

        // init adapter with custom listener
        adapter = PurchasedDealAdapter(
            requireContext(),
            purchasedDeals,
            DealsPurchasedAdapterListener(this)
        )

        // init recyclerView layout manager & set adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)

        // set the refresh listener to swipe refresh layout
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh starts over from page 1: the list is emptied and the adapter notified so
            // no stale rows remain, then swipe is re-enabled and the no-records view hidden before
            // reloading.
            page = 1
            purchasedDeals.clear()
            adapter.notifyDataSetChanged()
            binding.swipeRefreshLayout.isEnabled = true
            binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
            loadPurchasedDeals()
        }

        // set the scrollListener to recyclerView
        binding.recyclerView.addOnScrollListener(PurchaseFragmentScrollListener(this))
        // Without a connection nothing is requested; the list is hidden and the no-records view
        // shows an offline message.
        if (requireContext().isNetworkAvailable()) {
            loadPurchasedDeals()
        } else {
            binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordsLayout.noRecordsTitle.text =
                getString(R.string.no_internet_title)

            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
            binding.recyclerView.visibility = View.GONE
        }
    }
}
