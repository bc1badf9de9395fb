/*
 * Runs a one-off background fetch of the answer to one chat question and reports the outcome to
 * WorkManager asynchronously. startWork sends the Retrofit request and hands its completer to
 * AnswerResponseCallback, which decides on success, retry or failure; that callback also reads
 * appContext and logTag.
 */
package com.valmedor.garlanix.service

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

class FetchAnswerOneTimeWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    ListenableWorker(context, workerParams) {
    val appContext: Context = context
    val logTag: String = FetchAnswerOneTimeWorker::class.java.simpleName


    /**
     * Fetches the answer of the question GarlaNixActivity put in the input data; the future stays
     * pending until AnswerResponseCallback sets the completer.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            val sessionId = inputData.getInt("extra_param_chat_session_id", 0)
            val questionId = inputData.getInt("extra_param_chat_question_id", 0)
            RetrofitFactory.createRetrofit(appContext, "https://streamapi.reading-app.example/api/")
                .create(ApiInterface::class.java)
                .getGarlaNixAnswerForQuestion(sessionId, questionId)
                .enqueue(AnswerResponseCallback(this, completer, questionId))
            // The value returned here only labels the future for debugging; the work's result
            // comes from the completer.
            completer
        }
    }
}
