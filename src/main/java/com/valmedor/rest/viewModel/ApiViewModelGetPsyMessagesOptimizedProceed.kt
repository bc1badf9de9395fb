/*
 * Implements AccessTokenStatus.Proceed for the paged, optimized psy-message fetch. onCall builds a
 * fresh service and ApiCalls, stores both on the shared view model, then launches
 * getPsyMessagesOptimized in the view model's scope and posts the result to
 * psyMessagesOptimizedResult; expired passes the user id and context to MainActivity.logOut.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelGetPsyMessagesOptimizedProceed(private val viewModel: ApiViewModel,
                                                 private val psychicId: Int,
                                                 private val page: Int,
                                                 private val pageSize: Int) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        // Stored before the launch so the view model's load extensions reuse this same ApiCalls
        // instance.
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val data = apiCalls.getPsyMessagesOptimized(psychicId, page, pageSize)
            viewModel.psyMessagesOptimizedResult.postValue(data)
        }
    }
}
