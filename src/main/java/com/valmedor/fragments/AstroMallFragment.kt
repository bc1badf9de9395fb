package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.valmedor.activities.MainActivity
import com.valmedor.astromall.AstroMallAdapter
import com.valmedor.astromall.AstroMallHistoryViewModel
import com.valmedor.databinding.FragmentAstroMallBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AstroMallFragment : Hilt_AstroMallFragment() {

    lateinit var binding: FragmentAstroMallBinding

    // The adapter for the RecyclerView
    lateinit var astroMallAdapter: AstroMallAdapter

    // Reference to the MainActivity
    lateinit var activityInstance: MainActivity

    // ViewModel for loading paginated astro mall data
    private val viewModel by viewModels<AstroMallHistoryViewModel>()

    /**
     * Shows the RecyclerView when [state] is true, otherwise the empty records layout.
     */
    private fun updateEmptyState(state: Boolean) {
        if (state) {
            // Records exist: hide the empty layout and show the list
            binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
            binding.astroMallHistory.visibility = View.VISIBLE
        } else {
            // No records: show the empty layout and hide the list
            binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
            binding.astroMallHistory.visibility = View.GONE

            // Customize the "No records" UI
            binding.noRecordsLayout.noRecordsLayout.background = null
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.no_gems_found_icon)
            binding.noRecordsLayout.noRecordsDescription.text = resources.getString(R.string.nothing_found_here)
            binding.noRecordsLayout.noRecordsTitle.visibility = View.GONE
        }

        // Hide the loading indicator after data is loaded
        activityInstance.dialog.hide()
    }

    /**
     * Displays a "No Internet" layout when the device is offline.
     */
    fun showNoInternetState() {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_title)
        binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_desc)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the root view, so it is not added to container here.
        binding = FragmentAstroMallBinding.inflate(inflater, container, false)

        // Initialize the adapter
        astroMallAdapter = AstroMallAdapter(requireContext())
        binding.astroMallHistory.adapter = astroMallAdapter

        // Get reference to the main activity
        activityInstance = activity as MainActivity

        // Collect adapter load states to manage empty/loading/error states
        lifecycleScope.launch {
            // collectLatest drops handling of an older load state once a newer one arrives; only
            // the refresh state is acted on, so append and prepend loads leave the layouts
            // unchanged.
            astroMallAdapter.loadStateFlow.collectLatest { loadState ->
                when (loadState.refresh) {

                    // Case: Data successfully loaded
                    is LoadState.NotLoading -> {
                        // Item count is read only after refresh finishes, so an empty first page
                        // shows the empty layout rather than a blank list.
                        if (astroMallAdapter.itemCount <= 0) {
                            updateEmptyState(false) // No data
                        } else {
                            updateEmptyState(true)  // Data available
                        }
                    }

                    // Case: Loading in progress
                    is LoadState.Loading -> {
                        // The dialog is hidden only through updateEmptyState, after a NotLoading
                        // or Error refresh.
                        activityInstance.dialog.show()
                    }

                    // Case: Error occurred during loading
                    is LoadState.Error -> {
                        // A failed refresh takes the empty-layout path, which also hides the
                        // loading dialog shown on Loading.
                        updateEmptyState(false)
                    }
                }
            }
        }

        // Load data from ViewModel if internet is available
        if (requireContext().isNetworkAvailable()) {
            // Observing with viewLifecycleOwner stops delivery once this view is destroyed, so the
            // adapter never receives data for a dead view.
            viewModel.pagingLiveData.observe(viewLifecycleOwner) { pagingData ->
                astroMallAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        } else {
            // Show offline UI if no network connection
            showNoInternetState()
        }

        // Handle swipe-to-refresh action
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = false
        }

        return binding.root
    }
}
