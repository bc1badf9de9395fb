/*
 * Fetches the chat log for one reading type and index and publishes it on chatReadingResult.
 * onCall swaps in a newly built service and repository on the shared ApiViewModel, then runs the
 * request in a coroutine on viewModel.scope; expired skips the request and logs the user out.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ChatReadingProceed(
    private val viewModel: ApiViewModel,
    private val readingType: Int,
    private val readingIndex: Int
) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // Built before the launch; the coroutine uses the instance built here.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.app-backend.example/api/", ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            val result = apiCalls.getChatLog(readingType, readingIndex)

            result.toString()

            //expose api response
            viewModel.chatReadingResult.postValue(result)
        }
    }

    /**
     * Uses only the view model's userId and context, so the reading type and index are never sent
     * on this path.
     */
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

}
