/*
 * Implements AccessTokenStatus.Proceed for the hide-feature request. onCall binds a fresh
 * ApiInterface and ApiCalls onto the shared view model, then launches HideFeatureResponseTask in
 * the view model's scope; expired logs the current user out instead. Because apiInterface and
 * apiCalls live on the view model, whichever Proceed last ran onCall decides the host that later
 * tasks use.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class HideFeatureResponseProceed(private val feature: String, private val hide: Int, private val viewModel: ApiViewModel): AccessTokenStatus.Proceed
{
    // Point the shared apiInterface and repository at this host before launching, because the task
    // reads viewModel.apiCalls only when it runs.
    override fun onCall() {
        (ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.service.example/api/",
            ApiInterface::class.java) as ApiInterface).also {
            viewModel.apiInterface = it
            viewModel.apiCalls = ApiCalls(it)
        }
        val scope = viewModel.scope
        scope.launch {
            HideFeatureResponseTask(feature=feature, hide=hide, viewModel).invoke()
        }
    }

    // Ends the session by logging out viewModel.userId with the view model's context; no request
    // is launched on this path.
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }


}
