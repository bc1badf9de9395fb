/*
 * Fetches one page of psychic messages for id, suspending until the API result arrives.
 */
package com.valmedor.rest.classes

internal suspend fun psyMessageResponse(apiCalls: ApiCalls,id: Int,page:Int,pageSize:Int) = apiCalls.getApi().getPsychicMessages(id,page,pageSize).await()
