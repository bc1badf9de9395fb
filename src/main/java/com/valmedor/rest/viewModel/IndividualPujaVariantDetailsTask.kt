/*
 * Fetches variant details for one puja package within a category from the currently bound apiCalls
 * and posts the response to individualPujaVarientResult for observers.
 */
package com.valmedor.rest.viewModel

class IndividualPujaVariantDetailsTask(private val pujaId: Int, private val vendorId: Int,
                                private val pujaPackageId: Int,private val categoryId: Int,private val viewModel: ApiViewModel) {

    suspend fun invoke() {
        val getIndividualPujaVariantDetailsResponse = viewModel.apiCalls.getIndividualPujaVariantDetailsResponse(pujaId,vendorId,
            pujaPackageId,categoryId)
        getIndividualPujaVariantDetailsResponse.toString()
        viewModel.individualPujaVarientResult.postValue(getIndividualPujaVariantDetailsResponse)


    }
}
