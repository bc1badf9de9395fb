/*
 * On a live token, onCall hands the stored request straight to searchPsychicCardListAsync without
 * rebuilding the service. On expiry the user is logged out.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.rest.classes.AccessTokenStatus

class SearchPsychicCardListProceed(
    val viewModel: ApiViewModel,
    val psychicCardListRequest: GetPsychicCardListAsyncRequest
):AccessTokenStatus.Proceed {
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }

    override fun onCall() {
        viewModel.searchPsychicCardListAsync(psychicCardListRequest)
    }
}
