package com.valmedor.rest.classes

import com.valmedor.model.response.GetReferralSettingsResponseModel
import com.valmedor.model.response.PsychicOfferViewModel
import com.valmedor.model.response.QuestionDetailViewModel
import com.valmedor.model.response.QuestionMasterViewModel
import com.valmedor.model.response.QuestionOptimizedResponse
import com.valmedor.model.response.QuestionViewModel
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.model.response.ReferralConfigModel

/**
 * Each function suspends on await() and returns the ApiResponse wrapper as it comes back, without
 * unwrapping it.
 */
class ApiCalls {
    /**
     * The custom getter runs getApi() on every access, so each call below uses whatever getApi()
     * returns at that moment, not an instance fixed when ApiCalls was created.
     */
    private val api: Api get() = getApi()

    //region QUESTIONS
    private suspend fun getQuestionOfferOptimizedOfferResponse(
        id: Long
    ): ApiResponse<PsychicOfferViewModel> {
        // Takes a Long id, while the offer-list calls below take Int ids.
        return api.getQuestionOffer(id).await()
    }

    private suspend fun getQuestionOffersPsyResponse(
        id: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<QuestionDetailViewModel> {
        return api.getQuestionOffers(id, page, pageSize).await()
    }

    private suspend fun getQuestionOffersOptimizedQuesOfferResponse(
        id: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<QuestionDetailViewModel> {
        // Same parameters and result type as getQuestionOffers, but calls the optimized endpoint.
        // Page and pageSize are passed through unchecked.
        return api.getQuestionOffersOptimizedById(id, page, pageSize).await()
    }

    private suspend fun getQuestionsPsyResponse(
        page: Int,
        pageSize: Int
    ): ApiResponse<List<QuestionViewModel>> {
        return api.getQuestions(page, pageSize).await()
    }

    private suspend fun getQuestionsByCatQuesResponse(catId: Int): ApiResponse<List<QuestionsByCatIdResponse>> {
        return api.getQuestionsByCat(catId).await()
    }

    private suspend fun getQuestionsMasterDataPsyResponse(): ApiResponse<QuestionMasterViewModel> {
        return api.getQuestionsMasterData().await()
    }

    private suspend fun getQuestionsOptimizedQuestionsResponse(
        page: Int,
        pageSize: Int
    ): ApiResponse<QuestionOptimizedResponse> {
        return api.getQuestionsOptimized(page, pageSize).await()
    }
    //endregion

    //region REFERRAL CONFIG
    private suspend fun getReferralConfigResponse(currencyId: String): ApiResponse<ReferralConfigModel> {
        return api.getReferralConfig(currencyId).await()
    }
    //endregion

    //region REFERRAL SETTINGS
    private suspend fun getReferralSettingsResponseResult(): ApiResponse<GetReferralSettingsResponseModel> {
        return api.getReferralSettings().await()
    }
    //endregion

}
