/*
 * Fetches the category list, wrapped in ApiResponse; the request takes no parameters.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.CategoryViewModel

suspend fun ApiCalls.getCategories(): ApiResponse<List<CategoryViewModel>> {
    return getApi().getCategories().await()
}
