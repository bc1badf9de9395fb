/*
 * Loads a string-keyed map of report plan lists into AppController's dataCache as soon as the
 * object is constructed. If a country code is stored, it either restores the map from JSON under
 * "all_plan_hashmap" in the "payment_manager_data" preferences or requests the plans through the
 * view model's repository. After a request, the result is saved to those preferences and to
 * dataCache. The caller gets nothing back, and the network path finishes asynchronously, so
 * dataCache can still be empty right after construction.
 */
package com.valmedor.valmedor.paymentdata

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.viewmodel.LoginViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.launch

class GetAllPlansReport(mActivity: ParentAdActivity, viewModel: LoginViewModel) {
    val activity: ParentAdActivity
    val viewModel: LoginViewModel
    /**
     * The same private preferences file serves both the cache read and the later write.
     */
    private val sharedPreferences: SharedPreferences

    init {
        this.activity = mActivity
        this.viewModel = viewModel
        sharedPreferences =
            mActivity.getSharedPreferences("payment_manager_data", Context.MODE_PRIVATE)

        // Nothing below runs unless a country code is stored.
        if (SharedPrefUtil.getInstance(mActivity)
                .getGenericString("COUNTRY_CODE")
                .isNullOrEmpty().not()
        ) {
            // Use the cached plans when present, otherwise fetch them
            if(!sharedPreferences.getString("all_plan_hashmap","").isNullOrBlank()){
                val dataCache = AppController.getInstance().dataCache
                // A populated in-memory cache is left as is, and the stored JSON is parsed only
                // when the cache is null or empty.
                if (dataCache == null || dataCache.isEmpty()) {
                    val gson = Gson()
                    // The TypeToken keeps the generic map type, so Gson builds TransCodePlan lists
                    // instead of untyped maps.
                    val type: Type = object :
                        TypeToken<HashMap<String?, ArrayList<TransCodePlan>?>?>() {}.type
                    val responseVal = gson.fromJson(
                        sharedPreferences.getString(
                            "all_plan_hashmap",
                            null
                        ), type
                    ) as HashMap<String?, ArrayList<TransCodePlan>>?
                    if (responseVal != null) {
                        // If the stored string parses to null, dataCache keeps its previous value.
                        AppController.getInstance().dataCache = responseVal
                    }
                }

            }else {
                val createGetAllReportPlanRequest = CreateGetAllReportPlanRequest()
                // The request carries the default plan type and the country code checked above.
                createGetAllReportPlanRequest.setDefaultPlanType()
                createGetAllReportPlanRequest.setCountryCode(
                    SharedPrefUtil.getInstance(mActivity)
                        .getGenericString("COUNTRY_CODE")
                )
                // Collection runs in the activity's lifecycleScope and is cancelled when the
                // activity is destroyed.
                mActivity.lifecycleScope.launch{
                    viewModel.repository.getAllReportPlan(createGetAllReportPlanRequest).collect { response ->
                        when (response) {
                            ReqResponse.LOADING -> {
                                Log.e("UK","Loading...")
                            }
                            is ReqResponse.ERROR -> {
                                // On error, progress is dismissed and a short toast is shown, and
                                // nothing is cached, so the next construction requests again.
                                TarotUtils.dismissProgress()
                                Toast.makeText(
                                    activity,
                                    "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            is ReqResponse.SUCCESS<*> -> {
                                TarotUtils.dismissProgress()
                                val result = response.response.toString()
                                val planList = response.response as List<GetAllReportPlanResult>
                                val dataMap = HashMap<String,ArrayList<TransCodePlan>>()
                                // Each result's key becomes a map key and its value is copied into
                                // a new list; a repeated key replaces the earlier entry.
                                for(i in planList.indices){
                                    val list = ArrayList<TransCodePlan>()
                                    list.addAll(planList[i].value as Collection<TransCodePlan>)
                                    dataMap[planList[i].key] = list
                                    // The map is saved after every entry, so the final save holds
                                    // all of them; three plans cause three writes.
                                    if (dataMap.isNotEmpty()) {
                                        val edits = sharedPreferences.edit()
                                        edits.putString(
                                            "all_plan_hashmap",
                                            Gson().toJson(dataMap)
                                        )
                                        edits.apply()
                                    }
                                }
                                // dataCache is replaced even when planList is empty. In that case
                                // nothing was saved to preferences, so a later construction
                                // fetches again.
                                AppController.getInstance().dataCache = dataMap
                            }
                        }
                    }
                }
            }

        }
    }
}
