/*
 * Requests details for one puja, vendor and package through the view model's current apiCalls and
 * posts the response to individualPujaDetailsResult.
 */
package com.valmedor.rest.viewModel

class IndividualPujaDetailsTask(private val pujaId: Int, private val vendorId: Int,
                                private val pujaPackageId: Int,private val viewModel: ApiViewModel) {

    suspend fun invoke() {
        val getIndividualPujaDetailsResponse = viewModel.apiCalls.getIndividualPujaDetailsResponse(pujaId, vendorId, pujaPackageId)
        getIndividualPujaDetailsResponse.toString()
        viewModel.individualPujaDetailsResult.postValue(getIndividualPujaDetailsResponse)


    }
}
