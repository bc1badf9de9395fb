/*
 * Access-token callback for joining a group puja. onCall points the shared view model's
 * apiInterface and apiCalls at the puja API base, then runs joinGroupPujaAsync in the view model's
 * scope. expired() logs out the view model's user instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

/*
class for  proceed joining a group PUJA
 */
class JoinGroupPujaAsyncProceed(/*initializing values*/
    private val apiViewModel: ApiViewModel, private val joinGroupPujaAsyncRequestModel: JoinGroupPujaAsyncRequestModel?
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(apiViewModel.userId, apiViewModel.context)
    }

    override fun onCall() {
        // Both fields are replaced on the shared view model before the launch, so other calls made
        // through apiViewModel afterwards also use this base.
        apiViewModel.apiInterface = ScreenHelpers.createService(apiViewModel, RetrofitFactory, "https://pujaapi.app-host.example/api/", ApiInterface::class.java)
        apiViewModel.apiCalls = ApiCalls(apiViewModel.apiInterface)
        apiViewModel.scope.launch {
            joinGroupPujaAsync(apiViewModel, joinGroupPujaAsyncRequestModel)
        }
    }
}
