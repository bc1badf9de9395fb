/*
 * Handles the values delivered to a GemsFrag, with caseId choosing what the single Any? argument
 * means and how it is cast. Case 0 updates the cart badge, cases 1 and 2 consume paged product
 * responses, case 3 stores filter options on AppController and rebuilds them, case 4 opens the
 * filter sheet, and any other id launches the search screen. The product cases keep isLoading,
 * isLoaded, the swipe-refresh spinner and the shimmer in step: LOADING touches the shimmer only on
 * page 1, ERROR shows the no-data state, and SUCCESS appends products and refreshes the adapter. A
 * cast throws if the argument's type doesn't match the case.
 */
package app.gems

import android.content.Intent
import android.view.View
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.gemsservice.GemsFilterBottomSheet
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.model.response.GemsCategoryProductModel
import com.valmedor.model.response.GemsFilterResponseModel
import com.valmedor.remedies.GemsSearchActivity

/**
 * Implemented as Function1, so it can be passed wherever an (Any?) -> Unit is expected.
 */
class GemsFragCallback(
    val frag: GemsFrag,
    val caseId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Fallbacks used below: an empty image base URL when cdnImgUrl is null, and 1 page when
        // totalPages is null.
        val noCase = ""
        val defaultMaxPage = 1
        when (caseId) {
            0 -> {
                val cartCount = it as Int
                // A count of zero or less hides the badge instead of showing it; for example 3
                // shows "3", while 0 hides it.
                if (cartCount > 0) {
                    frag.binding.toolbar.tvCartCount.text = cartCount.toString()
                    frag.binding.toolbar.tvCartCount.visibility = View.VISIBLE
                } else {
                    frag.binding.toolbar.tvCartCount.visibility = View.GONE
                }
            }
            1 -> {
                when (val result = it as ReqResponse) {
                    ReqResponse.LOADING -> {
                        frag.isLoading = true
                        // Later pages load without touching the shimmer. Setting c before the
                        // guarded d() call means a repeated page-1 LOADING skips that call.
                        if (frag.currentPage == 1) {
                            val shim = frag.binding.shimmer
                            if (!shim.c) {
                                shim.c = true
                                shim.d()
                            }
                            frag.binding.shimmer.d()
                        }
                    }
                    is ReqResponse.ERROR -> {
                        frag.isLoaded = false
                        // isLoaded is cleared first, so copying it into isRefreshing stops the
                        // refresh indicator.
                        frag.binding.swipeRefresh.isRefreshing = frag.isLoaded
                        frag.isLoading = false
                        frag.showNoDataState(true)
                    }
                    is ReqResponse.SUCCESS -> {
                        frag.isLoaded = false
                        frag.binding.swipeRefresh.isRefreshing = frag.isLoaded
                        frag.isLoading = false
                        frag.binding.shimmer.let { shim ->
                            if (shim.c) {
                                shim.e()
                                shim.c = false
                                shim.invalidate()
                            }
                        }
                        frag.binding.shimmer.e()
                        AppController.getInstance().logger.writeLog(
                            frag.logTag,
                            (result.response as GemsCategoryProductModel).toString()
                        )
                        val response = result.response as GemsCategoryProductModel
                        // An empty page shows the no-data state and leaves products, maxPage and
                        // the adapter as they were.
                        if (response.gemsCategoryProductList.isNotEmpty()) {
                            frag.showNoDataState(false)
                            // maxPage is refreshed from every successful page; for example
                            // totalPages 5 sets 5, and null sets 1.
                            frag.maxPage = response.totalPages ?: defaultMaxPage
                            // products accumulates across pages, while loadedItems is cleared and
                            // refilled so it holds only this response's items.
                            frag.products.addAll(response.gemsCategoryProductList)
                            frag.loadedItems.apply {
                                clear()
                                addAll(response.gemsCategoryProductList)
                            }
                            frag.productAdapter?.apply {
                                imageBaseUrl = response.cdnImgUrl ?: noCase
                                notifyDataSetChanged()
                            }
                            AppController.getInstance().logger.writeLog(
                                frag.tag, frag.products.toString()
                            )
                            frag.productAdapter?.notifyDataSetChanged()
                        } else {
                            frag.showNoDataState(true)
                        }
                    }
                }
            }
            // Same flow as case 1, except the flags and spinner are reset before the result is
            // examined, and loadedItems is never touched, so only products grows.
            2 -> {
                frag.isLoading = false
                frag.isLoaded = false
                frag.binding.swipeRefresh.isRefreshing = frag.isLoaded
                when (val result = it as ReqResponse) {
                    ReqResponse.LOADING -> {
                        // LOADING turns isLoading back on right after the reset above.
                        frag.isLoading = true
                        if (frag.currentPage == 1) {
                            val shim = frag.binding.shimmer
                            if (!shim.c) {
                                shim.c = true
                                shim.d()
                            }
                            frag.binding.shimmer.d()
                        }
                    }
                    is ReqResponse.ERROR -> {
                        frag.isLoading = false
                        frag.showNoDataState(true)
                    }
                    is ReqResponse.SUCCESS -> {
                        frag.isLoading = false
                        frag.binding.shimmer.let { shim ->
                            if (shim.c) {
                                shim.e()
                                shim.c = false
                                shim.invalidate()
                            }
                        }
                        frag.binding.shimmer.e()
                        AppController.getInstance().logger.writeLog(
                            frag.logTag,
                            (result.response as GemsCategoryProductModel).toString()
                        )
                        val response = result.response as GemsCategoryProductModel
                        if (response.gemsCategoryProductList.isNotEmpty()) {
                            frag.showNoDataState(false)
                            frag.maxPage = response.totalPages ?: defaultMaxPage
                            frag.products.addAll(response.gemsCategoryProductList)
                            frag.productAdapter?.apply {
                                imageBaseUrl = response.cdnImgUrl ?: noCase
                                notifyDataSetChanged()
                            }
                            AppController.getInstance().logger.writeLog(
                                frag.tag, frag.products.toString()
                            )
                            frag.productAdapter?.notifyDataSetChanged()
                        } else {
                            frag.showNoDataState(true)
                        }
                    }
                }
            }
            // LOADING and ERROR are ignored. On SUCCESS the filter response is stored on
            // AppController before buildFilterOptions is called.
            3 -> {
                when (val result = it as ReqResponse) {
                    ReqResponse.LOADING -> {
                    }
                    is ReqResponse.ERROR -> {
                    }
                    is ReqResponse.SUCCESS -> {
                        AppController.getInstance().logger.writeLog(
                            frag.logTag, (result.response as GemsFilterResponseModel).toString()
                        )
                        AppController.getInstance().gemsFilter =
                            result.response as GemsFilterResponseModel
                        frag.buildFilterOptions()
                    }
                }
            }
            4 -> {
                // The sheet opens only when filterParents has entries; otherwise the call does
                // nothing. The fragment is passed both as the base context and as the filter
                // callback.
                if (frag.filterParents.isNotEmpty()) {
                    GemsFilterBottomSheet(
                        baseContext = frag,
                        parents = frag.filterParents,
                        filterCallback = frag
                    ).show(frag.supportFragmentManager, GemsFilterBottomSheet.TAG)
                }
            }
            else -> {
                // Passes an Intent for GemsSearchActivity carrying IS_FROM_GEMS = true, plus null,
                // to the launcher's b.
                frag.activityResultLauncher.b(
                    Intent(frag, GemsSearchActivity::class.java).putExtra("IS_FROM_GEMS", true),
                    null
                )
            }
        }
    }
}
