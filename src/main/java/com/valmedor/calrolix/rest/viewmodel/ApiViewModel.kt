/*
 * Starts network loads for several astrology screens in coroutines tied to this view model, and
 * reports each outcome through LiveData fields inherited from BaseViewModel. Each public method
 * only launches work. Some pass a private suspend loader below, some call an extension function,
 * and some hand a Task object straight to launch as its block. The private loaders call
 * apiInterface inside a matching safeCall wrapper and post either NetworkResult.Success or
 * NetworkResult.Error. Screens must observe the field a loader actually posts to, because the
 * field names do not follow the request type.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valmedor.AppController
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.model.calrolixResultPanchangModel.GetTopPanchangDataRequest
import com.valmedor.calrolix.model.matchCalrolixResult.MatchCalrolixResultRequest
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariSubDoshaRequest
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tormedor.model.TodayRequest
import com.valmedor.tormedor.model.vimshottariDoshaResponse
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import com.valmedor.vratandupwaas.model.VratAndUpwaasRequest
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every shared value (apiInterface, TAG, the LiveData fields,
 * buildAuthHeaders) comes from BaseViewModel.
 */
class ApiViewModel : BaseViewModel() {

    // ================================================================
    // PUBLIC FUNCTIONS
    // ================================================================

    /**
     * Get Vimshottari Sub Dosha data
     */
    fun getVimshottariSubDoshaResult(
        context: Context,
        request: VimshottariSubDoshaRequest
    ) {
        // viewModelScope is cancelled when the view model is cleared, so an unfinished request
        // posts nothing after that point.
        viewModelScope.launch {
            loadVimshottariSubDosha(context, request)
        }
    }

    /**
     * Get Vimshottari Dosha data
     */


    fun getVimshottariDoshaResult(
        context: Context,
        request: GetDataRequest ) {

        // Results land in panchangData, not in a Vimshottari-specific field.
        viewModelScope.launch {
            loadVimshottariDosha(context, request)
        }
    }

    /**
     * Get Vrat and Upwaas data
     */
    fun getVratAndUpwaasResponse(
        activity: VratAndUpwaasActivity,
        authorizationKey: String,
        request: VratAndUpwaasRequest
    ) {
        // Results land in deleteData.
        viewModelScope.launch {
            loadVratAndUpwaas(activity, authorizationKey, request)
        }
    }

    /**
     * Get Yogini Dosha data
     */
    fun getYoginiDoshaResult(
        context: Context,
        requestData: GetDataRequest
    ) {
        // Results land in savedCalrolixData.
        viewModelScope.launch {
            loadYoginiDosha(context, requestData)
        }
    }

    /**
     * The calls below start the loaders of this package (the *Task classes and the extension
     * functions beside this file); the extensions in tormedor.model add getTormeDorResponse,
     * getRahuKaalResponse, getPrastharaAndAshtakvargaResult and getSavedCalrolixResult.
     */
    fun getMatchResultResponse(context: MatchCalrolixResultActivity, matchCalrolixResultRequest: MatchCalrolixResultRequest) {
        viewModelScope.launch {
            matchResultResponse(context, matchCalrolixResultRequest)
        }
    }

    fun getCalrolixResultPanchangData(context: Context, getTopPanchangDataRequest: GetTopPanchangDataRequest) {
        viewModelScope.launch {
            calrolixResultPanchangData(context, getTopPanchangDataRequest)
        }
    }

    fun getCity(context: SelectCityActivity, cityPrefixChar: String) {
        // The Task object serves as the coroutine block itself, so it runs with this view model as
        // its first argument and the scope as receiver.
        viewModelScope.launch(block = CityTask(this, context, cityPrefixChar))
    }

    fun getGowriPanchangamResponse(context: Context, todayRequest: TodayRequest) {
        viewModelScope.launch {
            gowriPanchangamResponse(context, todayRequest)
        }
    }

    fun getHoraResponse(context: Context, todayRequest: TodayRequest) {
        viewModelScope.launch {
            horaResponse(context, todayRequest)
        }
    }

    fun getBasicCalrolixResultData(context: Context, getBasicCalrolixInfoRequest: GetBasicCalrolixInfoRequest) {
        // Same Task-as-block pattern as getCity, with the request passed to the Task's
        // constructor.
        viewModelScope.launch(block = BasicCalrolixResultDataTask(this, context, getBasicCalrolixInfoRequest))
    }

    fun deleteTransactionResult(transactionId: Int, context: Context) {
        // The transaction id goes only to the Task; this method returns before the delete
        // finishes.
        viewModelScope.launch(block = DeleteTransactionResultTask(this, context, transactionId))
    }

    fun getChoghadiyaResponse(context: Context, todayRequest: TodayRequest) {
        viewModelScope.launch(block = ChoghadiyaResponseTask(this, context, todayRequest))
    }

    // ================================================================
    // PRIVATE API CALLS (Business Logic)
    // ================================================================

    private suspend fun loadVimshottariDosha(
        context: Context,
        request: GetDataRequest
    ) {
        // Any exception from the wrapper or the call is turned into an Error result here, so
        // callers never see it thrown. If the exception has no message, toString yields the text
        // "null".
        try {
            val result = safeCallVimshottariDosh {
                vimshottariDoshaResponse(context = context, vimshottariRequest = request)
            }
            AppController.getInstance().logger.writeLog(TAG, "in getVimshottariDoshaResult response--$result")
            // postValue is safe to call off the main thread. If two posts arrive before the main
            // thread runs, observers see only the later one.
            panchangData.postValue(NetworkResult.Success(result))
        } catch (e: Exception) {
            panchangData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }

    private suspend fun loadVimshottariSubDosha(
        context: Context,
        request: VimshottariSubDoshaRequest
    ) {
        try {
            val result = safeCallVimshottariSub {
                // Headers are rebuilt from the context on every call.
                apiInterface.getVimshottariSubDasha(buildAuthHeaders(context), request)
            }
            AppController.getInstance().logger.writeLog(TAG, "in getVimshottariSubDoshaResult response--$result")
            // Sub dosha results share cityData, so a city-list observer on the same view model
            // would also receive them.
            cityData.postValue(NetworkResult.Success(result))
        } catch (e: Exception) {
            cityData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }

    private suspend fun loadVratAndUpwaas(
        activity: VratAndUpwaasActivity,
        authorizationKey: String,
        request: VratAndUpwaasRequest
    ) {
        try {
            val result = safeApiGetVratAndUpwaasResult {
                // The authorization key travels as its own argument alongside the header map built
                // from the activity.
                apiInterface.postVratAndUpwaas(buildAuthHeaders(activity), authorizationKey, request)
            }
            // Unlike the other loaders, this one writes no log line before posting.
            deleteData.postValue(NetworkResult.Success(result))
        } catch (e: Exception) {
            deleteData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }





    private suspend fun loadYoginiDosha(
        context: Context,
        request: GetDataRequest
    ) {
        try {
            // The Yogini call sends the same GetDataRequest type as the Vimshottari loader, but
            // through a different endpoint and wrapper.
            val result = safeCallYoginiDosh {
                apiInterface.getYoginiDasha(buildAuthHeaders(context), request)
            }
            AppController.getInstance().logger.writeLog(TAG, "in getYoginiDoshaResult response--$result")
            savedCalrolixData.postValue(NetworkResult.Success(result))
        } catch (e: Exception) {
            // The Error case goes to savedCalrolixData as well, so one observer handles both
            // outcomes.
            savedCalrolixData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }

}
