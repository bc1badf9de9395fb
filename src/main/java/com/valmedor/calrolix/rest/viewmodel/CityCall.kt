/*
 * When invoked, searches place names for the typed query, with the SelectCityActivity serving as
 * the context for the auth headers; the query goes to getGeoNames unchanged and the raw response
 * is returned.
 */
package com.valmedor.calrolix.rest.viewmodel

import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.SearchCityInfoDetails

internal class CityCall(
    private val viewModel: ApiViewModel,
    private val activity: SelectCityActivity,
    private val cityQuery: String
) :
    suspend () -> KundaliResponse<ArrayList<SearchCityInfoDetails>> {
    override suspend fun invoke(): KundaliResponse<ArrayList<SearchCityInfoDetails>> {
        val options = viewModel.buildAuthHeaders(activity)
        return viewModel.apiInterface.getGeoNames(options, cityQuery)
    }

}
