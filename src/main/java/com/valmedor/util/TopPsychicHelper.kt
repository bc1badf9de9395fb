/*
 * Fills the top-experts section of a screen: handleResponse first tries an already available
 * response and falls back to a network fetch, and getTopPsychicList builds the request from stored
 * user settings, sends it asynchronously and either hands the result to PsychicDataAdapterManager
 * or hides the section when it has no items. The fetched items are also stored in the shared
 * BaseActivity.topExpertsListForFreeService field.
 */
package com.valmedor.util

import android.view.View
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.LayoutTopExpertsListBinding
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.util.topexpertshelper.PsychicDataAdapterManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TopPsychicHelper {
    private const val TAG = "TopPsychicHelper"
    /**
     * One instance shared by every manager that handleResponse creates.
     */
    private val firebaseUtil = PsychicFirebaseDatabaseUtil()

    fun getTopPsychicList(
        activity: BaseActivity,
        manager: PsychicDataAdapterManager,
        binding: LayoutTopExpertsListBinding
    ) {
        AppController.getInstance().logger.writeDebugLog(TAG, "fetching expert listing method getTopPsychicList")

        // A missing user_id gives 0 and a missing test flag gives false; both go into the request
        // unchanged.
        val userId = activity.getSharedPreferences("Dashaspeaks", 0)
            .getInt("user_id", 0)

        val cultureCode = SharedPrefUtil.getInstance(activity).getGenericInt("CULTURE_CODE")

        val testBool = activity.getSharedPreferences(
            "Dashaspeaks", 0
        ).getBoolean("IS_TEST_USER", false)

        val isAiEnabled = SharedPrefUtil.getInstance(activity)
            .getGenericBoolean("IS_AI_CHAT_ENABLED")

        val request = GetPsychicCardListAsyncRequest(
            0,
            1,
            10,
            testBool,
            userId,
            cultureCode,
            "",
            false,
            ExpertFeatureType.CHAT.value,
            activity.referInfoAndTracking.getUtmSource(),
            isAi = isAiEnabled
        )

        RetrofitFactory.createRetrofit(activity, "https://api.readings.example/api/")
            .create(ApiInterface::class.java)
            .getPsychicCardListCall(request)
            .enqueue(object : Callback<ApiResponse<GetPsychicCardListAsyncResponse>> {
                override fun onFailure(
                    call: Call<ApiResponse<GetPsychicCardListAsyncResponse>>,
                    t: Throwable
                ) {
                    // A network failure is only logged: the container is neither hidden nor
                    // filled, and the shared list keeps its previous value.
                    AppController.getInstance().logger.writeDebugLog(TAG, t.message ?: "Top expert list api failure")
                }

                override fun onResponse(
                    call: Call<ApiResponse<GetPsychicCardListAsyncResponse>>,
                    response: Response<ApiResponse<GetPsychicCardListAsyncResponse>>
                ) {
                    // A null body, which Retrofit returns for unsuccessful HTTP codes, or a null
                    // result leaves both the container and the shared list untouched.
                    val result = response.body()?.getResult()
                    if (result != null) {
                        val list: ArrayList<Items>? = result.card.items?.let { ArrayList(it) }
                        // Assigned before the emptiness check, so an empty or null item list also
                        // replaces the stored one.
                        BaseActivity.topExpertsListForFreeService = list
                        if (list != null && list.isNotEmpty()) {
                            manager.loadTopExperts(result)
                            AppController.getInstance().logger.writeDebugLog(TAG, "show topExpertsListForFreeService and list size is ${BaseActivity.topExpertsListForFreeService}")
                        } else {
                            binding.containerLayout.visibility = View.GONE
                            AppController.getInstance().logger.writeDebugLog(TAG, "TopExpertsList  size is 0 so hide layout")
                        }
                    }
                }

            })
    }


    fun handleResponse(
        context: BaseActivity,
        response: GetPsychicCardListAsyncResponse?,
        binding: LayoutTopExpertsListBinding
    ) {
            // A new manager bound to the given binding is created on each call.
            val manager = PsychicDataAdapterManager(context, firebaseUtil, binding)
            if (response != null) {
                // A non-zero return from loadTopExperts leads to a network fetch, as does a null
                // response; a zero return sends no request.
                val result = manager.loadTopExperts(response)
                if (result != 0)
                    getTopPsychicList(context, manager, binding)

            } else
                getTopPsychicList(context, manager, binding)

    }
}
