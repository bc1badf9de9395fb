/*
 * Downloads the question master data, copies its target fees and expiry days into their local
 * tables, refreshes the stored question budget, then publishes the result. expired() logs the user
 * out. onCall() rebuilds and stores the view model's service and ApiCalls, then launches the work
 * in the view model's scope. The budget comes from the JSON saved in shared preferences under
 * MASTERCONFIGUPDATES, not from the download. It is written only when that JSON parses to an
 * object, and only that path clears the SYNC_REQUIRED_QUESTION_MASTER_DATA flag.
 */
package com.valmedor.rest.viewModel

import com.google.gson.Gson
import com.valmedor.activities.MainActivity
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.response.MasterConfigUpdates
import com.valmedor.model.response.QuestionExpiryDayViewModel
import com.valmedor.model.response.QuestionTargetFeeViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class GetQuestionsDataProceed(val viewModel: ApiViewModel) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            RetrofitFactory,
            "https://api.example/api/",
            ApiInterface::class.java
        ) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {

            val result = apiCalls.getQuestionsMasterData()

            if (result != null) {
                val targetFeeList: List<QuestionTargetFeeViewModel> = result.questionTargetFees
                val expiryDaysList: List<QuestionExpiryDayViewModel> = result.questionExpiryDays
                // Each entry is inserted with no existence check, unlike the per-category question
                // upsert. How a repeated entry is handled is left to insertTargetFee and
                // insertExpiryDay.
                for (i in targetFeeList.indices) {
                    val model: QuestionTargetFeeViewModel = targetFeeList[i]
                    DatabaseClient.getInstance(viewModel.context).database.questionTargetFeeDao()!!.insertTargetFee(model)
                }

                for (i in expiryDaysList.indices) {
                    val model: QuestionExpiryDayViewModel = expiryDaysList[i]
                    DatabaseClient.getInstance(viewModel.context).database.questionExpiryDayDao()!!.insertExpiryDay(model)
                }

                val prefUtil = SharedPrefUtil(viewModel.context)
                val userObjectJson = prefUtil.getGenericString("MASTERCONFIGUPDATES")
                // Gson returns null when the stored string is null. In that case the whole budget
                // step is skipped and the sync flag is left as it was.
                val masterUserObject: MasterConfigUpdates? = Gson().fromJson<MasterConfigUpdates>(userObjectJson, MasterConfigUpdates::class.java)
                if (masterUserObject != null) {
                    val masterConfigUpdates: MasterConfigUpdates =
                        Gson().fromJson<MasterConfigUpdates>(
                            prefUtil.getGenericString("MASTERCONFIGUPDATES"),
                            MasterConfigUpdates::class.java
                        )

                    // hasMasterConfig chooses between update and insert, so the budget is kept as
                    // a single upserted value. A null questionBudgets is written as 0.
                    val isMasterUpdate: Boolean =
                        DatabaseClient.getInstance(viewModel.context).database.masterConfigUpdatesDao()!!
                            .hasMasterConfig()!!
                    if (isMasterUpdate) {
                        DatabaseClient.getInstance(viewModel.context).database.masterConfigUpdatesDao()!!
                            .updateQuestionBudgets(masterConfigUpdates.questionBudgets ?: 0)
                    } else {
                        DatabaseClient.getInstance(viewModel.context).database.masterConfigUpdatesDao()!!
                            .insertQuestionBudgets(masterConfigUpdates.questionBudgets ?: 0)
                    }
                    val updateObject = SharedPrefUtil(viewModel.context)
                    // The flag is cleared only here. A null download or a missing snapshot leaves
                    // it unchanged.
                    updateObject.saveGenericBoolean("SYNC_REQUIRED_QUESTION_MASTER_DATA", false)
                }
            }
            // This is posted even when result is null, after every local write in this coroutine
            // has finished.
            viewModel.questionMasterLiveData.postValue(result)
        }
    }
}
