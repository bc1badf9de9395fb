/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, which must be called from a
 * coroutine. The Retrofit instance that builds this interface supplies the base URL that each
 * relative path resolves against, and its converter turns each @Body object into the request body.
 * Each call takes its headers as a map from the caller, so nothing here adds headers by itself.
 * Most replies are read into a generic KundaliResponse wrapper typed per endpoint; getDayPanchang
 * instead returns a TormeDorResponse directly.
 */
package com.valmedor.calrolix.rest.apiclient

import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.SearchCityInfoDetails
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.model.calrolixResultPanchangModel.GetTopPanchangDataRequest
import com.valmedor.calrolix.model.calrolixResultPanchangModel.PanchangInfoDetails
import com.valmedor.calrolix.model.calrolixResultPrastharashtakModel.PrastharashtakInfoDetails
import com.valmedor.calrolix.model.matchCalrolixResult.MatchCalrolixResultRequest
import com.valmedor.calrolix.model.matchCalrolixResult.ReturnValue
import com.valmedor.calrolix.model.saveCalrolixModel.SavedInfo
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariInfoDetails
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariSubDoshaRequest
import com.valmedor.calrolix.model.yoginidoshamodel.YoginiInfoDetails
import com.valmedor.subhmuhurat.model.GetChoghadiyaResponse
import com.valmedor.subhmuhurat.model.GetGowriPanchangamResponse
import com.valmedor.subhmuhurat.model.GetHoraResponse
import com.valmedor.subhmuhurat.model.GetRahuKaalResponse
import com.valmedor.tormedor.model.RahuKaalRequest
import com.valmedor.tormedor.model.TormeDorResponse
import com.valmedor.tormedor.model.TodayRequest
import com.valmedor.vratandupwaas.model.VratAndUpwaasRequest
import com.valmedor.vratandupwaas.model.VratAndUpwaasResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {

    @POST("Kundali/GetYoginiDasha")
    suspend fun getYoginiDasha(
        @HeaderMap headerMap: Map<String, String>,
        @Body getYoginiDataRequest: GetDataRequest
    ): KundaliResponse<YoginiInfoDetails>

    /**
     * Takes the same GetDataRequest body type as getYoginiDasha and
     * getPrastharashtakAndAshtakVargas, so a field change in that model affects all three
     * requests.
     */
    @POST("Kundali/GetVimshottariDasha")
    suspend fun getVimshottariDasha(
        @HeaderMap headerMap: Map<String, String>,
        @Body getYoginiDataRequest: GetDataRequest
    ): KundaliResponse<VimshottariInfoDetails>

    /**
     * The reply payload is read as a list of Long values rather than a model type, so any parsing
     * into richer objects happens in the caller.
     */
    @POST("Kundali/GetVimshottariSubDasha")
    suspend fun getVimshottariSubDasha(
        @HeaderMap headerMap: Map<String, String>,
        @Body vimshottariSubDoshaRequest: VimshottariSubDoshaRequest
    ): KundaliResponse<ArrayList<Long>>

    /**
     * This is the only endpoint here whose reply is not wrapped in KundaliResponse.
     */
    @POST("Panchang/GetDayPanchang")
    suspend fun getDayPanchang(

        @HeaderMap headerMap: Map<String, String>,
        @Body todayRequest: TodayRequest
    ): TormeDorResponse

    /**
     * Same path as getDayPanchang, but the reply is read into KundaliResponse<PanchangInfoDetails>
     * instead of a bare TormeDorResponse, so a path change affects both.
     */
    @POST("Panchang/GetDayPanchang")
    suspend fun getTopPanchang(

        @HeaderMap headerMap: Map<String, String>,
        @Body getTopPanchangDataRequest: GetTopPanchangDataRequest
    ): KundaliResponse<PanchangInfoDetails>

    @POST
    suspend fun postVratAndUpwaas(
        @HeaderMap headerMap: Map<String, String>,
        @Url url: String,
        @Body vratAndUpwaasRequest: VratAndUpwaasRequest
    ): KundaliResponse<VratAndUpwaasResponse>

    @POST("Kundali/GetPrastharashtakAndAshtakVargas")
    suspend fun getPrastharashtakAndAshtakVargas(
        @HeaderMap headerMap: Map<String, String>,
        @Body getTopPrastharashtakvaragaRequest: GetDataRequest
    ): KundaliResponse<PrastharashtakInfoDetails>

    /**
     * userId is added as a query parameter, so userId = 42 sends GetSavedKundalies?userId=42.
     */
    @GET("Kundali/GetSavedKundalies")
    suspend fun getSavedKundalies(
        @HeaderMap headerMap: Map<String, String>,
        @Query("userId") userId: Int
    ): KundaliResponse<ArrayList<SavedInfo>>

    /**
     * The delete is sent as a GET with transactionId in the query string, and the reply carries a
     * Boolean payload.
     */
    @GET("Kundali/DeleteTransaction")
    suspend fun deleteTransaction(
        @HeaderMap headerMap: Map<String, String>,
        @Query("transactionId") transactionId: Int
    ): KundaliResponse<Boolean>

    @POST("KundaliMilan/GetCalrolixMilanResponse")
    suspend fun getCalrolixMilanResponse(
        @HeaderMap headerMap: Map<String, String>,
        @Body matchCalrolixResultRequest: MatchCalrolixResultRequest
    ): KundaliResponse<ReturnValue>

    @POST("Kundali/GetCalrolixInfo")
    suspend fun getCalrolixInfo(
        @HeaderMap headerMap: Map<String, String>,
        @Body getBasicCalrolixInfoRequest: GetBasicCalrolixInfoRequest
    ): KundaliResponse<KundaliInfoDetails>

    /**
     * The search text is URL-encoded into the locationStartWith query parameter, so spaces and
     * non-ASCII letters are sent encoded.
     */
    @GET("GeoNames/GetGeoNames")
    suspend fun getGeoNames(
        @HeaderMap headerMap: Map<String, String>,
        @Query("locationStartWith") locationStartWith: String
    ): KundaliResponse<ArrayList<SearchCityInfoDetails>>

    /**
     * getHora, getChoghadiya and getGowriPanchangam send the same TodayRequest body type as
     * getDayPanchang and differ only in path and reply type.
     */
    @POST("Muhurat/GetHora")
    suspend fun getHora(
        @HeaderMap headerMap: Map<String, String>,
        @Body todayRequest: TodayRequest
    ): KundaliResponse<GetHoraResponse>

    @POST("Muhurat/GetChoghadiya")
    suspend fun getChoghadiya(
        @HeaderMap headerMap: Map<String, String>,
        @Body todayRequest: TodayRequest
    ): KundaliResponse<GetChoghadiyaResponse>

    @POST("Muhurat/GetGowriPanchangam")
    suspend fun getGowriPanchangam(
        @HeaderMap headerMap: Map<String, String>,
        @Body todayRequest: TodayRequest
    ): KundaliResponse<GetGowriPanchangamResponse>

    /**
     * Unlike the other Muhurat calls, this one takes a RahuKaalRequest body instead of
     * TodayRequest.
     */
    @POST("Muhurat/GetRahuKalamOfDay")
    suspend fun getRahuKalamOfDay(
        @HeaderMap headerMap: Map<String, String>,
        @Body rahuKaalRequest: RahuKaalRequest
    ): KundaliResponse<GetRahuKaalResponse>
}
