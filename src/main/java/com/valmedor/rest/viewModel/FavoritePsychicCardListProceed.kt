/*
 * Loads the favorite psychic card list for a GetPsychicCardListAsyncRequest by handing the work to
 * the view model's loadFavoritePsychicCardListAsync. Unlike its siblings it keeps no local
 * ApiCalls reference, so anything the loader needs must come from the view model, whose
 * apiInterface and apiCalls onCall has just replaced.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class FavoritePsychicCardListProceed(
    private val viewModel: ApiViewModel,
    private val request: GetPsychicCardListAsyncRequest
):
    AccessTokenStatus.Proceed {

    override fun onCall() {
        viewModel.apiInterface =
            ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.app-backend.example/api/", ApiInterface::class.java)
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            viewModel.loadFavoritePsychicCardListAsync(request)
        }
    }

    /**
     * Logs out with the view model's userId and context; no list is loaded on this path.
     */
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
