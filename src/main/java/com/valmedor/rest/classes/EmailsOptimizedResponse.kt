package com.valmedor.rest.classes

//api integration for optimized response
suspend fun ApiCalls.getEmailsOptimized(page: Int, pageSize: Int,isPaidOnly:Boolean) =
    api.getEmailsOptimized(
        page,
        pageSize,
        isPaidOnly
    ).await()
