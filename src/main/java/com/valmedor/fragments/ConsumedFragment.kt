/*
 * Shows a paged list of consumed deals for the user held by MyDealsActivity. onViewCreated wires
 * the adapter, scroll listener and swipe refresh, then calls loadDeals, which asks ApiViewModel
 * for one page and sends the LiveData result to consumedDealObserver. The observer fills or
 * replaces deals, shows the empty state, or, on an unauthorized status, runs a token check that
 * either retries or logs out. page, totalPages, isLoading and deals are public because
 * ConsumedScrollListener reads and changes them to fetch the next page. apiViewModel is only set
 * when userInfo is present, so loadDeals must only run after that branch.
 */
package com.valmedor.fragments

import ads.callbacks.ListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.activities.MainActivity
import com.valmedor.activities.newdesign.MyDealsActivity
import com.valmedor.adapter.ConsumedDealAdapter
import com.valmedor.databinding.FragmentConsumedBinding
import com.valmedor.model.enums.ChargeType
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.AppController
import com.valmedor.model.ConsumeItem
import com.valmedor.model.ConsumedDealResult
import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConsumedFragment : Fragment() {

    private lateinit var binding: FragmentConsumedBinding

    /**
     * Set true by the scroll listener after it asks for a page, and cleared by the observer, so
     * only one next-page request runs at a time.
     */
    var isLoading = false
    lateinit var dealsAdapter: ConsumedDealAdapter
    private lateinit var apiViewModel: ApiViewModel
    private val tag: String? = ConsumedFragment::class.simpleName
    /**
     * One-based page to request next; it is overwritten with the page the server reports on a
     * non-empty result.
     */
    var page = 1
    private val pageSize = 10
    /**
     * Taken from the last non-empty response; the scroll listener stops paging once page reaches
     * it.
     */
    var totalPages = 1
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    val deals = ArrayList<ConsumeItem>()
    private lateinit var dealsActivity: MyDealsActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be MyDealsActivity, since its userInfo and dialog are used later; any
        // other host makes this cast throw.
        dealsActivity = activity as MyDealsActivity
        SharedPrefUtil(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_consumed, container, false)
        binding = FragmentConsumedBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without userInfo, apiViewModel stays uninitialized and nothing is loaded, so only the
        // empty state is shown.
        if (dealsActivity.userInfo == null) {
            showEmptyState()
        } else {
            // Scoped to the activity, so the same ViewModel and its usedDealResult are shared with
            // anything else in MyDealsActivity.
            apiViewModel = ViewModelProvider(requireActivity())[ApiViewModel::class.java]
            apiViewModel.context = requireActivity()
            dealsActivity.userInfo?.let { data ->

                apiViewModel.userId = data.user.userId
            }
            dealsAdapter = ConsumedDealAdapter(
                requireContext(),
                deals,
                DealsNavigationListener(this@ConsumedFragment)
            )
            binding.dealsRecycler.adapter = dealsAdapter
            // Must stay an NpaLinearLayoutManager, because ConsumedScrollListener casts the layout
            // manager to that type.
            binding.dealsRecycler.layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
            binding.swipeRefresh.setOnRefreshListener(ListenerAdapter(this@ConsumedFragment, 7))


            binding.dealsRecycler.addOnScrollListener(
                ConsumedScrollListener(
                    this@ConsumedFragment
                )
            )

            if (requireContext().isNetworkAvailable()) {

                loadDeals()

            } else {
                binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
                binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
                binding.dealsRecycler.isVisible = false
            }
        }
    }

    /**
     * Hides the list and shows the no-deals image and texts; the favAddPsy button is hidden even
     * though its text is set.
     */
    private fun showEmptyState() {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_deal)
        binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.nothing_found_here)
        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_deals_consumed_desc)
        binding.noRecordsLayout.favAddPsy.visibility = View.GONE
        binding.noRecordsLayout.favAddPsy.text = getString(R.string.joinLiveSessions)
        binding.dealsRecycler.isVisible = false

    }

    /**
     * Fetches page number page with pageSize items. It is called from onViewCreated, from the
     * scroll listener after it raises page, and from the token retry.
     */
    fun loadDeals() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the blocking
        // dialog is only shown for other loads; the observer dismisses it in every case.
        if (!binding.swipeRefresh.isRefreshing) {
            dealsActivity.dialog.show()
        }
        // The three values go in the order of the used-deals request: charge type, page, size.
        apiViewModel.getUsedDealResponse(ChargeType.None.value, page, pageSize)
        try {
            if (apiViewModel.usedDealResult.hasObservers()) {
                System.out.println("value====" + apiViewModel.usedDealResult.value)
            }
        } catch (e: Exception) {
        }
        // LiveData ignores a repeat registration of the same observer with the same owner, so
        // repeated calls keep a single observer.
        apiViewModel.usedDealResult.observe(this, consumedDealObserver)
    }

    // The value is the page of consumed deals, or null on failure; the server's status code is
    // in AppController.pendingCount.
    private val consumedDealObserver: Observer<Any?> = Observer { response ->
        dealsActivity.dialog.dismiss()
        // An unauthorized status takes this branch even with a null response, so a 401 leads to
        // the token check rather than the error toast.
        if (response != null || AppController.pendingCount == StatusCode.Unauthorized.value) {
            if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                // onCall reruns loadDeals with the unchanged page; expired logs the user out
                // through MainActivity.logOut using the stored userId.
                ConsumedDealTokenStatus(
                    requireContext()
                ).checkTokenAndProceed(object :
                        AccessTokenStatus.Proceed {
                        override fun onCall() {
                            loadDeals()
                        }

                        override fun expired() {
                            val activity = requireActivity()
                            val userId = dealsActivity.userInfo?.user?.userId
                            MainActivity.logOut(userId, activity)
                        }
                    }
                )
            } else if (response is ConsumedDealResult) {
                binding.dealsRecycler.isVisible = true
                binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                run {
                    run {
                        // Only page 1 replaces the list; later pages append. For example, page 2
                        // of 5 with 10 items grows deals from 10 to 20.
                        if (response.items.size > 0) {
                            val dealsList: List<ConsumeItem> = response.items
                            if (page == 1) {
                                deals.clear()
                            }
                            totalPages = response.totalPages
                            page = response.page
                            deals.addAll(dealsList)
                            // Drops cached row views so every row is rebuilt after the whole-list
                            // change notification.
                            binding.dealsRecycler.recycledViewPool.clear()
                            dealsAdapter.notifyDataSetChanged()
                        } else if (page == 1) {
                            binding.swipeRefresh.isRefreshing = false
                            dealsAdapter.notifyDataSetChanged()
                            binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                            binding.noRecordsLayout.noRecordsTitle.text =
                                getString(R.string.nothing_found_here)
                            binding.dealsRecycler.isVisible = false
                        } else {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }
            } else {
                // A non-null result that is not a ConsumedDealResult is treated like an empty
                // result, but isLoading is not cleared here.
                if (page == 1) {
                    binding.swipeRefresh.isRefreshing = false
                    binding.dealsRecycler.adapter!!.notifyDataSetChanged()
                    binding.dealsRecycler.visibility = View.GONE
                    binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                    binding.noRecordsLayout.noRecordsTitle.text =
                        getString(R.string.nothing_found_here)
                } else {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        } else {
            // A null response shows a toast and leaves the list unchanged; paging and the refresh
            // spinner are released, and a failed next page is asked for again on the next scroll.
            binding.swipeRefresh.isRefreshing = false
            isLoading = false
            if (page > 1) page--
            Toast.makeText(
                requireContext(),
                getString(R.string.general_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
