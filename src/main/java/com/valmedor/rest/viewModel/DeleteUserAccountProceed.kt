/*
 * Sends a DeleteUserAccountRequest and posts the response to deleteAccountResult. onCall installs
 * a freshly built service and repository on the shared ApiViewModel and launches the request in
 * its scope; expired instead calls MainActivity.logOut with the view model's userId and context,
 * and no deletion request is made there.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.DeleteUserAccountRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class DeleteUserAccountProceed(private val viewModel: ApiViewModel, private val request: DeleteUserAccountRequest) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // Built before the launch; the coroutine below sends the delete request through it.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.app-backend.example/api/", ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {

            val result = apiCalls.deleteUserAccount(request)

            //expose api response
            viewModel.deleteAccountResult.postValue(result)
        }
    }

    /**
     * Never touches the stored request, so it is sent only when onCall runs.
     */
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
