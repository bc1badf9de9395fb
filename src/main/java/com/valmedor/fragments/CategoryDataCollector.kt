/*
 * Collects the category fetch flow. On SUCCESS it rebuilds the shared BaseActivity.getCategoryList
 * and puts a new CategoryTabAdapter on the fragment's category list. It marks the entry whose id
 * equals fragment.categoryId and stores that entry's index in totalCount. When a filter is
 * applied, it also starts the offer-banner and category-banner loads. ERROR is only logged, and
 * LOADING does nothing.
 */
package com.valmedor.fragments

import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CategoryTabAdapter
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

class CategoryDataCollector(
    private val fragment: PsychicFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked, so any emitted value that is not a ReqResponse throws
        // ClassCastException out of emit.
        val response = value as ReqResponse<*>
        when (response) {
            is ReqResponse.ERROR -> {
                // On error the existing category list and adapter are left as they were.
                AppController.getInstance().logger.writeLog(
                    fragment.logTag, "category load issue : ${response.error}"
                )
            }
            ReqResponse.LOADING -> {}

            is ReqResponse.SUCCESS -> {
                AppController.getInstance().logger.writeLog(
                    fragment.logTag,
                    "category response : ${response.response}"
                )
                // Clearing first means each SUCCESS replaces the list instead of appending to the
                // last one.
                BaseActivity.getCategoryList.clear()
                // The list was just cleared, so "All" (id 0) lands at index 0 and premium
                // (Constants.noExpertId) at index 1. Fetched categories follow, so five fetched
                // give seven entries.
                BaseActivity.getCategoryList.addAll(
                    0, listOf(
                        CategoryViewModel(
                            false,
                            0,
                            fragment.resources.getString(R.string.category_all),
                            0,
                            "",
                            "",
                            "",
                            0
                        ),
                        CategoryViewModel(
                            false,
                            Constants.noExpertId,
                            fragment.resources.getString(R.string.category_premium),
                            0,
                            "",
                            "",
                            "",
                            0
                        )
                    )
                )
                // This cast sits outside the try, so a response that is not a CategoryConfig
                // throws out of emit after the two fixed entries are added.
                BaseActivity.getCategoryList.addAll(
                    (response.response as CategoryConfig).listCategoryViewModel
                )
                try {
                    // With the reset, if no entry matches categoryId the selected index stays 0,
                    // the "All" entry.
                    fragment.totalCount = 0
                    if (fragment.activity != null) {
                        if (fragment.activity != null) {
                            fragment.categoryTabAdapter =
                                CategoryTabAdapter(
                                    BaseActivity.getCategoryList, fragment.activityInstance,
                                    fragment
                                )

                            fragment.binding!!.category.adapter = fragment.categoryTabAdapter
                            // Every entry's isSelected is rewritten. If several entries share
                            // categoryId, the last index wins. For example, categoryId equal to
                            // Constants.noExpertId selects index 1 unless a fetched entry has that
                            // id.
                            for (i in 0 until (BaseActivity.getCategoryList.size)) {
                                BaseActivity.getCategoryList[i].isSelected =
                                    BaseActivity.getCategoryList[i].id == fragment.categoryId
                                if (BaseActivity.getCategoryList[i].isSelected) {
                                    fragment.totalCount = i
                                }
                            }
                            fragment.handleNetworkState(
                                isNetworkAvailable(fragment.activityInstance)
                            )
                        }
                    }

                    // Any exception in this block is printed and swallowed, so the filter step
                    // below still runs.
                    fragment.categoryTabAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (fragment.isFilterApplied) {

                    // The offer banner is requested only when a filter is applied, the tooltip has
                    // been shown and the current offer type is free.
                    if (fragment.isTooltipShown) {
                        if (UtilsKotlin.isCurrentOfferTypeFree()) {
                            val countryCode =
                                SharedPrefUtil(fragment.context).getGenericString("COUNTRY_CODE")
                            // An empty or "IN" code gives "IN" and any other code gives "US", so
                            // "GB" becomes the pattern "%US%".
                            val cc = if (countryCode == "") "IN" else
                                if (countryCode == "IN") "IN" else "US"
                            val toc: String = "%$cc%"
                            // Starts the offer-banner load for this country pattern.
                            fragment.getOfferBannerDataBasedOnCountry(toc)

                            fragment.sharedPrefUtil?.getGenericString("offer_banner_prefix")
                            fragment.filteredList?.size
                        }
                    }
                    // The list scrolls back to the first tab before the banners for the selected
                    // category load.
                    fragment.binding!!.category.scrollToPosition(0)
                    fragment.categoryTabAdapter?.let { adapter ->
                        val selectedCategory = adapter.items[fragment.totalCount]
                        selectedCategory?.icon?.let { icon ->
                            fragment.loadCategoryBanners(fragment.categoryId, icon)
                        }
                    }
                }
            }
        }
    }
}
