/*
 * Implements AccessTokenStatus.Proceed to fetch one psy message by id. onCall rebuilds the view
 * model's service and ApiCalls, fetches in the view model's scope and posts to psyMessageResult,
 * while expired passes the user id and context to MainActivity.logOut.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelGetPsyMessageProceed(private val viewModel: ApiViewModel,
                                                                   private val msgId: Long) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        // Overwrites the shared apiInterface on every call, so later view-model calls go through
        // this new service.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val data = apiCalls.getPsyMessage(msgId)
            viewModel.psyMessageResult.postValue(data)
        }
    }
}
