/*
 * Suspends while fetching a single email chain by its id.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getEmailChain(id:Long) = api.getEmailChain(id).await()
