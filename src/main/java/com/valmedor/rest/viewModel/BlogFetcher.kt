/*
 * Posts the blog response's resData to blogsResult, or null when the response is null.
 */
package com.valmedor.rest.viewModel

suspend fun fetchBlogs(viewModel: ApiViewModel, number: String) {
    val response = viewModel.apiCalls.getBlogData(number)
    viewModel.blogsResult.postValue(response?.resData)
}
