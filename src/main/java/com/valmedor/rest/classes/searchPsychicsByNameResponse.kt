/*
 * Searches psychics by name one page at a time, forwarding isShowTestPsychic unchanged, and
 * suspends until the API result arrives.
 */
package com.valmedor.rest.classes

internal suspend fun searchPsychicsByNameResponse( apiCalls: ApiCalls,
        name: String,
        page: Int,
        pageSize: Int,
        isShowTestPsychic: Boolean)= apiCalls.getApi().searchPsychicsByName(name, page, pageSize, isShowTestPsychic).await()
