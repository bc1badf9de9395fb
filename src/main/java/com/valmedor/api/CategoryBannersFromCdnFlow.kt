/*
 * Builds a flow that loads category banner questions from a JSON file under the stored CDN base
 * URL. It emits LOADING first, then exactly one SUCCESS or ERROR. Any exception thrown inside the
 * block, such as a network failure during the request, is turned into an ERROR by the catch
 * handler.
 */
package com.valmedor.api

import com.valmedor.model.response.CdnCategoryBannerModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun NetworkRepository.getCategoryBannersFromCdn(): Flow<ReqResponse<CdnCategoryBannerModel>> =
    flow<ReqResponse<CdnCategoryBannerModel>> {
        emit(ReqResponse.LOADING)
        if (isNetworkAvailable(context)) {
            val url = AppPref.getCdnBaseUrl(context) + "/customerapp/categories/questions/live/questions.json"
            val response: Response<CdnCategoryBannerModel> = apiService.getCdnCategoryBanner(url)
            val result: CdnCategoryBannerModel? = response.body()

            // Both checks are needed because a successful status can still carry a null body; in
            // that case there is no error body either, so the message becomes "Null response".
            if (result != null && response.isSuccessful) {
                emit(ReqResponse.SUCCESS(result))
            } else {
                emit(ReqResponse.ERROR(response.errorBody()?.string() ?: "Null response", 0))
            }

        } else {
            // With no network, no request is made, and this ERROR uses code 0.
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), 0))
        }
    }.catch { cause ->
        emitOtherApiError(cause)
    }
