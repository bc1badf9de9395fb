package com.valmedor.garlanix.service

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

class FetchAnswerOneTimeWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    ListenableWorker(context, workerParams) {
    /**
     * appContext and logTag are read by AnswerResponseCallback for database access, notifications
     * and logging.
     */
    val appContext: Context = context
    val logTag: String = FetchAnswerOneTimeWorker::class.java.simpleName


    /**
     * The returned future always completes with Result.failure() and does no work in between.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            completer.set(Result.failure())
        }
    }
}
