package com.valmedor.rest.classes

/**
 * for optimized chain response, same arguments as getEmailsChain but another endpoint
 */
suspend fun ApiCalls.getEmailsChainOptimized(id:Long, page: Int, pageSize: Int) = api.startAudioRecordResponse(id, page, pageSize).await()
