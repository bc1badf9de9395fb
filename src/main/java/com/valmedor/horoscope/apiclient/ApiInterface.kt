package com.valmedor.horoscope.apiclient

import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.request.GetDailyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetMonthHoroscopeRequest
import com.valmedor.horoscope.model.request.GetWeekLyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetYearlyHoroscopeRequest
import com.valmedor.horoscope.model.response.DailyHoroScopeResponse
import com.valmedor.horoscope.model.response.MonthHoroScopeResponse
import com.valmedor.horoscope.model.response.WeeklyHoroscopeResponse
import com.valmedor.horoscope.model.response.YearlyHoroScopeResponse
import com.valmedor.valmedor.pojo.personaliz.GetPredictionResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative to the Retrofit base URL. Headers are passed on every call through headerMap
 * rather than fixed per method, so each caller must supply whatever the server requires. All
 * methods are suspend functions and must be called from a coroutine. With a body return type,
 * Retrofit throws HttpException on a non-2xx status instead of returning a value, so callers
 * handle errors with try/catch. Network failures surface as IOException. The yearly call wraps a
 * single object, while the daily, weekly, monthly and prediction calls wrap a list.
 * fetchPrediction is the only GET and sends userId as a query parameter rather than in a body.
 */
interface ApiInterface {

    /**
     * Define a POST request method for fetching all weekly horoscope data.
     *
     * @param headerMap A map containing the headers required for the request.
     * @param getWeekHoroScopeRequest The request object containing parameters for fetching weekly horoscope data.
     * @return A HoroScopeResponse object containing the fetched weekly horoscope data as a list.
     */
    @POST("GetWeeklyZodiacData")
    suspend fun fetchWeeklyZodiacData(
        @HeaderMap headerMap: Map<String, String>,
        @Body getWeekHoroScopeRequest: GetWeekLyHoroscopeRequest
    ): HoroScopeResponse<List<WeeklyHoroscopeResponse>>

    /**
     * Define a POST request method for fetching all daily horoscope data.
     *
     * @param headerMap A map containing the headers required for the request.
     * @param getDailyHoroScopeRequest The request object containing parameters for fetching daily horoscope data.
     * @return A HoroScopeResponse object containing the fetched daily horoscope data as a list.
     */
    @POST("GetAllDailyHoroscope")
    suspend fun fetchAllDailyHoroscope(
        @HeaderMap headerMap: Map<String, String>,
        @Body getDailyHoroScopeRequest: GetDailyHoroscopeRequest
    ): HoroScopeResponse<List<DailyHoroScopeResponse>>

    /**
     * Define a POST request method for fetching all monthly horoscope data.
     *
     * @param headerMap A map containing the headers required for the request.
     * @param getMonthHoroScopeRequest The request object containing parameters for fetching monthly horoscope data.
     * @return A HoroScopeResponse object containing the fetched monthly horoscope data as a list.
     */
    @POST("GetAllMonthHoroscope")
    suspend fun fetchAllMonthHoroscope(
        @HeaderMap headerMap: Map<String, String>,
        @Body getMonthHoroScopeRequest: GetMonthHoroscopeRequest
    ): HoroScopeResponse<List<MonthHoroScopeResponse>>

    /**
     * Define a GET request method for fetching user prediction data.
     *
     * @param headerMap A map containing the headers required for the request.
     * @param userId The ID of the user for whom the prediction is to be fetched.
     * @return A HoroScopeResponse object containing the fetched prediction data as a list.
     */
    @GET("GetPrediction")
    suspend fun fetchPrediction(
        @HeaderMap headerMap: Map<String, String>,
        @Query("userId") userId: Int
    ): HoroScopeResponse<List<GetPredictionResult>>

    /**
     * Define a POST request method for fetching all yearly horoscope data.
     *
     * @param headerMap A map containing the headers required for the request.
     * @param getYearlyHoroScopeRequest The request object containing parameters for fetching yearly horoscope data.
     * @return A HoroScopeResponse object containing the fetched yearly horoscope data.
     */
    @POST("GetYearlyHoroscope")
    suspend fun fetchYearlyHoroscope(
        @HeaderMap headerMap: Map<String, String>,
        @Body getYearlyHoroScopeRequest: GetYearlyHoroscopeRequest
    ): HoroScopeResponse<YearlyHoroScopeResponse>

}
