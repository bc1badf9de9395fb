package com.valmedor.rest.classes

import com.valmedor.model.request.GetPsychicCardListAsyncRequest

// The "stop_app_logs" header is the inverse of writeExpLstLogs
internal suspend fun getPsychicCardListAsyncResponse( apiCalls: ApiCalls,
        getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest,
        writeExpLstLogs : Boolean) = apiCalls.getApi().getPsychicCardListWithHeaders(getPsychicCardListAsyncRequest, mapOf("stop_app_logs" to writeExpLstLogs.not().toString())).await()
