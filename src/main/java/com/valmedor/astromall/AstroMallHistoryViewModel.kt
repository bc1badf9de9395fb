/*
 * Exposes order history as LiveData of paging data. Each load uses a fresh AstroMallPagerSource
 * with the default PagingConfig, and the result is cached in the ViewModel's scope so observers
 * share it.
 */
package com.valmedor.astromall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valmedor.api.ApiService

class AstroMallHistoryViewModel constructor(
    val apiService: ApiService
) : ViewModel() {

    val pagingLiveData = Pager(
        config = PagingConfig(), pagingSourceFactory = { AstroMallPagerSource(apiService) }).flow
        .asLiveData().cachedIn(viewModelScope)
}
