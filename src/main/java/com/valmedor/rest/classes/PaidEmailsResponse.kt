package com.valmedor.rest.classes

//for paid emails response
suspend fun ApiCalls.getEmails(page: Int, pageSize: Int,paidOnly:Boolean) = api.getPaidEmails(page, pageSize,paidOnly).await()
