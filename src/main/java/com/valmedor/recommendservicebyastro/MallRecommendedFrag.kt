/*
 * Shows a paged, pull-to-refresh list of recommended items, or a "nothing found" placeholder when
 * a refresh ends empty or fails. PagingData from the view model's LiveData goes into the adapter,
 * and the adapter's load-state flow drives the refresh spinner and the placeholder. The adapter
 * must exist before either observer is attached.
 */
package com.valmedor.recommendservicebyastro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState

import com.valmedor.databinding.FragmentMallRecommendedBinding
import com.valmedor.tarot.card.reading.numerology.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * This screen will only have the list of recommended puja to the user.
 * */
@AndroidEntryPoint
class MallRecommendedFrag : Hilt_MallRecommendedFrag() {

    /**
     * Created through viewModels(), so it is scoped to the fragment and outlives each view created
     * in onViewCreated.
     */
    private val viewModel: RecommendedViewModel by viewModels()
    lateinit var recommendedGemsAdapter: RecommendedGemsAdapter
    private lateinit var binding: FragmentMallRecommendedBinding

    /**
     * The empty branch also restyles the no-records layout on each call: it clears the background
     * and hides the title.
     */
    private fun updateEmptyState(hasItem: Boolean) {

        if (hasItem) {

            binding.pujaRecommendNoRecordLayout.noRecordsLayout.visibility = View.GONE
            binding.recommendListRv.visibility = View.VISIBLE

        } else {

            with(binding) {

                pujaRecommendNoRecordLayout.noRecordsLayout.visibility = View.VISIBLE

                recommendListRv.visibility = View.GONE

                pujaRecommendNoRecordLayout.noRecordsLayout.background = null
                pujaRecommendNoRecordLayout.noRecordsImg.setImageResource(
                    R.drawable.no_gems_found_icon
                )
                pujaRecommendNoRecordLayout.noRecordsDescription.text = resources.getString(
                    R.string.nothing_found_here
                )
                pujaRecommendNoRecordLayout.noRecordsTitle.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMallRecommendedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recommendedGemsAdapter = RecommendedGemsAdapter(requireContext())
        binding.recommendListRv.adapter = recommendedGemsAdapter

        // Load state flow
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older load state when a newer one arrives.
            // The spinner stops on any refresh state other than Loading, including Error.
            recommendedGemsAdapter.loadStateFlow.collectLatest { loadState ->
                if (loadState.refresh !is LoadState.Loading) binding.swipeRefresh.isRefreshing = false
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {

                        val itemCount = recommendedGemsAdapter.itemCount
                        // itemCount is read only after the refresh has stopped loading, so 0 means
                        // the source returned no items.
                        if (itemCount <= 0) {
                            updateEmptyState(hasItem = false)
                        } else {
                            updateEmptyState(hasItem = true)
                        }
                    }
                    is LoadState.Error -> {
                        // A failed refresh shows the same placeholder as an empty result, with no
                        // separate error text.
                        updateEmptyState(hasItem = false)

                    }
                    else -> {}
                }
            }
        }

        // Each new PagingData replaces the previous one in the adapter, and the submission is tied
        // to the view's lifecycle.
        viewModel.recommendedGemList.observe(viewLifecycleOwner) { pagingData ->
            recommendedGemsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }

        // The spinner is turned off by the load-state collector above, not here.
        binding.swipeRefresh.setOnRefreshListener { recommendedGemsAdapter.refresh() }
    }
}
