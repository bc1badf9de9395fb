/*
 * Receives observed values for the chat screen and writes everything into the GarlaNixActivity it
 * was built with. In mode 0 it takes a question reply and copies its ids onto the activity and
 * preferences. It then stores a pending row through insertDataInGarlaNixTable on the IO
 * dispatcher, records the free-session date, starts waiting for the answer, and sends the
 * end-session request through either the shared free service fragment or a
 * FetchNotificationListChatAi worker. In the other modes it replays each stored row as a fixed run
 * of messages through activity.addChatMessage, then posts the saved answer or waits for it. All
 * state lives on the activity, so each row processed overwrites the fields set by the row before
 * it.
 */
package com.valmedor.garlanix.activity

import androidx.lifecycle.Observer
import app.tarot.listeners.GarlaNixRunnable
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.entity.GarlaNixEntity
import com.valmedor.garlanix.enums.NotificationType
import com.valmedor.garlanix.enums.OfferType
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.GetGarlaNixQuestionDetailResponse
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.garlanix.service.FetchNotificationListChatAi
import com.valmedor.model.EndSessionApiRequest
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Mode 0 handles the server reply to a submitted question. Any other mode rebuilds the chat from
 * stored GarlaNixEntity rows.
 */
internal class GarlaNixDataObserver(
    private val activity: GarlaNixActivity,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                // A null reply goes to showIssueMessage. Any non-null value must be a
                // GetGarlaNixQuestionDetailResponse, because the cast throws for other types.
                val response = data as GetGarlaNixQuestionDetailResponse?
                if (response != null) {
                    activity.callbackQuestionId = response.questionId
                    activity.chatSessionId = response.sessionId
                    val newPrefId = response.prefId
                    activity.lastCustomerPrefResponseId = newPrefId
                    // The pref id is also persisted under last_customer_pref_response_id, and a
                    // missing id is written as 0.
                    AppPref.putIntPref(activity, newPrefId ?: 0, "last_customer_pref_response_id")
                    // Cleared before the row below is built because answerAvailable is read from
                    // this flag, so a row stored here always starts as unanswered.
                    activity.isChatInitialized = false
                    val selectedQuestionRunnable =
                        GarlaNixRunnable(activity, 3)
                    // GarlaNixRunnable in mode 3 goes onto the activity handler to run about one
                    // second later.
                    activity.handler.postDelayed(selectedQuestionRunnable, 1000L)
                    // Taken here so the stored row's time is the moment this reply was handled.
                    activity.pendingTimestamp = GarlaNixActivity.currentTimeMillis()
                    val sessionId = activity.chatSessionId
                    // Without a session id no row is stored. Otherwise missing values fall back to
                    // 0, empty text or 0L, and the answer starts empty. For example, question id
                    // 42 in session 7 gives a row with sessionId 7, qid 42, an empty answer and
                    // answerAvailable false.
                    val entity = if (sessionId != null) {
                        val sessionIdInt = sessionId.toInt()
                        val questionIdValue = activity.callbackQuestionId ?: 0
                        val categoryIndex = activity.selectedCategoryIndex
                        val categoryName = activity.selectedCategory ?: ""
                        val questionText = activity.questionText
                        val timestamp = activity.pendingTimestamp ?: 0L
                        val chatInitialized = activity.isChatInitialized
                        val questionDetail = activity.questionDetails
                        GarlaNixEntity(
                            sessionId = sessionIdInt,
                            qid = questionIdValue,
                            categoryId = categoryIndex,
                            category = categoryName,
                            categoryQuestion = questionText,
                            answer = "",
                            time = timestamp,
                            answerAvailable = chatInitialized,
                            questionDetail = questionDetail
                        )
                    } else null
                    // Room refuses the main thread: the row is written on the IO dispatcher.
                    if (entity != null) CoroutineScope(Dispatchers.IO).launch { insertDataInGarlaNixTable(activity, entity) }
                    val tracking = activity.eventTracking
                    // The free-session event is tracked only while the stored
                    // free_consultation_taken_date reads 0. This check has to run before the save
                    // below, which overwrites that value.
                    if (tracking != null) {
                        val prefsStage1 = activity.sharedPrefUtil
                        if (prefsStage1 != null &&
                            prefsStage1.getGenericLong("free_consultation_taken_date").toInt() == 0
                        ) {
                            tracking.trackFreeSession(activity)
                        }
                    }
                    val prefsStage2 = activity.sharedPrefUtil
                    if (prefsStage2 != null) {
                        // The stored date is the device clock shifted by Constants.lastSyncTime,
                        // not the raw clock.
                        val now = System.currentTimeMillis() + Constants.lastSyncTime
                        prefsStage2.saveGenericLong(now, "free_consultation_taken_date")
                    }
                    val configHelper = activity.configFilesUpdateHelper
                    // Starts waiting for the answer to this question, passing 0 when the question
                    // id is missing. Stored unanswered rows use the same call further down.
                    configHelper?.listenForPriveRaAnswerAvailable(
                        activity.userId,
                        activity.callbackQuestionId ?: 0
                    )

                    // Question and its details, sent as a one-element JSON array
                    val questionJson = try {
                        val questionObject = JSONObject()
                        questionObject.put("qd", activity.questionDetails)
                        questionObject.put("q", activity.questionText)
                        val questionArray = JSONArray()
                        questionArray.put(questionObject)
                        questionArray.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    // A missing eid and pref id go in as 0 and a missing pid as 1. The
                    // notification and offer types are fixed to FREE30 and FREEAI.
                    val requestModel = EndSessionApiRequest(
                        activity.userId,
                        activity.psyModel?.eid ?: 0,
                        activity.selectedQuestionId,
                        questionJson,
                        1,
                        NotificationType.FREE30.value,
                        OfferType.FREEAI.value,
                        activity.settingModel?.pid?.toInt() ?: 1,
                        activity.selectedItemsList,
                        activity.lastCustomerPrefResponseId ?: 0
                    )
                    try {
                        // When the shared free service fragment exists, it sends the built
                        // messages and the request itself; otherwise a new worker is set up on the
                        // activity.
                        if (AppController.getInstance().freeServiceFragment != null) {
                            AppController.getInstance().freeServiceFragment.sendEndSessionNotifications(
                                activity.buildMessagesRequest(),
                                requestModel
                            )
                        } else {
                            val messages = activity.buildMessagesRequest()
                            val worker = FetchNotificationListChatAi()
                            // The worker is kept on the activity, and init runs only when the
                            // activity has an apiViewModel.
                            activity.notificationListWorker = worker
                            val apiViewModelLocal = activity.apiViewModel
                            if (apiViewModelLocal != null) {
                                worker.init(activity, messages, apiViewModelLocal, requestModel)
                            }
                            activity.notificationListWorker?.prepareApiCallModels()
                        }
                    } catch (e: Exception) {
                        // A failure in either path is only logged, so the flag below is still set.
                        e.printStackTrace()
                    }
                    // Set for every non-null reply, whether or not the send above succeeded.
                    Constants.isPaymentInProgress = true
                } else {
                    activity.showIssueMessage()
                }
            }
            else -> {
                // Null or an empty list shows the start message; otherwise the rows are replayed
                // in list order.
                val entities = data as List<GarlaNixEntity>?
                if (entities == null || entities.isEmpty()) {
                    activity.showStartMessage()
                } else {
                    // Each row first copies its fields onto the activity, so the helpers called
                    // for it read its values. After the loop the activity holds the last row's
                    // session and question.
                    for (entity in entities) {
                        val isAnswered = entity.answerAvailable
                        activity.isChatInitialized = isAnswered
                        // The row's position, compared with lastIndex to tell whether this is the
                        // final row.
                        val index = entities.indexOf(entity)
                        val lastIndex = entities.size - 1
                        activity.chatSessionId = entity.sessionId
                        activity.callbackQuestionId = entity.qid
                        activity.questionText = entity.categoryQuestion
                        activity.selectedCategory = entity.category
                        activity.pendingTimestamp = entity.time
                        activity.selectedCategoryIndex = entity.categoryId
                        activity.questionDetails = entity.questionDetail
                        // Called once per row, after that row's fields are on the activity.
                        activity.getCustomerDetails()
                        // Every row starts with the greeting that carries the category picker, as
                        // type 0 and stamped with the current time.
                        activity.addChatMessage(
                            Message(activity.getString(R.string.str_msg_two), "", true),
                            0,
                            UserDetail(false, false, false),
                            ChatNow(false, false, ""),
                            CategoryItem(true, false, activity.categoryItemList),
                            CategoryItemQuestion(false, false, arrayListOf()),
                            PaymentNow(false, false, "", false, false),
                            GarlaNixActivity.currentTimeMillis(),
                            QuestionDetail(false, false, "")
                        )
                        val question = activity.questionText
                        // With question text the row replays the category choice, the question
                        // prompt and the question. Without it, only the category is shown in bold
                        // with the details.
                        if (question.isNotEmpty()) {
                            val selectedCat = activity.selectedCategory ?: ""
                            // The category choice is the only replayed message stamped with the
                            // row's stored time; every other message uses the current time.
                            activity.addChatMessage(
                                Message(selectedCat, "", true),
                                1,
                                UserDetail(false, false, false),
                                ChatNow(false, false, ""),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                entity.time,
                                QuestionDetail(false, false, "")
                            )
                            val prompt = activity.getString(R.string.str_msg_three)
                            // The prompt lists the questions of the row's stored category index.
                            activity.addChatMessage(
                                Message(prompt, "", true),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(false, false, ""),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(
                                    true,
                                    false,
                                    activity.getQuestionItemsForCategory(activity.selectedCategoryIndex)
                                ),
                                PaymentNow(false, false, "", false, false),
                                GarlaNixActivity.currentTimeMillis(),
                                QuestionDetail(false, false, "")
                            )
                            val message = "<html><strong>${activity.questionText}</strong></html>"
                            val detail = activity.questionDetails.trim().toString()
                            activity.addChatMessage(
                                Message(message, "", true, true, detail),
                                1,
                                UserDetail(false, false, false),
                                ChatNow(false, false, ""),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                GarlaNixActivity.currentTimeMillis(),
                                QuestionDetail(false, false, "")
                            )
                        } else {
                            val message = "<html><strong>${activity.selectedCategory}</strong></html>"
                            val detail = activity.questionDetails.trim().toString()
                            activity.addChatMessage(
                                Message(message, "", true, true, detail),
                                1,
                                UserDetail(false, false, false),
                                ChatNow(false, false, ""),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                GarlaNixActivity.currentTimeMillis(),
                                QuestionDetail(false, false, "")
                            )
                        }
                        // The user's detail summary and then the answer-being-prepared line
                        // follow, and answered rows get them as well.
                        val summary = activity.buildUserDetailsSummary()
                        activity.addChatMessage(
                            Message(summary, "", true),
                            1,
                            UserDetail(false, false, false),
                            ChatNow(false, false, ""),
                            CategoryItem(false, false, arrayListOf()),
                            CategoryItemQuestion(false, false, arrayListOf()),
                            PaymentNow(false, false, "", false, false),
                            GarlaNixActivity.currentTimeMillis(),
                            QuestionDetail(false, false, "")
                        )
                        activity.addChatMessage(
                            Message(activity.getString(R.string.answer_is_being_prepared), "", true),
                            0,
                            UserDetail(false, false, false),
                            ChatNow(false, false, ""),
                            CategoryItem(false, false, arrayListOf()),
                            CategoryItemQuestion(false, false, arrayListOf()),
                            PaymentNow(false, false, "", false, false),
                            GarlaNixActivity.currentTimeMillis(),
                            QuestionDetail(false, false, "")
                        )
                        // An answered row posts its stored answer. The welcome message follows
                        // only for the last row: with three rows it appears after index 2, and
                        // only if that row is answered.
                        if (isAnswered) {
                            val answer = entity.answer
                            activity.postChatLines(answer, true)
                            if (lastIndex == index) {
                                activity.showWelcomeMessage()
                            }
                        } else {
                            // An unanswered row waits for its answer again, keyed by the question
                            // id just copied from it.
                            val configHelper = activity.configFilesUpdateHelper
                            configHelper?.listenForPriveRaAnswerAvailable(
                                activity.userId,
                                activity.callbackQuestionId ?: 0
                            )
                        }
                    }
                }
            }
        }
    }
}
