/*
 * Fetches the puja list page from the bound apiCalls, stores its cdnImgUrl in a global, then posts
 * the response to individualPujaListResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.Constants

class IndividualPujaDetailListTask(private val categoryId: Int, private val pageNumber: Int,
                                   private val pageSize: Int, private val getAll: Int,
                                   private val pujaName: String, private val viewModel: ApiViewModel) {

    suspend fun invoke() {
        val getPujaDetailListResponseModel = viewModel.apiCalls.getIndividualPujaDetailListResponse(categoryId, pageNumber,
            pageSize, getAll, pujaName)
        // This is set before posting, so observers that read Constants.currentPujaId see this
        // response's value. A null response clears it to null.
        Constants.currentPujaId = getPujaDetailListResponseModel?.cdnImgUrl
        getPujaDetailListResponseModel.toString()
        viewModel.individualPujaListResult.postValue(getPujaDetailListResponseModel)
    }
}
