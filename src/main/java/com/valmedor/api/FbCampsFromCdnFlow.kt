/*
 * A cold flow on NetworkRepository that uses its context and apiService. Each collection emits
 * LOADING, then one SUCCESS or ERROR. Every ERROR carries status 0, and exceptions become an ERROR
 * holding the exception's text.
 */
package com.valmedor.api

import com.valmedor.model.response.FBCamps
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The Facebook campaign list from the CDN (same shape as getCategoryBannersFromCdn): LOADING, then
 * SUCCESS with the list or ERROR.
 */
fun NetworkRepository.getCDNfbCamps(): Flow<ReqResponse<FBCamps>> =
    flow<ReqResponse<FBCamps>> {
        emit(ReqResponse.LOADING)
        if (isNetworkAvailable(context)) {
            // The CDN base URL stored in AppPref plus a fixed path.
            val url = AppPref.getCdnBaseUrl(context) + "/customerapp/fbcamps/live/fbcamps.json"
            val response: Response<FBCamps> = apiService.getFbCamps(url)
            val result: FBCamps? = response.body()
            // Needs both a 2xx status and a body. A 2xx reply with no body has a null errorBody,
            // so it reports "Null response".
            if (result != null && response.isSuccessful) {
                emit(ReqResponse.SUCCESS(result))
            } else {
                emit(ReqResponse.ERROR(response.errorBody()?.string() ?: "Null response", 0))
            }
        } else {
            // Offline, no request is sent.
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), 0))
        }
    }.catch { cause ->
        emit(ReqResponse.ERROR("Exception From Other APIs: $cause", 0))
    }
