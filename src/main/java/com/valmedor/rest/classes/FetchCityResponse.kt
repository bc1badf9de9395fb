/*
 * Searches cities by cityPrefixChar, passing isNoMatchAllowed through, and returns the matches as
 * a wrapped list.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.SearchCityResponse

suspend fun ApiCalls.getCity(cityPrefixChar: String, isNoMatchAllowed: Boolean): ApiResponse<List<SearchCityResponse>> {
    return getApi().getCity(cityPrefixChar, isNoMatchAllowed).await()
}
