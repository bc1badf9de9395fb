/*
 * Holds state for a gem category screen: it refreshes the cart on creation and then exposes
 * LiveData slots that the fetch methods fill from repository flows. Each fetch launches a
 * coroutine in viewModelScope, collects the flow and writes every emission into its slot, so the
 * work is cancelled when the ViewModel is cleared. The slots are typed Any?, so observers cast the
 * values themselves.
 */
package com.valmedor.gemsservice.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.data.local.roomdb.dao.CartDao_Impl
import kotlinx.coroutines.launch

class GemsFragViewModel(val repository: NetworkRepository) : ViewModel() {

    init {
        // Runs during construction, before any fetch method can be called.
        repository.refreshMyCartList()
    }

    val categoryProductsLiveData = MutableLiveData<Any?>()
    val filterLiveData = MutableLiveData<Any?>()
    val applyFilterLiveData = MutableLiveData<Any?>()
    /**
     * The cast throws ClassCastException unless cartDao() returns a CartDao_Impl instance.
     */
    val cartLiveData = (repository.appDatabase.cartDao() as CartDao_Impl).getCartItemCount()

    fun getGemsCategoryProductList(
        categoryId: Int,
        pageIndex: Int,
        pageSize: Int,
        sortOrder: Int,
        gemstoneType: Int,
    ) {
        // This catch only wraps the launch call, so exceptions thrown while collecting are raised
        // inside the coroutine and are not caught here.
        try {
            viewModelScope.launch {
                repository.getGemsCategoryProducts(
                    categoryId,
                    pageIndex,
                    pageSize,
                    sortOrder,
                    gemstoneType,
                    null
                ).collect {
                    // Each call starts a new collector without cancelling earlier ones, so
                    // observers see whichever flow emitted last.
                    categoryProductsLiveData.value = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getGemsFilterResponse(filterId: Int) {
        try {
            viewModelScope.launch {
                repository.getGemsFilterResponse(filterId).collect {
                    filterLiveData.value = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getGemsApplyFilterResponse(
        pageIndex: Int,
        pageSize: Int,
        orderBy: Int,
        categoryId: Int,
        priceFrom: Double?,
        priceTo: Double?,
        weightFrom: Double?,
        weightTo: Double?,
        ratingFrom: Double?,
        ratingTo: Double?,
        stockFrom: Int?,
        stockTo: Int?,
        brandId: Int?,
        colorId: Int?
    ) {
        try {
            viewModelScope.launch {
                // The first four arguments are named and the rest are positional, which compiles
                // only because they stay in declaration order; orderBy is passed as sortType.
                repository.getGemsApplyFilterResponse(
                    categoryId = categoryId,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    sortType = orderBy,
                    priceFrom,
                    priceTo,
                    weightFrom,
                    weightTo,
                    ratingFrom,
                    ratingTo,
                    stockFrom,
                    stockTo,
                    brandId,
                    colorId
                ).collect {
                    applyFilterLiveData.value = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
