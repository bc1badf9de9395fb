/*
 * Observes LiveData for the free-service fragment; the mode chooses between a blog list and a
 * psychic card list. The blog branch switches from loading views to content views. It then either
 * refills the blog adapter or, on a null result, chooses between a no-internet view and a debug
 * log. The card branch checks for an unauthorized status first and refreshes the token instead of
 * rendering. It writes BaseActivity.topExpertsListForFreeService, the same static field
 * DashboardObserver fills.
 */
package app.callbacks2

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.fragments.FreeServiceFragment
import com.valmedor.fragments.FreeServicePsychicRefresher
import com.valmedor.fragments.FreeServicePsychicRetry
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.util.isNetworkAvailable

class FreeServiceObserver(
    private val fragment: FreeServiceFragment,
    private val mode: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            MODE_BLOG -> {
                val response = value as List<*>?
                val instance: FreeServiceFragment = this.fragment
                try {
                    // Loading and placeholder views are hidden and content is shown before the
                    // result is checked, so this also happens for null and empty results.
                    instance.binding.loadingLayout.setVisibility(View.GONE)
                    instance.binding.placeholderLayout.setVisibility(View.GONE)
                    instance.binding.contentLayout.setVisibility(View.VISIBLE)
                    if (response == null) {
                        val activity = instance.activityInstance
                        // With no network, the no-internet view is shown directly. With network,
                        // it is shown only when pendingCount equals StatusCode.NO_INTERNET;
                        // otherwise the missing list is just logged.
                        if (isNetworkAvailable(activity)) {
                            val pendingCount = AppController.pendingCount
                            val noInternet: Int? = StatusCode.NO_INTERNET.value
                            val className = instance.className
                            if (noInternet == null || pendingCount != noInternet) {
                                AppController.getInstance().logger
                                    .writeDebugLog(className, "No blog List")
                            } else {
                                instance.showNoInternetView()
                                AppController.getInstance().logger
                                    .writeDebugLog(className, "noInternet")
                            }
                        } else {
                            instance.showNoInternetView()
                        }
                    } else if (!response.isEmpty()) {
                        try {
                            // An empty list keeps the previous blog entries, while a non-empty one
                            // replaces them all.
                            instance.blogList.clear()
                            instance.blogList.addAll(response)
                            instance.dashboardBlogAdapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val response = value as GetPsychicCardListAsyncResponse?
                val instance: FreeServiceFragment = this.fragment
                val pendingCount = AppController.pendingCount
                val unauthorized: Int? = StatusCode.Unauthorized.value
                if (unauthorized == null || pendingCount != unauthorized) {
                    if (response != null) {
                        // This stores the cards list of response.card, which is a different field
                        // from the items list that DashboardObserver stores.
                        BaseActivity.topExpertsListForFreeService = response.card
                            .cards as ArrayList<GetPsychicCardListAsyncResponse.Card?>?
                        instance.showPsychicCardList(response)
                    }
                } else {
                    // Session expired: refresh the token, then retry the request
                    val refresher = FreeServicePsychicRefresher(instance.activityInstance)
                    val retry = FreeServicePsychicRetry(instance)
                    refresher.refreshToken(retry)
                }
            }
        }
    }

    companion object {
        const val MODE_BLOG: Int = 0
    }
}
