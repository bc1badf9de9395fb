/*
 * Loads categories once the access token check passes, first pointing the shared
 * viewModel.apiInterface and apiCalls at the main API base URL so later fetchers use it too.
 * expired logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class CategoriesProceed(
    private val viewModel: ApiViewModel
) : AccessTokenStatus.Proceed {

    override fun onCall() {
        val retrofitFactory = RetrofitFactory.instance
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, retrofitFactory, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        // saveCategories is called before the post, in the same order as fetchCategories.
        viewModel.scope.launch {
            val data = apiCalls.getCategories()
            viewModel.saveCategories(data)
            viewModel.categoriesResult.postValue(data)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
