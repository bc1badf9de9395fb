/*
 * Emits a loading state, then either a no-network error or the outcome of posting an active-offer
 * request built from shared preferences plus the caller's country code and source. outer supplies
 * the context for the network check and status messages, while repository supplies the
 * preferences, offer URL and API service.
 */
package com.valmedor.api

import android.content.Context
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ActiveOfferModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<ActiveOfferModel>>.emitCustomerOffer(
    outer: NetworkRepository,
    repository: NetworkRepository,
    countryCode: String,
    source: String,
) {
    val context = outer.context
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(context)) {
        emit(
            ReqResponse.ERROR(
                context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.getValue()
            )
        )
        return
    }
    val ctx = repository.context
    val sp = ctx.getSharedPreferences(
        "Dashaspeaks",
        Context.MODE_PRIVATE,
    )
    // A missing user id reads as 0, so the request still carries a userId field.
    val userId = sp.getInt("user_id", 0)
    // Falls back to the default offer host when no URL is configured
    val baseUrl = repository.sharedPrefUtil
        .getString("OFFER_CONFIG_URL")
        .orEmpty()
        .ifBlank { "https://service.example/" }
    // The configured base URL is joined as is, so it must end with a slash.
    val url = "${baseUrl}getoffer?type=1"
    val body = hashMapOf<String, Any?>(
        "userId" to userId,
        "platform" to 1,
        "countryCode" to countryCode,
        "currencyId" to sp.getInt("CURRENCY_ID", 0),
        "source" to source,
        "appVersion" to "13.42",
        "ipAddress" to repository.sharedPrefUtil.getString("IP"),
        // Registration date is only sent for logged-in users
        "regDate" to if (sp.getBoolean("is_logged_in", false))
            AppPref.getLongPref(ctx, "user_registration_date") else null,
    )
    val response = repository.apiService.postActiveOffer(url, body)
    val res = response.body()
    // Success needs both a 2xx HTTP status and a parsed body; a 2xx reply with no body takes the
    // else branch.
    if (response.raw().isSuccessful && res != null) {
        when {
            res.isSuccess -> emit(ReqResponse.SUCCESS(res.result))
            // When the server reports failure without a message, outer turns the status code into
            // the displayed text.
            res.errorMessage == null -> {
                emit(ReqResponse.ERROR(outer.getStatusMessage(context, res.statusCode), res.statusCode))
            }
            else -> emit(ReqResponse.ERROR(res.errorMessage.toString(), res.statusCode))
        }
    } else {
        // Status 0 marks HTTP failures and empty bodies, which carry no server status code.
        emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    }
}
