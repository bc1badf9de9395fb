/*
 * Sends the feature name and hide flag through the currently bound apiCalls and posts the response
 * to hideFeatureResult.
 */
package com.valmedor.rest.viewModel

class HideFeatureResponseTask(private val feature: String, private val hide: Int, private val viewModel: ApiViewModel)
{
    suspend fun invoke() {
        val getHideFeatureResponse = viewModel.apiCalls.getHideFeatureResponse(feature, hide)
        viewModel.hideFeatureResult.postValue(getHideFeatureResponse)

    }
}
