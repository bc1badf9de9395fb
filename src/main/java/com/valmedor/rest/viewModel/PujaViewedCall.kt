package com.valmedor.rest.viewModel

class PujaViewedCall(private val viewModel: ApiViewModel, private val id: Int) {
    /**
     * This relies on viewModel.apiCalls already being set, because it is not rebuilt here.
     */
    suspend fun call() {
        val response = viewModel.apiCalls.pujaViewed(id)
    }
}
