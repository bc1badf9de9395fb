/*
 * Fetches the questions for one category, upserts each into the local question table by category
 * and question id, then publishes the list. expired() logs the user out. onCall() rebuilds the
 * view model's service and ApiCalls, stores both on the view model, and launches the fetch in the
 * view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class GetQuestionsByCatProceed (val viewModel: ApiViewModel,
                                val categoryId: Int) : AccessTokenStatus.Proceed {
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
            val result = apiCalls.getQuestionsByCat(categoryId)

            // The result is logged before the null check, so a null result is logged too.
            AppController.getInstance().logger
                .writeDebugLog(viewModel.logTag, "saveInLocalDbQuestionsByCat: $result")
            if (result != null) {
                // Existence is checked per category and qid. A qid already stored for this
                // category has its cq overwritten, and a qid stored only under another category is
                // inserted as new.
                for (model in result) {
                    //Insert row if not present
                    if (!DatabaseClient.getInstance(viewModel.context).database.questionsByCatDao()!!
                        .hasQuestion(categoryId, model.qid)!!
                    ) {
                        DatabaseClient.getInstance(viewModel.context).database.questionsByCatDao()!!
                            .insertQuestion(
                                model.qid,
                                model.cq,
                                categoryId
                            )
                    } else {
                        //update row
                        DatabaseClient.getInstance(viewModel.context).database.questionsByCatDao()!!
                            .updateQuestion(
                                model.qid,
                                model.cq,
                                categoryId
                            )
                    }
                }
            }
            // This is posted only after every row is written. A null result is still posted, with
            // no rows touched.
            viewModel.questionsByCatLiveData.postValue(result)
        }

    }
}
