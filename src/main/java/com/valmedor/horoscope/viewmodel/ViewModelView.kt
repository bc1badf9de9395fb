package com.valmedor.horoscope.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.AppController
import com.valmedor.horoscope.apiclient.ApiInterface
import com.valmedor.horoscope.database.dao.HoroscopeDao
import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.databasemodel.Yearly
import com.valmedor.horoscope.model.request.GetMonthHoroscopeRequest
import com.valmedor.horoscope.model.request.GetWeekLyHoroscopeRequest
import com.valmedor.horoscope.model.response.MonthHoroScopeResponse
import com.valmedor.horoscope.model.response.WeeklyHoroscopeResponse
import com.valmedor.horoscope.networkutils.NetworkResult
import com.valmedor.valmedor.pojo.personaliz.GetPredictionResult
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the ApiInterface bound under the "izodiacApi" name.
 */
class ViewModelView @ViewModelInject constructor(
    @Named("izodiacApi") private val izodiacApi: ApiInterface) : ViewModel(){

    private val TAG = "ViewModelView"

    /**
     * This must be assigned before any database load is called. Until it is, every database getter
     * posts null instead of failing.
     */
    var horoscopeDao: HoroscopeDao? = null

    // Horoscope data loaded from the local database
    private val databaseDailyLiveData = MutableLiveData<Daily?>()
    private val databaseWeeklyLiveData = MutableLiveData<Weekly?>()
    private val databaseYearlyLiveData = MutableLiveData<Yearly?>()
    private val yearlyLiveData = MutableLiveData<NetworkResult<HoroScopeResponse<List<GetPredictionResult>>>>()
    private val weeklyLiveData = MutableLiveData<NetworkResult<HoroScopeResponse<List<WeeklyHoroscopeResponse>>>>()
    private val monthlyLiveData = MutableLiveData<NetworkResult<HoroScopeResponse<List<MonthHoroScopeResponse>>>>()

    val LiveDataZodiac: LiveData<Daily?>
        get() = databaseDailyLiveData

    val LiveDataWeekly: LiveData<Weekly?>
        get() = databaseWeeklyLiveData

    val LiveDataYearly: LiveData<Yearly?>
        get() = databaseYearlyLiveData

    fun getDailyHoroscopeDataFromDatabase(sign: Int, day: Int) {
        // postValue is used because this runs on an IO thread. If several loads finish before the
        // main thread runs, observers may only receive the last value.
        viewModelScope.launch(Dispatchers.IO) {
            // Get daily horoscope from the local database
            try {
                // The !! turns both a missing row and an unset horoscopeDao into an exception,
                // which the catch turns into a posted null. Observers cannot tell those two cases
                // apart.
                databaseDailyLiveData.postValue(horoscopeDao?.getDailyHoroscope(sign, day)!!)
            } catch (e: Exception) {
                databaseDailyLiveData.postValue(null)
            }
        }
    }

    fun getWeeklyHoroscopeDataFromDatabase(sign: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Get weekly horoscope from the local database
            try {
                // Unlike the daily and yearly loads, there is no !! here. A null dao or a missing
                // row posts null directly, without going through the catch.
                databaseWeeklyLiveData.postValue(horoscopeDao?.getWeeklyHoroscope(sign))
            } catch (e: Exception) {
                databaseWeeklyLiveData.postValue(null)
            }
        }
    }

    fun getYearHoroscopeDataFromDatabase(sign: Int, year: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Get year horoscope from the local database
            try {
                databaseYearlyLiveData.postValue(horoscopeDao?.getYearlyHoroscope(sign, year)!!)
            } catch (e: Exception) {
                databaseYearlyLiveData.postValue(null)
            }
        }
    }

    fun getMonthlyHoroScopeData(request: GetMonthHoroscopeRequest) {

        // Each call starts its own coroutine, and none is cancelled by a newer one. Overlapping
        // requests can finish out of order, and the last one to post wins. viewModelScope cancels
        // all of them when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Get Month wise horoscope info from remote
            try {
                val response = safeApiResultMonthHoroscopeInfo(this@ViewModelView) {
                    // Headers are built inside the lambda, so each request gets fresh headers,
                    // created on the IO thread.
                    izodiacApi.fetchAllMonthHoroscope(createAuthHeaders(this@ViewModelView), request)
                }
                AppController.getInstance().logger.writeDebugLog(TAG, "in getMonthlyHoroScopeData response--$response")
                monthlyLiveData.postValue(NetworkResult.Success(response))

            } catch (e: Exception) {

                // You can also create an extension function and move this try/catch
                // logic implementation in it, which accepts the callback methods
                // as lambdas and invoke them at specific cases i.e. success, error
                monthlyLiveData.postValue(NetworkResult.Error(e.message.toString()))

            }
        }
    }

    fun getPredictionData(sign: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            // Get horoscope prediction from remote
            try {
                val response = safeApiResultPredictionInfo(this@ViewModelView) {
                    izodiacApi.fetchPrediction(createAuthHeaders(this@ViewModelView), sign)
                }
                AppController.getInstance().logger.writeDebugLog(TAG, "in getYearlyHoroScopeData response--$response")
                yearlyLiveData.postValue(NetworkResult.Success(response))

            } catch (e: Exception) {

                // You can also create an extension function and move this try/catch
                // logic implementation in it, which accepts the callback methods
                // as lambdas and invoke them at specific cases i.e. success, error
                yearlyLiveData.postValue(NetworkResult.Error(e.message.toString()))

            }
        }
    }

    fun getWeeklyHoroScopeData(request: GetWeekLyHoroscopeRequest) {

        viewModelScope.launch(Dispatchers.IO) {
            // Get weekly horoscope info from remote
            try {
                val response = safeApiResultWeekHoroscopeInfo(this@ViewModelView) {
                    izodiacApi.fetchWeeklyZodiacData(createAuthHeaders(this@ViewModelView), request)
                }
                AppController.getInstance().logger.writeDebugLog(TAG, "in getMonthlyHoroScopeData response--$response")
                weeklyLiveData.postValue(NetworkResult.Success(response))

            } catch (e: Exception) {

                // You can also create an extension function and move this try/catch
                // logic implementation in it, which accepts the callback methods
                // as lambdas and invoke them at specific cases i.e. success, error
                weeklyLiveData.postValue(NetworkResult.Error(e.message.toString()))

            }
        }
    }
}
