/*
 * Builds end-of-session notifications by asking a chat-completion endpoint to write a title, an
 * app message and a WhatsApp text from the session's conversation, one prompt at a time. init
 * supplies the context, conversation, view model and end-session request, and must run before
 * prepareApiCallModels, which numbers the non-empty prompts from 1 and starts request 1. Each
 * successful response stores its text in responses under the prompt's key and starts the next
 * numbered request. After the last one, sendEndSessionNotifications turns the stored texts into
 * NotificationModel entries and passes them to the view model inside the end-session request. A
 * failed or empty response stops the chain, and nothing is sent.
 */
package com.valmedor.garlanix.service

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.garlanix.enums.MessageType
import com.valmedor.garlanix.model.ChatGptConfigModel
import com.valmedor.model.ChatGptCompletionRequest
import com.valmedor.model.ChatGptCompletionResponse
import com.valmedor.model.EndSessionApiRequest
import com.valmedor.model.MessagesRequest
import com.valmedor.model.NotificationModel
import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.util.isNetworkAvailable
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class FetchNotificationListChatAi {

    /**
     * Collects the models built once the chain finishes; its contents are copied into the
     * end-session request's messages.
     */
    private val notificationList: ArrayList<NotificationModel> = arrayListOf()
    private lateinit var apiInterface: ApiInterface
    lateinit var apiViewModel: ApiViewModel
    private lateinit var endSessionApiRequest: EndSessionApiRequest

    /**
     * Keyed by chain position 1..n. The keys stay contiguous because the counter only rises when a
     * prompt is added, and the chain relies on that: it moves to id + 1 and stops once that
     * exceeds the map's size.
     */
    private val apiCallModels: HashMap<Int, ChatGPTApiCallModel> = hashMapOf()
    /**
     * Maps titleKey, messageKey or whatsAppKey to the completion text returned for that prompt.
     */
    private val responses: HashMap<String, String> = hashMapOf()

    private val titleKey = "titl"
    private val messageKey = "msgn"
    private val whatsAppKey = "msgw"

    /**
     * Stays null until init runs; requestChatGptCompletion does nothing while it is null.
     */
    private var context: Context? = null
    private var messagesList: ArrayList<MessagesRequest> = arrayListOf()

    /**
     * The lateinit apiViewModel and endSessionApiRequest are only read when the chain ends, so
     * calling prepareApiCallModels without init fails late. The stored messagesList is the
     * caller's own list, so later changes to it show up in requests built afterwards.
     */
    fun init(
        context: Context,
        messagesList: ArrayList<MessagesRequest>,
        apiViewModel: ApiViewModel,
        endSessionApiRequest: EndSessionApiRequest,
    ) {
        this.context = context
        this.messagesList = messagesList
        this.apiViewModel = apiViewModel
        this.endSessionApiRequest = endSessionApiRequest
    }

    fun prepareApiCallModels() {
        // A null setting becomes an empty string, and empty prompts are skipped below.
        val prompt1 =AppController.getInstance().garlaNixSetting.titl?.toString() ?: ""
        val prompt2 =AppController.getInstance().garlaNixSetting.msgn?.toString() ?: ""
        val prompt3 =AppController.getInstance().garlaNixSetting.msgw?.toString() ?: ""

        // Example: if the title prompt is empty and the other two are set, the message prompt gets
        // id 1 and the WhatsApp prompt gets id 2.
        var key = 0

        // title
        if (prompt1.isNotEmpty()) {
            key++
            val chatGPTApiCallModel = ChatGPTApiCallModel(
                id = key,
                key = titleKey,
                prompt = prompt1
            )
            apiCallModels[key] = chatGPTApiCallModel
        }

        // message
        if (prompt2.isNotEmpty()) {
            key++
            val chatGPTApiCallModel = ChatGPTApiCallModel(
                id = key,
                key = messageKey,
                prompt = prompt2
            )
            apiCallModels[key] = chatGPTApiCallModel
        }

        // whatsapp
        if (prompt3.isNotEmpty()) {
            key++
            val chatGPTApiCallModel = ChatGPTApiCallModel(
                id = key,
                key = whatsAppKey,
                prompt = prompt3
            )
            apiCallModels[key] = chatGPTApiCallModel
        }

        if (apiCallModels.size > 0) {
            val key = 1
            requestChatGptCompletion(key)
        }
    }

    /**
     * Sends the model's prompt as a system message followed by the whole conversation, with
     * sampling settings taken from stored config. It returns silently if there is no model for the
     * key, no context, or no network, and in each case the chain ends without notifications.
     */
    private fun requestChatGptCompletion(key: Int) {
        apiCallModels[key]?.let { chatGPTApiCallModel ->
            context?.let { context ->
                if (isNetworkAvailable(context).not()) {
                    return
                }

                val tinyDB = TinyDB(context)
                // The config is a JSON string read from TinyDB; the defaults below fill any field
                // it leaves null.
                val configString =
                    tinyDB.getString("FREE_CONSULTATION_CHAT_GPT_CONFIG")

                val prompt = chatGPTApiCallModel.prompt
                val systemMessage = MessagesRequest(
                    role = "system",
                    content = prompt
                )

                val messages: ArrayList<MessagesRequest> = arrayListOf()
                messages.add(systemMessage)
                messages.addAll(messagesList)

                val requestBody = ChatGptCompletionRequest(messages = messages)

                var apiUrl = ""
                try {
                    val gson = Gson()
                    // A null parse result fails this non-null cast and ends up in the catch.
                    val configData =
                        gson.fromJson(configString, ChatGptConfigModel::class.java) as ChatGptConfigModel
                    // Example: a config that has only model set still sends max_tokens 1500,
                    // temperature 0.7 and frequency penalty 0.7.
                    requestBody.model = configData.model ?: "gpt-3.5-turbo"
                    requestBody.topP = configData.top_p ?: 0
                    requestBody.maxTokens = configData.max_tokens ?: 1500
                    requestBody.temperature = configData.temperature ?: 0.7
                    requestBody.frequencyPenalty =
                        configData.frequency_penalty ?: 0.7
                    requestBody.presencePenalty = configData.presence_penalty ?: 0
                    // A non-blank value routes the request to createChatCompletionAtUrl below
                    // instead of the default path.
                    apiUrl = configData.apiUrl ?: ""
                } catch (e: Exception) {
                    // an unreadable config leaves the request defaults and the default endpoint
                    apiUrl = ""
                }

                AppController.getInstance().logger.writeDebugLog(
                    "FetchNotificationListChatAi",
                    "getChatGptCompletionResponse"
                )


                val apiResponseCall: Call<ChatGptCompletionResponse>
                // A fresh client and Retrofit instance are built on every request, replacing the
                // apiInterface field each time. The base URL applies to createChatCompletion, and
                // each timeout is 60 seconds.
                val retrofit: Retrofit = Retrofit.Builder()
                    .client(
                        OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
                            .addInterceptor(RetrofitFactory.headerInterceptor)
                            .addInterceptor(RetrofitFactory.bodyLogInterceptor)
                            .connectTimeout(60L, TimeUnit.SECONDS)
                            .readTimeout(60L, TimeUnit.SECONDS)
                            .writeTimeout(60L, TimeUnit.SECONDS)
                            .build()
                    )
                    .baseUrl("https://api.openai.com/v1/")
                    .addConverterFactory(
                        GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create())
                    )
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .build()
                apiInterface = retrofit.create(ApiInterface::class.java)
                val apiCalls = ApiCalls(apiInterface)

                apiResponseCall = if (apiUrl.isNotBlank()) {
                    apiInterface.createChatCompletionAtUrl(
                        apiUrl,
                        requestBody
                    )
                } else {
                    apiInterface.createChatCompletion(
                        requestBody
                    )
                }

                // The call is asynchronous, and the next request is only started from inside
                // onResponse, so the prompts run strictly one after another.
                apiResponseCall.enqueue(object :
                    Callback<ChatGptCompletionResponse?> {
                    override fun onResponse(
                        call: Call<ChatGptCompletionResponse?>,
                        response: Response<ChatGptCompletionResponse?>
                    ) {

                        try {
                            // Any unsuccessful or non-OK status ends the chain without logging.
                            if (response.raw().isSuccessful.not() || response.raw().code() != StatusCode.OK.value)
                                return
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }

                        // A missing body also ends the chain.
                        val data = response.body() ?: return

                        try {
                            // An empty choices list stops the chain as well, and the model is left
                            // unmarked.
                            if (data.choices.isNullOrEmpty().not()) {
                                chatGPTApiCallModel.ApiCalled = true
                                val apiKey = chatGPTApiCallModel.key
                                // Only the first choice is used. A null content is stored as an
                                // empty string, which the isNullOrEmpty checks later treat as
                                // absent.
                                val responseData = data.choices!![0].message
                                val apiResponse = responseData?.content ?: ""
                                responses[apiKey] = apiResponse

                                // Example: with three models, finishing id 3 gives key 4, which
                                // exceeds the size of 3, so the notifications are sent instead of
                                // another request.
                                val key = chatGPTApiCallModel.id + 1
                                if (key <= apiCallModels.size) {
                                    requestChatGptCompletion(key)
                                } else {
                                    // The outer instance is passed explicitly because this inside
                                    // the anonymous callback refers to the callback itself.
                                    sendEndSessionNotifications(this@FetchNotificationListChatAi)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A transport failure is only logged, and the chain stops here.
                    override fun onFailure(call: Call<ChatGptCompletionResponse?>, t: Throwable) {
                        AppController.getInstance().logger.writeDebugLog("FetchNotificationListChatAi", t.message.toString())
                    }
                })
            }
        }
    }

    /**
     * Reads the stored texts and builds up to three models: one app notification, one WhatsApp
     * message and one text SMS.
     */
    private fun sendEndSessionNotifications(notificationAi: FetchNotificationListChatAi) {
        val notificationTitle = notificationAi.responses[notificationAi.titleKey]
        val notificationMsg = notificationAi.responses[notificationAi.messageKey]
        val notificationMsgWhatsApp = notificationAi.responses[notificationAi.whatsAppKey]

        val notificationList = notificationAi.notificationList

        // For Regular Notification :> Type 1
        if (notificationTitle.isNullOrEmpty()
                .not() && notificationMsg.isNullOrEmpty().not()
        ) {
            val model = NotificationModel(
                notificationTitle = notificationTitle!!,
                notificationMsg = notificationMsg!!,
                messageType = MessageType.NOTIFICATION.value
            )
            notificationList.add(model)
        }

        // For WhatsApp and Text SMS
        if (notificationMsgWhatsApp.isNullOrEmpty()
                .not()
        ) {
            val modelWhatsApp = NotificationModel(
                notificationTitle = notificationTitle ?: "",
                notificationMsg = notificationMsgWhatsApp!!,
                messageType = MessageType.WHATSAPP.value
            )
            notificationList.add(modelWhatsApp)
            val modelTextSms = NotificationModel(
                notificationTitle = "",
                notificationMsg = notificationMsgWhatsApp,
                messageType = MessageType.TEXTSMS.value
            )
            notificationList.add(modelTextSms)
        }

        if (notificationList.size > 0) {
            // Losing the context or the network at this point discards all collected responses.
            if (notificationAi.context == null || isNetworkAvailable(notificationAi.context!!).not()) {
                return
            }
            for (notificationModel in notificationList) {
                var title = notificationModel.notificationTitle
                var msg = notificationModel.notificationMsg
                // Every double quote is removed. For example, a reply of "\"Hello\"" becomes
                // Hello.
                title = title.replace("\"", "")
                msg = msg.replace("\"", "")
                notificationModel.notificationTitle = title
                notificationModel.notificationMsg = msg
            }
            // The request object is the one passed to init, so replacing its messages in place is
            // also visible to the caller.
            val messageList = notificationAi.endSessionApiRequest.messages
            messageList.clear()
            messageList.addAll(notificationList)
            notificationAi.apiViewModel.getEndSessionChatLogApiResponse(notificationAi.endSessionApiRequest)
        } else {
            AppController.getInstance().logger.writeDebugLog(
                "FetchNotificationListChatAi",
                "api not call for end ai as notification list is empty"
            )
        }
    }

    @Keep
    data class ChatGPTApiCallModel(
        var id: Int,
        var key: String = "",
        var prompt: String = "",
        var ApiCalled: Boolean = false
    )
}
