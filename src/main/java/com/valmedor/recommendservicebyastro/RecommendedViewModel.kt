/*
 * Exposes two paged LiveData streams, one for gem recommendations and one for puja
 * recommendations. Each comes from a Pager whose factory wraps an ApiService call in
 * RecommendPagerSource, and each is cached in viewModelScope so observers share already loaded
 * pages for the ViewModel's lifetime.
 */
package com.valmedor.recommendservicebyastro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valmedor.api.ApiService
import com.valmedor.model.response.RecommendGemsItems
import com.valmedor.model.response.RecommendPujaItems

/**
 * Pager calls each factory lambda again whenever it needs a new source, such as after
 * invalidation, so every new source makes the same apiService call.
 */
class RecommendedViewModel(val apiService: ApiService) : ViewModel() {

    // Gems recommended by astrologers, requested 10 per page
    val recommendedGemList = Pager(
        PagingConfig(pageSize = 10)
    ) { RecommendPagerSource<RecommendGemsItems> { page -> apiService.getRecommendedGems(page, 10) } }
        .flow
        .asLiveData()
        .cachedIn(viewModelScope)

    // Pujas recommended by astrologers, requested 10 per page
    val recommendedPujaList = Pager(
        PagingConfig(pageSize = 10)
    ) { RecommendPagerSource<RecommendPujaItems> { page -> apiService.getRecommendedPujas(page, 10) } }
        .flow
        .asLiveData()
        .cachedIn(viewModelScope)
}
