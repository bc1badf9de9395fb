/*
 * Fetches one page of emails and awaits it; the three-argument getEmails overload calls
 * getPaidEmails instead.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getEmails(page: Int, pageSize: Int) = api.getEmails(page, pageSize).await()
