/*
 * Removes an item from favourites by id. onCall swaps a fresh service and ApiCalls into the view
 * model and posts removeFav's result to removeFavResult. expired logs the user out.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch
import com.valmedor.util.ScreenHelpers

class RemoveFavProceed(
    val viewModel: ApiViewModel,
    val itemId: Int
):AccessTokenStatus.Proceed {
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }

    override fun onCall() {
        val apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.service.example/api/", ApiInterface::class.java)
        viewModel.apiInterface = apiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {

            // The result is a nullable Int, so observers of removeFavResult may receive null.
            val response:Int? = apiCalls.removeFav(itemId)
            viewModel.removeFavResult.postValue(response)
        }
    }
}
