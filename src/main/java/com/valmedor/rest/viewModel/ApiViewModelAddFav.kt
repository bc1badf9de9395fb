/*
 * Adds the item identified by favId to favourites for the shared ApiViewModel, using the two
 * callbacks of AccessTokenStatus.Proceed. onCall rebuilds the service and ApiCalls on the view
 * model, then posts addFav's result to addFavResult; expired logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelAddFav(private val viewModel: ApiViewModel, val favId: Int)
    : AccessTokenStatus.Proceed {


    override fun onCall() {
        // This must be stored first, because the ApiCalls on the next line reads the interface
        // from the view model.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // launch returns at once, so onCall ends before addFav finishes, and the outcome reaches
        // observers only through addFavResult.
        viewModel.scope.launch {
            viewModel.addFavResult.postValue(apiCalls.addFav(favId))
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context )
    }

}
