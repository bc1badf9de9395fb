package com.valmedor.rest.classes

/**
 * for optimized chain response, same arguments and path as getEmailsChain but another response model
 */
suspend fun ApiCalls.getEmailsChainOptimized(id:Long, page: Int, pageSize: Int) = api.getEmailsChainOptimized(id, page, pageSize).await()
