/*
 * Awaits a page of category details for id, forwarding isShowTestPsychic unchanged; the result
 * comes wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.CategoryDetailViewModel

suspend fun ApiCalls.getCategoryDetails(id: Int, page: Int, pageSize: Int, isShowTestPsychic: Boolean): ApiResponse<CategoryDetailViewModel> {
    return getApi().getCategoryDetails(id, page, pageSize, isShowTestPsychic).await()
}
