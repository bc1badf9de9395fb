/*
 * Handles the outcome of an access-token check: expired() logs the current user out, while
 * onCall() rebuilds the view model's API service and repository and then runs syncEmailBudgets in
 * the view model's coroutine scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class EmailBudgetDataProceed(private val viewModel: ApiViewModel) :
    AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface =
            ScreenHelpers.createService(
                viewModel,
                RetrofitFactory.instance,
                "https://api.app-backend.example/api/",
                ApiInterface::class.java
            ) as ApiInterface
        // Built after the assignment above so that the repository receives the newly created
        // service rather than the previous one.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            syncEmailBudgets(viewModel)
        }
    }
}
