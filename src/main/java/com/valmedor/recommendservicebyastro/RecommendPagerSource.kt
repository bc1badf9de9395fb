/*
 * Turns a suspend call that fetches one numbered page into a Paging source. Each load reads items
 * and the total page count from the response, then sets neighbouring keys. getRefreshKey picks a
 * page near the scroll anchor.
 */
package com.valmedor.recommendservicebyastro

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valmedor.rest.classes.Model
import com.valmedor.rest.classes.PaggingResponseModel
import com.valmedor.util.Utils
import retrofit2.Response

class RecommendPagerSource<T : Any>(
    val apiCall : suspend (Int) -> Response<PaggingResponseModel<T>>
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Try to find the page key of the closest page to the anchor position, from
        // there we can get an approximate refresh key.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Example: an anchor in a page with prevKey 2 gives 3; with no prevKey and nextKey 2
            // it gives 1.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val nextPage = params.key ?: 1
            val response = apiCall(nextPage)

            // Response body contains .result.itemListModel
            val responseBody = response.body()

            // A failed response or missing body gives no data, which becomes an empty page, not an
            // error.
            val data: Model<T>? = if (response.isSuccessful && responseBody != null) {

                if(responseBody.getResult() != null &&
                    responseBody.getResult()?.getConfig() != null &&
                    responseBody.getResult()?.getConfig()?.getLscdnprefix() != null &&
                    responseBody.getResult()?.getConfig()?.getLscdnprefix()!!.isNotEmpty()){

                    Utils.emptyText = responseBody.getResult()?.getConfig()?.getLscdnprefix()
                }

                responseBody.getResult()?.getItemListModel()
            } else {
                null
            }

            val list: List<T> = data?.items ?: emptyList()

            // Example: page 2 of 3 gives prevKey 1 and nextKey 3; with no data totalPages counts
            // as 1, so paging stops.
            LoadResult.Page(
                data = list,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                // Check if there are more pages available
                nextKey = if (nextPage < (data?.totalPages ?: 1)) nextPage + 1 else null
            )
        } catch (exception: Exception) {
            // Exceptions become a load error instead of propagating.
            LoadResult.Error(exception)
        }
    }
}
