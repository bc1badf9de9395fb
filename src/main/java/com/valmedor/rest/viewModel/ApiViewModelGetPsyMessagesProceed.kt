/*
 * Implements AccessTokenStatus.Proceed for the paged psy-message fetch, built like the optimized
 * variant but calling getPsyMessages and posting to psyMessagesResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelGetPsyMessagesProceed(private val viewModel: ApiViewModel,
                                                            private val psychicId: Int,
                                                            private val page: Int,
                                                            private val pageSize: Int) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // psychicId, page and pageSize are passed on unchanged; nothing in this block catches an
        // exception from getPsyMessages, so on failure no value is posted.
        viewModel.scope.launch {
            val data = apiCalls.getPsyMessages(psychicId, page, pageSize)
            viewModel.psyMessagesResult.postValue(data)
        }
    }
}
