/*
 * Retrofit callback for the psychic-details request that starts the archive read chain. On a 200
 * response with an OK status code, it takes the psychicCard and attaches a one-time read of the
 * last child under arque/eid/currentQueue. ArchiveNodeListener handles that read and then reads
 * the session's dt node through ArchiveDataListener. The accountModel given here is carried
 * through that chain to session registration. Every other outcome ends after logging, or silently
 * for a null body.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.rest.classes.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PsychicDetailCallback(
    private val helper: UserSessionQueueHelper,
    private val accountModel: AccountViewModel?,
) : Callback<ApiResponse<GetPsychicDetailsByIdResponse?>?> {
    override fun onFailure(
        call: Call<ApiResponse<GetPsychicDetailsByIdResponse?>?>?,
        t: Throwable,
    ) {
        AppController.getInstance().logger.writeDebugLog(
            "ErrorOnFailure",
            t.toString() + "",
        )
    }

    override fun onResponse(
        call: Call<ApiResponse<GetPsychicDetailsByIdResponse?>?>?,
        response: Response<ApiResponse<GetPsychicDetailsByIdResponse?>?>,
    ) {
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readArchiveNode psy detail API: $response")
        when {
            // Both isSuccessful and code 200 must hold. Another 2xx code, such as 204, matches no
            // branch, so nothing happens.
            response.raw().isSuccessful &&
                response.raw()
                    .code() == 200 ->
                {
                    val apiResponse = response.body()
                    if (null != apiResponse) {
                        if (apiResponse.getStatusCode() == StatusCode.OK.value.toInt()) {
                            // A null psychicCard stops the chain with no database read.
                            val psyModel =
                                (apiResponse.getResult() as GetPsychicDetailsByIdResponse).psychicCard
                            if (null != psyModel) {
                                AppController.getInstance().logger.writeDebugLog(
                                    "UserSessionQueueHelper",
                                    "Response psyModel: " + psyModel.toString(),
                                )
                                val Userdata1 =
                                    AppController.getInstance().rootReference.child("arque")
                                        .child(
                                            psyModel.eid.toString(),
                                        ).child(helper.currentQueue.toString())
                                // Without an explicit order, limitToLast(1) keeps the child with
                                // the highest key, which ArchiveNodeListener then reads as its
                                // first child.
                                Userdata1.limitToLast(1).addListenerForSingleValueEvent(
                                    ArchiveNodeListener(
                                        helper,
                                        Userdata1,
                                        psyModel,
                                        accountModel,
                                    ),
                                )
                            }
                        } else {
                            // Reached when the API status code is not OK.
                            AppController.getInstance().logger.writeDebugLog("UserSessionQueueHelper", "Response is null")
                        }
                    }
                }
        }
    }
}
