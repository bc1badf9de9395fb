/*
 * Handles the Retrofit reply that reloads an expert's details into PsyDetailActivity. On a failure
 * or a non-OK body status it hides the shimmer and shows a poor-network dialog. A good reply fills
 * the activity's expert card, fallback card, config and extended info, and then prices, stored
 * preferences, packages and the gallery are built from them. Later steps read fields that earlier
 * steps set, so their order matters. Any exception in onResponse is only logged, which can leave
 * the screen partly filled.
 */
package com.valmedor.activities

import android.view.View
import com.valmedor.expertgallery.DefaultMediaType
import com.valmedor.expertgallery.ExpertImageListAdapter
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.showMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

internal class ReloadPsychicDetailsCallback(private val activity: PsyDetailActivity) : Callback<ApiResponse<GetPsychicDetailsByIdResponse>> {

    /**
     * Covers network or conversion errors: the loading shimmer stops and the user sees the
     * poor-network message.
     */
    override fun onFailure(call: Call<ApiResponse<GetPsychicDetailsByIdResponse>>, t: Throwable) {
        activity.hideShimmer()
        Logger.writeDebugLog("ErrorOnFailure", t.toString())
        showMessageDialog(activity, activity.getString(R.string.poor_network))
    }

    override fun onResponse(call: Call<ApiResponse<GetPsychicDetailsByIdResponse>>, response: Response<ApiResponse<GetPsychicDetailsByIdResponse>>) {
        try {
            activity.hideShimmer()
            val tag = activity.logTag
            val rawResponse = response.raw()
            Logger.writeDebugLog("RESPONSE", rawResponse.toString())
            // A non-2xx reply or any code other than 200 (for example 204) returns silently with
            // no dialog, and so does a null body below.
            if (!rawResponse.isSuccessful) return
            if (rawResponse.code() != 200) return

            val apiResponse = response.body() ?: return
            val statusCode = apiResponse.getStatusCode()

            // Even with HTTP 200, the status code inside the body must equal StatusCode.OK.value.
            if (statusCode != StatusCode.OK.value) {
                activity.hideShimmer()
                showMessageDialog(activity, activity.getString(R.string.poor_network))
                return
            }

            // AI experts are not shown while AI chat is disabled
            if (apiResponse.getResult()?.psychicCard?.isAiEnabled == true && !activity.sharedPrefUtil.getBoolean("IS_AI_CHAT_ENABLED")) {
                // Shows the no-records panel and returns before mainView is made visible or any
                // data is stored.
                activity.noRecordsLinear.visibility = View.VISIBLE
                activity.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                activity.noRecordsTitle.setText(activity.getString(R.string.psy_not_exists))
                activity.noRecordsDescription.setText(activity.getString(R.string.other_error_information))
                return
            }

            activity.mainView?.visibility = View.VISIBLE

            // getResult() was only checked with safe calls above, so a null result throws here and
            // the outer catch absorbs it.
            val extended = apiResponse.getResult()!!
            activity.extendedInfo = extended.extended
            activity.expertItems = extended.psychicCard

            // When the result has a card, fallbackItems is refreshed to the same object; when it
            // has none, the previous fallback card's ctid supplies bannerState.
            activity.expertItems?.let {
                activity.bannerState = it.ctid
                activity.fallbackItems = activity.expertItems
            } ?: run {
                activity.fallbackItems?.let { fallback ->
                    activity.bannerState = fallback.ctid
                }
            }

            activity.config = extended.config
            // callType is 1 only when iscal is exactly true; null or false gives 0.
            activity.callType = if (extended.config.iscal == true) 1 else 0

            val notificationRetryCount = Constants.notificationRetryCount
            // The same retry count goes into fm, clfm and acfm on whichever card exists.
            activity.expertItems?.let {
                it.fm = notificationRetryCount
                it.clfm = notificationRetryCount
                it.acfm = notificationRetryCount
            } ?: run {
                activity.fallbackItems?.let { fallback ->
                    fallback.fm = notificationRetryCount
                    fallback.clfm = notificationRetryCount
                    fallback.acfm = notificationRetryCount
                }
            }

            // Apply chat type and free minutes
            activity.expertItems?.let { expert ->
                expert.ifree = activity.chatType
                // With free minutes on, the stored lowPriceOfferRate becomes the temporary offer
                // price: a rate of 0.5 sets tmpOfferPrice to 0.5, with rateChanged and
                // lowPriceApplied both true.
                if (activity.isFreeMinutes) {
                    expert.tmpOfferPrice = activity.lowPriceOfferRate
                    expert.rateChanged = true
                    expert.lowPriceApplied = true
                }
            } ?: run {
                activity.fallbackItems?.let { fallback ->
                    fallback.ifree = activity.chatType
                    if (activity.isFreeMinutes) {
                        fallback.tmpOfferPrice = activity.lowPriceOfferRate
                        fallback.rateChanged = true
                        fallback.lowPriceApplied = true
                    }
                }
            }

            // Store the rounded USD to INR rate
            try {
                // roundToInt sends ties upward, so 83.5 is stored as 84; it throws on NaN, and the
                // catch below absorbs that.
                val usdToInr = activity.config?.usdToInr?.roundToInt()
                if (usdToInr != null) {
                    AppPref.putIntPref(activity, usdToInr, "usd_to_inr")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Store the UCR config value
            val configUcr = activity.config?.ucr
            // When config or ucr is null, nothing is written and any value stored earlier stays.
            if (configUcr != null) {
                AppPref.putFloatPref(activity, "config_ucr", configUcr)
            }

            if (activity.extendedInfo != null) {
                // The card binds the profile (name, rating, prices) and the reviews' "load more" link.
                activity.setPsychicInformationThruApiCard()
                activity.setupLoadMore()
            }

            activity.expertItems?.let { expert ->
                // Chat and call prices, with happy hour deal overrides
                activity.minPrice = expert.chrt ?: expert.crt ?: 0.0
                activity.maxPrice = if (activity.isAudioCallEnabled != 1) {
                    expert.clrt ?: expert.crt ?: 0.0
                } else {
                    expert.aclrt ?: expert.crt ?: 0.0
                }

                // Happy hour is read from fallbackItems, which is the same card here. Each check
                // replaces the price of an operation that is not selected: with CHAT selected,
                // only maxPrice becomes happyHourCallDealChargeRate. A missing deal rate gives
                // 0.0.
                if (activity.fallbackItems?.isInHappyHour == true) {
                    if (activity.selectedOperationType != OperationType.CHAT.value) {
                        activity.minPrice = expert.happyHourChatDealChargeRate ?: 0.0
                    }
                    if (activity.selectedOperationType != OperationType.CALL.value && activity.selectedOperationType != OperationType.AUDIOCALL.value) {
                        activity.maxPrice = expert.happyHourCallDealChargeRate ?: 0.0
                    }
                }

                Logger.writeLog(tag, "Override price of chat for deal: ${activity.minPrice}")
                Logger.writeLog(tag, "Override price of call for deal: ${activity.maxPrice}")

                if (expert.hasDeal == true) {
                    // Packages load through the view model; an expert with no eid requests id 0.
                    activity.apiViewModel.getExpertPackages(expert.eid ?: 0)
                }
            }

            // pendingQuery keeps its earlier value when edlnk is null.
            activity.expertItems?.edlnk?.let { activity.pendingQuery = it }

            // Gallery
            val gpx = extended.config.egpx
            // The gallery is built only when egpx and evpx are both non-empty and psyGlry has
            // items; the two strings reach the adapter as sortOrder and reviewText.
            if (!gpx.isNullOrEmpty()) {
                val evpx = extended.config.evpx
                if (!evpx.isNullOrEmpty()) {
                    activity.sortOrder = gpx
                    activity.reviewText = evpx
                    if (extended.psyGlry.isNotEmpty()) {
                        // Appends without clearing selectedCategories first, so items from an
                        // earlier load stay in the list.
                        activity.selectedCategories.addAll(extended.psyGlry)
                        val videoButton = activity.binding.btnPlayVideo
                        // The featured video is the first item with idf set, mdt equal to the
                        // Video type and a non-empty mdp. Without one, the play button is disabled
                        // and searchText keeps its value.
                        val featuredVideo = activity.selectedCategories.firstOrNull { it.idf && it.mdt == DefaultMediaType.Video.value && it.mdp.length > 0 }
                        if (featuredVideo != null) {
                            activity.searchText = featuredVideo.mdp
                        }
                        videoButton.isEnabled = featuredVideo != null
                        if (activity.selectedCategories.isNotEmpty()) {
                            val activeAdapter = ExpertImageListAdapter(activity.selectedCategories, activity, activity, activity.sortOrder, activity.reviewText)
                            activity.binding.rvGallery.adapter = activeAdapter
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors here are only logged; the shimmer was already hidden at the start of
            // onResponse.
            e.printStackTrace()
            Logger.writeDebugLog("ErrorException", e.message)
        }
    }
}
