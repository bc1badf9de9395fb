/*
 * Fetches the category configuration for one category id from the API service and returns the raw
 * Retrofit response unchecked.
 */
package com.valmedor.api

import com.valmedor.model.response.CategoryConfig
import com.valmedor.rest.classes.BaseResponseModel
import retrofit2.Response

internal suspend fun NetworkRepository.getCategoriesFromApi(categoryId: Int): Response<BaseResponseModel<CategoryConfig>> {
    return apiService.getCategories(categoryId)
}
