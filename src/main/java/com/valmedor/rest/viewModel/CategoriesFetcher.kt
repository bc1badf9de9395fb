/*
 * Loads categories, stores them through saveCategories, then posts the same data to
 * categoriesResult.
 */
package com.valmedor.rest.viewModel

suspend fun fetchCategories(viewModel: ApiViewModel) {
    val data = viewModel.apiCalls.getCategories()
    viewModel.saveCategories(data)
    viewModel.categoriesResult.postValue(data)
}
