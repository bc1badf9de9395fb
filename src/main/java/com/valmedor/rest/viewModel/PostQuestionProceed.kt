/*
 * Posts a new question as an AccessTokenStatus.Proceed callback with the same shape as the other
 * Proceed classes: expired() logs the user out, while onCall() rebuilds the client on the shared
 * ApiViewModel and sends the question in the background.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.QuestionEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class PostQuestionProceed(private val viewModel: ApiViewModel, private val question: QuestionEditorViewModel): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.backend.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.addQuestions(question)
            // Observers of postQuestionResult receive whatever addQuestions returns, since nothing
            // here inspects it first.
            viewModel.postQuestionResult.postValue(response)
        }
    }

}
