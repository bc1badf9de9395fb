/*
 * Looks up a psychic offer by its Long id, suspending until it returns.
 */
package com.valmedor.rest.classes

internal suspend fun questionOfferResponse( apiCalls: ApiCalls,
        id: Long) = apiCalls.getApi().getPsychicOfferById(id).await()
