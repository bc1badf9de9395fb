/*
 * Starts a paged puja list request for a category once the token check lets it proceed. onCall
 * rebinds the view model's apiInterface and apiCalls to the puja host and launches
 * IndividualPujaDetailListTask with all five query values passed through unchanged. expired logs
 * the user out instead. The result arrives later through individualPujaListResult, not as a return
 * value from onCall.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class IndividualPujaDetailListProceed(private val categoryId: Int, private val pageNumber: Int,private val pageSize: Int
                                      , private val getAll: Int, private val pujaName: String, private val viewModel: ApiViewModel): AccessTokenStatus.Proceed {

    /**
     * Rebind apiInterface and repository to the puja host first. The launched task reads
     * viewModel.apiCalls, so swapping the order would call whichever host was bound before.
     */
    override fun onCall() {
        (ScreenHelpers.createService(viewModel, RetrofitFactory, "https://pujaapi.service.example/api/",
            ApiInterface::class.java) as ApiInterface).also {
            viewModel.apiInterface = it
            viewModel.apiCalls = ApiCalls(it)
        }
        val scope = viewModel.scope
        scope.launch {
            // Named arguments stop the four Int parameters from being swapped silently, since they
            // all share one type.
            IndividualPujaDetailListTask(categoryId=categoryId, pageNumber=pageNumber,pageSize=pageSize, getAll=getAll,
                pujaName=pujaName, viewModel).invoke()
        }
    }

    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }
}
