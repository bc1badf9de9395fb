/*
 * Implements AccessTokenStatus.Proceed for blocking a psychic: expired logs the current user out,
 * and onCall rebuilds the view model's API client and launches blockPsychicCall, whose response
 * arrives through blockPsychicResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class BlockPsychicProceed(val viewModel: ApiViewModel,val request: PsychicBlockRequest) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        // Each onCall overwrites the view model's shared apiInterface, so other users of the same
        // view model also get this client.
        viewModel.apiInterface = RetrofitFactory.getInstance("https://api.readings.example/api/", viewModel.context).create(ApiInterface::class.java)
        // Must be assigned before launch, since blockPsychicCall reads viewModel.apiCalls inside
        // the coroutine.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            blockPsychicCall(viewModel,request)
        }
    }
}
