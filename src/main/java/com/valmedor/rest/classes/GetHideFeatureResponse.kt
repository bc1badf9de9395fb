/*
 * Passes an id string and integer type to the API and awaits a Boolean result.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getHideFeatureResponse(id : String, type : Int): ApiResponse<Boolean> {
    return api.getHideFeature(id, type).await()
}
