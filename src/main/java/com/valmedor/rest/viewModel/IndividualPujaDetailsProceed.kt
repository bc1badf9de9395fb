/*
 * Proceed callback for loading one puja's details by puja, vendor and package id. onCall swaps the
 * shared apiInterface and apiCalls on the view model for ones aimed at the puja host, then
 * launches IndividualPujaDetailsTask in viewModel.scope. expired logs out viewModel.userId instead
 * of making the call. The output goes to individualPujaDetailsResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class IndividualPujaDetailsProceed(private val pujaId: Int, private val vendorId: Int,
                                   private val pujaPackageId: Int,private val viewModel: ApiViewModel): AccessTokenStatus.Proceed {

    /**
     * Rebind to the puja host before launching, since the task picks up viewModel.apiCalls only
     * when it runs and other callers replace it.
     */
    override fun onCall() {
        (ScreenHelpers.createService(viewModel, RetrofitFactory, "https://pujaapi.service.example/api/",
            ApiInterface::class.java) as ApiInterface).also {
            viewModel.apiInterface = it
            viewModel.apiCalls = ApiCalls(it)
        }
        val scope = viewModel.scope
        scope.launch {
            // These arguments are positional, so their order must match the task's constructor:
            // pujaId, vendorId, pujaPackageId.
            IndividualPujaDetailsTask(pujaId, vendorId, pujaPackageId,viewModel).invoke()
        }
    }

    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }
}
