/*
 * Runs one background request for a question's answer and reports its outcome to WorkManager.
 * startWork builds a callback-backed future, reads the session and question ids from the input
 * data, and enqueues the Retrofit call. AnswerCallback then settles that future when the reply or
 * failure arrives.
 */
package com.valmedor.askaquestion.service

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

internal class FetchAnswerOneTimeWorker(
    val context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {
    val logTag = FetchAnswerOneTimeWorker::class.java.simpleName

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            // Session and question ids as PriveRaActivity puts them in the input data.
            val sessionId = inputData.getInt("extra_param_chat_session_id", 0)
            val index = inputData.getInt("extra_param_chat_question_id", 0)
            val apiService = RetrofitFactory.createRetrofit(context, "https://streamapi.reading-app.example/api/")
                .create(ApiInterface::class.java)
            // A missing id reads as 0 and is still sent as-is.
            val call = apiService.getAnswerForQuestion(sessionId, index)
            // The call is asynchronous, so startWork returns at once and the future stays pending
            // until the callback completes it.
            call.enqueue(AnswerCallback(this, completer, index))

            // The lambda's return value only serves as a label for the future, not as its result.
            completer
        }
    }
}
