/*
 * Routes each observed update to either ChatSessionFragment or FavouriteFragment, chosen by the
 * constructor type, and casts both the data and the fragment to match. Both branches first compare
 * AppController.pendingCount with the Unauthorized code. If they match, the branch starts a token
 * refresh and stops. Otherwise the chat branch appends the page's chat items. The favourites
 * branch appends cards, sets the adapter's display settings, updates the header and footer, and
 * advances pageNumber. Each branch writes the fragment's paging flags and ends by saving the
 * response locally with runBlocking.
 */
package com.valmedor.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ChatReadingResponse
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.runBlocking

// type 0 handles chat history for ChatSessionFragment, any other type the favourites list of FavouriteFragment
class FragmentDataObserver(private val fragment: Fragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // The casts follow type, so a type that does not match the real fragment or data
                // class throws ClassCastException here, outside the try.
                val response = data as ChatReadingResponse?
                val frag = fragment as ChatSessionFragment
                // Both the pull-to-refresh spinner and the progress dialog are stopped before any
                // outcome, the token-refresh path included.
                frag.binding.chatHistorySwipe.apply { if (isRefreshing) isRefreshing = false }
                if (frag.activityInstance.dialog.isShowing) frag.activityInstance.dialog.dismiss()
                val apiStatusCode = AppController.pendingCount
                // If pendingCount is Unauthorized, a refresh starts with ChatReadingTokenProceed
                // and returns before the list is touched.
                if (apiStatusCode == StatusCode.Unauthorized.value) {
                    ChatReadingTokenStatus(frag.activityInstance).refreshToken(ChatReadingTokenProceed(frag))
                    return
                }
                // isLoading becomes true once the reported page count is at or below pageNumber.
                // For example, 2 pages at page 2 gives true, a null response counts as 0 and also
                // gives true, and 3 pages at page 1 gives false.
                frag.isLoading = (response?.chatReading?.totalPages ?: 0) <= frag.pageNumber
                // The empty state appears only when nothing is listed yet. If earlier items exist,
                // an empty or null page falls through to the try.
                if (response == null || response.chatReading?.listChatReadingItem.isNullOrEmpty()) {
                    if (frag.chatItems.isEmpty()) {
                        AppController.getInstance().getLogger().writeLog(frag.logTag, "No chat history")
                        frag.showEmptyState()
                        return
                    }
                }
                try {
                    frag.isLoadingMore = false
                    // A null response or chatReading throws at !! and is caught; isLoadingMore has
                    // already been set to false by then.
                    frag.chatItems.addAll(response!!.chatReading!!.listChatReadingItem)
                    frag.chatHistoryAdapter.notifyDataSetChanged()
                    // runBlocking holds the calling thread until the local save completes, which
                    // happens after the adapter has been notified.
                    runBlocking { frag.saveChatReadingLocally(response) }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val response = data as GetPsychicCardListAsyncResponse?
                val frag = fragment as FavouriteFragment
                try {
                    // This is the same Unauthorized check as in the chat branch, but here it sits
                    // inside the try.
                    if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                        FavouriteTokenStatus(frag.activityInstance).refreshToken(FavouriteTokenProceed(frag))
                        return
                    }
                    frag.activityInstance.dialog.dismiss()
                    AppController.getInstance().getLogger().writeDebugLog("ApiStatusCode====", AppController.pendingCount.toString())
                    // A null response is handled three ways. If the device is offline or the
                    // status is NO_INTERNET, the no-internet state is shown. Anything else is only
                    // logged, and the screen stays as it was.
                    if (response == null) {
                        if (!frag.activityInstance.isNetworkAvailable) {
                            frag.showNoInternetState(true)
                            return
                        }
                        if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                            frag.showNoInternetState(true)
                            AppController.getInstance().getLogger().writeDebugLog(frag.logTag, "noInternet")
                            return
                        }
                        AppController.getInstance().getLogger().writeDebugLog(frag.logTag, "No psy List")
                        return
                    }
                    // A null or empty item list shows the no-data state and returns before
                    // pageNumber is advanced.
                    if (response.card.items == null) {
                        frag.showNoDataState(true)
                        return
                    }
                    if (response.card.items.isEmpty()) {
                        frag.showNoDataState(true)
                        return
                    }
                    frag.showNoDataState(false)
                    // The summary and config are kept only from page 1, but each later page still
                    // feeds the adapter settings below from its own config.
                    if (frag.pageNumber == 1) {
                        frag.cardSummary = response.card.summary
                        frag.config = response.config
                    }
                    // A missing config field makes !! throw. The catch then logs it and returns, so
                    // the page's items are not appended.
                    frag.adapter!!.categoryName = response.config.categoryName!!
                    frag.adapter!!.featureLabel = response.config.featureLabel!!
                    frag.adapter!!.currencySymbol = response.config.currencySymbol!!
                    frag.adapter!!.currencyRate = response.config.currencyRate!!
                    frag.adapter!!.featureType = ExpertFeatureType.BOTH.value
                    frag.apply {
                        // Items build up across pages. pageNumber advances only here, after the
                        // page has been appended, so every early return above leaves it unchanged.
                        favouriteItems.addAll(response.card.items)
                        itemsHolder.updateItems(favouriteItems)
                        updateHeaderInfo(response)
                        updateFooterInfo(response)
                        adapter!!.notifyDataSetChanged()
                        isLoading = false
                        pageNumber++
                    }
                    // The local save runs after the UI update and blocks the calling thread until
                    // it finishes.
                    runBlocking { frag.saveFavouriteLocally(response) }
                } catch (e: java.lang.Exception) {
                    // On any exception isLoading is reset so that another load can start.
                    AppController.getInstance().getLogger().writeLog(frag.logTag, e.toString())
                    frag.isLoading = false
                    return
                }
            }
        }
    }
}
