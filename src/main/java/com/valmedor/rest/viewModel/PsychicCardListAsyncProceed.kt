/*
 * Requests the psychic card list as an AccessTokenStatus.Proceed callback, logging the user out on
 * expiry and otherwise handing the whole request to ApiViewModel.getPsychicCardListAsync.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.rest.classes.AccessTokenStatus

class PsychicCardListAsyncProceed(private val viewModel: ApiViewModel, private val request: GetPsychicCardListAsyncRequest): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.getPsychicCardListAsync(request)
    }

}
