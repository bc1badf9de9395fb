/*
 * Suspending wrapper that fetches the concerned areas for a culture id and awaits the result.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getConcernData(cultureId: Int) = api.getConcernedAreas(cultureId).await()
