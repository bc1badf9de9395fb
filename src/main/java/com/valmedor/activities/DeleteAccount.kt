package com.valmedor.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valmedor.model.request.DeleteUserAccountRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.DeleteUserAccountProceed
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The settings screen's account deletion after both confirmations: shows the progress, sends the delete request with the
 * reason the user typed (with a fresh token) and hands the result to [observer] through ApiViewModel.deleteAccountResult.
 */
class DeleteAccount(private val activity: BaseActivity) {

    fun deleteAccount(apiViewModel: ApiViewModel?, owner: LifecycleOwner, observer: Observer<Any?>, reason: String) {
        val viewModel = apiViewModel ?: return
        activity.dialog.setMessage(activity.getString(R.string.please_wait))
        activity.dialog.showProgress()
        viewModel.context = activity
        // Android platform 1, as in the app's other requests.
        AccessTokenStatus(activity).checkTokenAndProceed(DeleteUserAccountProceed(viewModel, DeleteUserAccountRequest(reason, 1)))
        viewModel.deleteAccountResult.observe(owner, observer)
    }
}
