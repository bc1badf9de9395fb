/*
 * Fetches the payment gateway list once the device is online, caching the icon prefix in shared
 * preferences and the gateways in memory. Construction starts a collector on connectivity state;
 * each online emission may launch one fetch job, and that job's success fills the list and
 * publishes the response through LiveData.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PsyAudioCallViewModel(private  val  repository: NetworkRepository) : ViewModel() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var sharedPrefUtil: SharedPrefUtil
    private val gatewayLiveData = MutableLiveData<Any>()

    var gatewayList=ArrayList<Any>()

    /**
     * Kept so a later online emission can see whether a fetch is still running.
     */
    private var gatewayJob: Job? = null

    init {
        getGateWayListFromApi()
    }

    /** Extension plans for the running call (see getExtensionPlans). */
    fun getCallSessionPlans(request: com.valmedor.model.request.WalletRequest) = repository.getCallSessionPlans(request)


    // Loads the gateway list once connectivity is available and nothing has been loaded yet
    private   fun getGateWayListFromApi()
    {
       viewModelScope.launch {
          repository.connectivityRepository.connectionState.collect { isConnected ->
              if (isConnected) {
                  // Skips when gateways are already loaded or a fetch is in flight; after an
                  // error, or a success with no data, the list stays empty, so the next online
                  // emission retries.
                  if (gatewayList.isEmpty() && gatewayJob?.isActive != true) {
                      gatewayJob = viewModelScope.launch {
                         repository.getPaymentGatewayListFromAPI().collect {
                             when (it) {
                                 is ReqResponse.ERROR -> logger.writeLog("getGateWayListFromApi",it.message)
                                 ReqResponse.LOADING -> {}
                                 is ReqResponse.SUCCESS<*> -> {
                                     val res =  it.response as PaymentGatewayResponseModel
                                     res.config?.iconPrefix?.let {
                                         sharedPrefUtil.saveGenericString("icon_prefix_gateway_preference",it)
                                     }
                                     res.data?.let {
                                         gatewayList.addAll(it)
                                     }
                                     // Here it is the SUCCESS result again, not the list; setting
                                     // value directly relies on viewModelScope running on the main
                                     // thread.
                                     gatewayLiveData.value=it.response
                                 }
                             }

                         }

                      }

                  }
              }
               }
          }
    }
}
