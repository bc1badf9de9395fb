/*
 * Requests the profile share link for expertId and suspends until it returns.
 */
package com.valmedor.rest.classes

internal suspend fun psychicDeepLinkResponse( apiCalls: ApiCalls,
        expertId: Int) = apiCalls.getApi().getProfileShareLink(expertId).await()
