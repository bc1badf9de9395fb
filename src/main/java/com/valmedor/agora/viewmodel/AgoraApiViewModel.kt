/*
 * Three public calls each pass a suspend lambda to post, which runs it on the IO dispatcher inside
 * viewModelScope. When it finishes, post stores Success or Error in that call's LiveData. Running
 * in viewModelScope cancels requests still running when the ViewModel is cleared. No loading value
 * is posted before a call, so observers see only finished results.
 */
package com.valmedor.agora.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.AppController
import com.valmedor.agora.agoraNetworkutils.AgoraApiInterface
import com.valmedor.agora.agoraNetworkutils.NetworkResult
import com.valmedor.agora.model.ActiveChannelListModel
import com.valmedor.agora.model.CoHostJoinLiveSessionRequestModel
import com.valmedor.agora.model.CoHostJoinLiveSessionResponseModel
import com.valmedor.agora.model.EndSessionRequestModel
import com.valmedor.agora.model.EndSessionResponseModel
import com.valmedor.agora.model.LiveAstroScheduledModelResponse
import com.valmedor.rest.client.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Live-session calls on the AgoraApiInterface host. Each call posts its answer as
 * NetworkResult.Success, or NetworkResult.Error with the failure's message, to its LiveData
 * (the Live tab reads them through AstrologerObserver, JoinChannelActivity through its observers).
 */
class AgoraApiViewModel : ViewModel() {
    /**
     * Built on first use. The first use happens inside a lambda that post runs on the IO
     * dispatcher, so the Retrofit setup runs off the main thread. The default synchronized lazy
     * makes concurrent first calls share one instance.
     */
    private val api: AgoraApiInterface by lazy {
        RetrofitFactory.createAgoraApi(RetrofitFactory.createAgoraRetrofit())
    }

    /**
     * Each LiveData keeps its last result, so an observer that attaches later at once gets the
     * most recent Success or Error.
     */
    val liveAstroScheduledModelResponse = MutableLiveData<NetworkResult<LiveAstroScheduledModelResponse>>()
    val agoraChannelListData = MutableLiveData<NetworkResult<ActiveChannelListModel>>()
    val joinCoHostLiveSessionResponse = MutableLiveData<NetworkResult<CoHostJoinLiveSessionResponseModel>>()
    val endSessionModelResponse = MutableLiveData<NetworkResult<EndSessionResponseModel>>()

    /** One page of scheduled live sessions; isTest is passed through as the "istest" query. */
    fun getLiveAstroScheduledList(pageSize: Int, page: Int, isTest: Int) =
        post(liveAstroScheduledModelResponse) { api.getLiveAstroScheduledList(pageSize, page, isTest) }

    /**
     * The request model is forwarded unchanged.
     */
    fun getCoHostJoinLiveSession(request: CoHostJoinLiveSessionRequestModel) =
        post(joinCoHostLiveSessionResponse) { api.getJoinLiveSessionAsCohost(request) }

    /**
     * sessionId and the body go to the end-session call together.
     */
    fun getEndLiveSession(sessionId: Int, request: EndSessionRequestModel) =
        post(endSessionModelResponse) { api.getEndSession(sessionId, request) }

    /**
     * postValue is required here because the block runs off the main thread. Any Exception thrown
     * by call, including HTTP and parsing failures, becomes Error.
     */
    private fun <T> post(target: MutableLiveData<NetworkResult<T>>, call: suspend () -> T) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue merges quick updates: if two results land before the main thread runs,
                // observers receive only the last one.
                target.postValue(NetworkResult.Success(call()))
            } catch (e: Exception) {
                AppController.getInstance().logger.writeLog("AgoraApiViewModel", "call failed: ${e.message}")
                // A null exception message turns into the text "null" through the string template.
                target.postValue(NetworkResult.Error("${e.message}"))
            }
        }
    }
}
