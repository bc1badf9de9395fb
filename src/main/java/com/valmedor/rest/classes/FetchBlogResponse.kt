/*
 * Fetches blog data from blogUrl, returning the unwrapped BlogResponse after awaiting.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.BlogResponse

suspend fun ApiCalls.getBlogData(blogUrl: String): BlogResponse {
    return getApi().getBlogData(blogUrl).await()
}
