/*
 * Handles the reply to a request for a question's answer and turns it into the result of a pending
 * background work item. Retrofit calls onFailure or onResponse, and each path ends by setting the
 * completer exactly once, with failure, retry or success. A response moves on only if it is HTTP
 * 200, has a body, has at least one item, and its first item is explicitly not manual. On a
 * non-null answer it saves the answer under questionId, shows a local notification, and returns
 * the answer as output data.
 */
package com.valmedor.evreNor.service

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import com.valmedor.AppController
import com.valmedor.askaquestion.model.ChatGptApiResponse
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.inappnotifs.InAppNotificationUtils
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The worker supplies the context and log tag, and the completer is what finishes that worker's
 * future.
 */
class FetchAnswerCallback(
    private val worker: FetchAnswerOneTimeWorker,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    private val questionId: Int
) : Callback<ApiResponse<ChatGptApiResponse>> {

    /**
     * A transport or parsing failure ends the work as failed, with no retry.
     */
    override fun onFailure(call: Call<ApiResponse<ChatGptApiResponse>>, t: Throwable) {
        AppController.getInstance().logger.writeLog(worker.logTag, "onFailure: ")
        completer.set(ListenableWorker.Result.failure())
    }

    override fun onResponse(
        call: Call<ApiResponse<ChatGptApiResponse>>,
        response: Response<ApiResponse<ChatGptApiResponse>>
    ) {
        val rawResponse = response.raw()
        val statusCode = rawResponse.code()

        // Both checks must pass, so a successful non-200 code such as 204 still asks for a retry.
        if (statusCode != 200 || !rawResponse.isSuccessful) {
            AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: response is null")
            AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: Astrologer Answer within 24 hrs ")
            completer.set(ListenableWorker.Result.retry())
            return
        }

        val apiResponse = response.body()
        if (apiResponse == null) {
            AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: response is null")
            AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: Astrologer Answer within 24 hrs ")
            completer.set(ListenableWorker.Result.retry())
            return
        }

        AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: $response")
        // A null result or null item list counts as zero items.
        val numberOfItems = apiResponse.getResult()?.items?.size ?: 0

        // A missing or empty item list retries the work.
        if (numberOfItems <= 0) {
            completer.set(ListenableWorker.Result.retry())
            return
        }

        // Get the first item from the list.
        val item = apiResponse.getResult()?.items?.get(0)

        // Ignore Manual Response.
        if (item == null || item.isManual != false) {
            // Reached when the first item is null or its isManual is true or null; only an
            // explicit false lets the answer through.
            AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: Astrologer Answer within 48 hrs ")
            completer.set(ListenableWorker.Result.retry())
            return
        }

        AppController.getInstance().logger.writeLog(worker.logTag, "answer is: ${item.answer}")

        // A null answer still counts as success, with an empty "answer" string, and no database
        // write or notification.
        if (item.answer == null) {
            val data = Data.Builder().putString("answer", "").build()
            completer.set(ListenableWorker.Result.success(data))
            return
        }

        // The update runs on the IO dispatcher in its own scope and is not awaited, so the result
        // below can be set before the row is written.
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseClient.getInstance(worker.context).database.askQuestionDao()
                .updateAnswer(questionId, item.answer)
        }

        // Show Success Local Notification.
        val intent = Intent(worker.context, EvreNorActivity::class.java)
        val title = worker.context.getString(R.string.your_answer_is_ready)
        val description = worker.context.getString(R.string.tap_to_see_your_answer)
        val timestamp = System.currentTimeMillis().toString()

        val ianUtils = InAppNotificationUtils(worker.context)
        // Starts the activity as a new task and clears any existing task, so the answer screen
        // opens fresh from the notification.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        ianUtils.showNotification(intent, title, description, timestamp)
        val data = Data.Builder().putString("answer", item.answer).build()
        // Callers read the answer from the "answer" key of the output data.
        completer.set(ListenableWorker.Result.success(data))
    }

}
