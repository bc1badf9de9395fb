/*
 * Holds the state of one AI chat: Firebase references built from userId and chatId, a queue of
 * incoming messages and a payment gateway list loaded from the network. A connectivity collector
 * starts a gateway fetch whenever the connection reports online, gateways is still empty and no
 * fetch job is running. Each successful fetch appends to gateways, stores the icon prefix in
 * shared preferences and posts the full response to gatewayResult. Callers set userId and chatId
 * before touching the lazy references, and drain the queue through takeMessagesUpTo.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DatabaseReference
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.communication.model.ChatMessage
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AiChatViewModel(
    val networkRepository: NetworkRepository,
    val aiReference: DatabaseReference,
    val sharedPrefUtil: SharedPrefUtil,
    referInfoAndTracking: ReferInfoAndTracking,
    val customerOfferLoader: CustomerOfferLoader,
    val logger: Logger
) : ViewModel() {
    /**
     * Set both ids before the first read of chatLazy, statusLazy or messageLazy: each lazy builds
     * its path once, and later changes to these ids do not reach it.
     */
    var userId = ""
    var chatId = ""

    val chatLazy = lazy {
        aiReference.child(userId).child("chats").child(chatId)
    }

    val statusLazy = lazy {
        aiReference.child(userId).child("chats").child(chatId).child("st").child("es")
    }

    val messageLazy = lazy {
        aiReference.child(userId).child("chats").child(chatId).child("m")
    }

    @JvmField val messages = ArrayList<ChatMessage>()
    val gateways = ArrayList<Any>()
    /**
     * Holds the running fetch so that repeated online events do not start a second fetch while one
     * is active.
     */
    private var gatewayJob: Job? = null

    val gatewayResult = MutableLiveData<Any>()

    var preference: CustomerPreferenceForChatFirstMsg? = null

    init {
        lazy {
            viewModelScope.launch {
            }
        }

        lazy {
            viewModelScope.launch {
                customerOfferLoader.getCustomerOfferData {}
            }
        }

        // Load the gateways once the network is available and none are loaded yet
        viewModelScope.launch {
            networkRepository.connectivityRepository.connectionState.collect {
                // If a fetch returns no data, gateways stays empty and the next online event
                // fetches again; once gateways is non-empty, no further fetch starts.
                if (it && gateways.isEmpty() && gatewayJob?.isActive != true)
                    getGateWayListFromApi()
            }
        }
    }

    /**
     * Unlike statusLazy, this builds the path on every call, so it follows the current userId and
     * chatId.
     */
    fun statusReference(): DatabaseReference {
        return aiReference.child(userId).child("chats").child(chatId).child("st").child("es")
    }

    fun getGateWayListFromApi() {
        gatewayJob = viewModelScope.launch {
            networkRepository.getPaymentGatewayListFromAPI().collect {
                when (it) {
                    is ReqResponse.SUCCESS<*> -> {
                        val paymentResponseModel = (it.response as PaymentGatewayResponseModel)

                        paymentResponseModel.config?.iconPrefix?.let { prefix ->
                            sharedPrefUtil.saveGenericString(
                                "icon_prefix_gateway_preference",
                                prefix
                            )
                        }

                        // New entries are appended to the list rather than replacing it.
                        paymentResponseModel.data?.let { lst ->
                            gateways.addAll(lst)
                        }


                        gatewayResult.value = it.response
                    }
                    ReqResponse.LOADING -> {
                    }
                    is ReqResponse.ERROR -> {
                        logger.writeLog("getGateWayListFromApi", it.message)
                    }
                }
            }
        }
    }

    fun chatReference(): DatabaseReference {
        return aiReference.child(userId).child("chats").child(chatId)
    }

    /**
     * The boundary is inclusive. With queued timestamps 5, 10 and 20 and expectedTime 10, this
     * returns [5, 10], leaves [20] and does not call queueGotEmpty. With expectedTime 20, all
     * three are returned and queueGotEmpty runs. If no message qualifies, it returns null, leaves
     * the queue unchanged and does not call the callback.
     */
    fun takeMessagesUpTo(
        expectedTime: Long,
        queueGotEmpty: () -> Unit
    ): ArrayList<ChatMessage>? {
        // Collect messages up to the expected time
        val messagesToProcess = ArrayList<ChatMessage>()
        messages.forEach {
            if (it.timestamp <= expectedTime) {
                messagesToProcess.add(it)
            }
        }

        if (messagesToProcess.isNotEmpty()) {
            messages.removeAll { it.timestamp <= expectedTime }

            if (messages.isEmpty()) queueGotEmpty.invoke()

            return messagesToProcess
        } else {
            return null
        }
    }
}
