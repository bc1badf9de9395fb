/*
 * Proceed callback for a puja variant lookup keyed by puja, vendor, package and category ids.
 * onCall rebinds the view model's shared client to the puja host and launches
 * IndividualPujaVariantDetailsTask. expired logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class IndividualPujaVariantDetailsProceed(private val pujaId: Int, private val vendorId: Int,
                                          private val pujaPackageId: Int,private val categoryId: Int,
                                          private val viewModel: ApiViewModel): AccessTokenStatus.Proceed {

    /**
     * The rebind must come before the launch, because the task reads viewModel.apiCalls when it
     * runs. Without it, the request would go to whichever host was bound last.
     */
    override fun onCall() {
        (ScreenHelpers.createService(viewModel, RetrofitFactory, "https://pujaapi.service.example/api/",
            ApiInterface::class.java) as ApiInterface).also {
            viewModel.apiInterface = it
            viewModel.apiCalls = ApiCalls(it)
        }
        val scope = viewModel.scope
        scope.launch {
            IndividualPujaVariantDetailsTask(pujaId, vendorId, pujaPackageId,categoryId,viewModel).invoke()
        }
    }

    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }
}
