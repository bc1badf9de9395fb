package com.valmedor.evreNor.activity

import android.os.Bundle
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valmedor.AppController
import com.valmedor.databinding.NewChatActivityBinding
import com.valmedor.evreNor.service.FetchAnswerOneTimeWorker
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * The question-and-answer chat screen, laid out like GarlaNixActivity. FetchAnswerCallback opens
 * it from the "answer ready" notification; ConfigFilesUpdateHelper tells it when an answer is
 * available, and it then starts the fetch-answer worker.
 */
@AndroidEntryPoint
class EvreNorActivity : Hilt_EvreNorActivity(), ConfigFilesUpdateHelper.SendPriveRaAnswerAvailableCallBack {
    val logTag = "EvreNorActivity"
    lateinit var binding: NewChatActivityBinding
    var chatSessionId: Int? = null
    var callbackQuestionId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Starts one unique FETCH_ANSWER worker for the answered question, as GarlaNixActivity does.
     */
    override fun onPriveRaAnswerAvailable(questionId: Int) {
        AppController.getInstance().logger.writeLog(logTag, "question id from callback: $questionId")
        callbackQuestionId = questionId
        val data = Data.Builder()
            .putInt("extra_param_chat_session_id", chatSessionId ?: 0)
            .putInt("extra_param_chat_question_id", questionId)
            .build()
        if (Constants.FETCH_ANSWER_WORK_WORKER_ID == null) {
            val request = OneTimeWorkRequest.Builder(FetchAnswerOneTimeWorker::class.java)
                .addTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                .setInputData(data)
                .build()
            WorkManager.getInstance(this).enqueueUniqueWork("FETCH_ANSWER", ExistingWorkPolicy.KEEP, request)
            Constants.FETCH_ANSWER_WORK_WORKER_ID = request.id
        }
    }
}
