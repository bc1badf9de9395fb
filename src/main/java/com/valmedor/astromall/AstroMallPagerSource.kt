/*
 * Loads order history ten entries per page in the EN_US culture, with pages numbered from 1. Image
 * paths are prefixed with the reply's CDN base URL, and page keys run until totalPages.
 */
package com.valmedor.astromall

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valmedor.api.ApiService
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.AstroMallItems

class AstroMallPagerSource constructor(
    private val apiService: ApiService
) : PagingSource<Int, AstroMallItems>() {

    /**
     * This recovers the number of the page nearest the anchor. For example, prevKey 2 gives 3, and
     * with no prevKey, nextKey 4 also gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, AstroMallItems>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AstroMallItems> {
        return try {
            // The first load has no key and starts at page 1.
            val currentPage = params.key ?: 1
            val response = apiService.getOrderHistory(currentPage, 10, Culture.EN_US.value)
            if (!response.isSuccessful) {
                return LoadResult.Error(IllegalStateException("Order history request failed: HTTP ${response.code()}"))
            }
            val responseModel = if (response.isSuccessful) response.body()?.result else null
            val items = responseModel?.let {
                // The image paths are rewritten in place, and only when the CDN URL is non-empty.
                if ((it.getCdnImgUrl()?.isNotEmpty() == true) && it.getList().items.isNotEmpty()) {
                    it.getList().items.forEach { item ->
                        item.img = it.getCdnImgUrl() + item.img
                    }
                }
                    it.getList().items
            } ?: emptyList()
            LoadResult.Page(
                data = items,
                prevKey = if (currentPage == 1) null else currentPage.minus(1),
                nextKey = if (currentPage < (responseModel?.getList()?.totalPages ?: 1)) currentPage.plus(
                    1
                ) else null
            )
        } catch (exception: Exception) {
            // Any exception, network or parsing, becomes an Error result that Paging shows as a
            // load failure.
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }
}
