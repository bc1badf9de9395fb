/*
 * Fetches one page of an email chain by id, suspending until it arrives.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getEmailsChain(id:Long, page: Int, pageSize: Int) = api.getEmailsChain(id, page, pageSize).await()
