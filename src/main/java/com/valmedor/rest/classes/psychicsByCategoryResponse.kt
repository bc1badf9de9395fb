/*
 * Fetches one page of psychics in categoryId, passing showTestPsychic through unchanged, and
 * suspends until the API result arrives.
 */
package com.valmedor.rest.classes

internal suspend fun psychicsByCategoryResponse( apiCalls: ApiCalls,
        categoryId: Int,
        page: Int,
        pageSize: Int,
        showTestPsychic: Boolean)= apiCalls.getApi().getPsychicsByCategory(categoryId, page, pageSize, showTestPsychic).await()
