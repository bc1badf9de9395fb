/*
 * Shows a paged list of recommended pujas in a swipe-to-refresh RecyclerView, switching between
 * the list and a no-records layout. PagingData from the view model's LiveData goes into the
 * adapter. A coroutine tied to the view lifecycle watches the adapter's load states to stop the
 * spinner and choose which view is visible.
 */
package com.valmedor.recommendservicebyastro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.valmedor.databinding.FragmentPujaRecommendBinding
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PujaRecommendFrag : Hilt_PujaRecommendFrag() {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentPujaRecommendBinding
    private val tag = "PujaRecommendFrag"
    private lateinit var recommendedPujaAdapter: RecommendedPujaAdapter

    private val viewModel: RecommendedViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPujaRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Adapter
        recommendedPujaAdapter = RecommendedPujaAdapter(requireContext())
        binding.recommendListRv.adapter = recommendedPujaAdapter

        // We use loadStateFlow to handle empty state etc.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest skips stale states, and the scope ends with the view, so the binding
            // is not touched after destruction.
            recommendedPujaAdapter.loadStateFlow.collectLatest { loadState ->
                if (loadState.refresh !is LoadState.Loading) binding.refresh.isRefreshing = false
                // Any refresh state other than Loading clears the spinner; Loading leaves the
                // current views unchanged.
                when (val refreshState = loadState.refresh) {
                    is LoadState.Loading -> {
                    }
                    is LoadState.NotLoading -> {
                        // Check if we have items
                        if (recommendedPujaAdapter.itemCount <= 0) {
                            // A finished refresh with zero items counts as empty, so the
                            // no-records layout is shown.
                            updateEmptyState(false)
                        } else {
                            updateEmptyState(true)
                        }
                    }
                    is LoadState.Error -> {
                        // A failed load shows the same no-records layout, with no error message.
                        updateEmptyState(false)
                    }
                }
            }
        }

        // Observe ViewModel
        // The puja pages go to this tab's adapter, as the mall tab does with the gem pages.
        viewModel.recommendedPujaList.observe(viewLifecycleOwner) { pagingData ->
            recommendedPujaAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // The spinner started by the swipe is cleared by the load-state collector above.
        binding.refresh.setOnRefreshListener {
            // Refresh list
            recommendedPujaAdapter.refresh()
        }
    }


    companion object {
        /**
         * Declared as an extension in the companion so it can reach the binding and resources;
         * true shows the list, and false shows the no-records layout.
         */
        fun PujaRecommendFrag.updateEmptyState(hasItems: Boolean) {
            if (hasItems) {
                binding.pujaRecommendNoRecordLayout.noRecordsLayout.visibility = View.GONE
                binding.recommendListRv.visibility = View.VISIBLE
            } else {
                binding.pujaRecommendNoRecordLayout.noRecordsLayout.visibility = View.VISIBLE
                binding.recommendListRv.visibility = View.GONE
                // The empty layout is restyled on every call: no background, a puja image, a fixed
                // description and no title.
                binding.pujaRecommendNoRecordLayout.noRecordsLayout.background = null
                binding.pujaRecommendNoRecordLayout.noRecordsImg.setImageResource(R.drawable.ic_puja_not_found)
                binding.pujaRecommendNoRecordLayout.noRecordsDescription.text =
                    resources.getString(R.string.nothing_found_here)
                binding.pujaRecommendNoRecordLayout.noRecordsTitle.visibility = View.GONE
            }
        }
    }
}
