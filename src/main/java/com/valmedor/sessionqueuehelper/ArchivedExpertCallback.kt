/*
 * Handles the server reply carrying one archived expert's details. On a 200 reply with an OK
 * status code, it may first override the expert's rates with the helper's charge per minute. It
 * then records the last ost and chat eligibility on the helper, stores the session data and
 * updates the queue entry. If the local wait list marks this expert as archived, it also clears
 * the "iae" flag in the stored queue data map. Failures are only logged.
 */
package com.valmedor.sessionqueuehelper

import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.WaitListDataModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isOfferActive
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArchivedExpertCallback(
    private val helper: UserSessionQueueHelper,
    private val operationType: Long,
    private val expertId: Int,
    private val archiveData: HashMap<String, Any>,
    private val queueTime: Long,
    private val offlineTime: Long,
    private val roomId: String
) : Callback<ApiResponse<GetPsychicDetailsByIdResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<GetPsychicDetailsByIdResponse>>,
        response: Response<ApiResponse<GetPsychicDetailsByIdResponse>>
    ) {
        AppController.getInstance().logger.writeLog(
            "UserSessionQueueHelper",
            "RESPONSE archived expert processed from server: $response"
        )
        if (response.isSuccessful && response.code() == 200) {
            val expertResponse = response.body()
            if (expertResponse != null) {
                if (expertResponse.getStatusCode() == StatusCode.OK.getValue()) {
                    val model: Items = expertResponse.getResult()!!.psychicCard
                    // When an offer is active, the rate field matching the operation type takes
                    // helper.chargePerMinute, and crt always gets the same value. Any type other
                    // than chat, call or audio call falls through to vclrt.
                    if (helper.context.isOfferActive(model)) {
                        model.isRateChanged = true
                        model.isInHappyHour = true
                        when {
                            operationType == OperationType.CHAT.getValue().toLong() -> model.chrt = helper.chargePerMinute.toDouble()
                            operationType == OperationType.CALL.getValue().toLong() -> model.clrt = helper.chargePerMinute.toDouble()
                            operationType == OperationType.AUDIOCALL.getValue().toLong() -> model.aclrt = helper.chargePerMinute.toDouble()
                            else -> model.vclrt = helper.chargePerMinute.toDouble()
                        }
                        model.crt = helper.chargePerMinute.toDouble()
                    }

                    helper.lastOst = model.ost

                    // Eligible only when the operation is not a video call and the model reports a
                    // low price applied. For example, a chat with isLowPriceApplied true gives
                    // true, while a video call gives false either way.
                    helper.isChatEligible =
                        !(operationType == OperationType.VIDEOCALL.getValue().toLong() || !model.isLowPriceApplied)

                    helper.storeSessionData(expertId, archiveData, model, queueTime)
                    // The Long operation type and offline time are narrowed with toInt before the
                    // queue entry is updated.
                    helper.updateQueueEntry(expertId, model, operationType.toInt(), offlineTime.toInt(), queueTime, roomId)

                    val waitList: MutableList<WaitListDataModel> =
                        UtilsKotlin.getWaitListData(helper.context)
                    // Matches on both the archived flag and the expert id, so a non-archived wait
                    // list item for the same expert leaves the stored map untouched.
                    val archivedExpert = waitList.firstOrNull { it.isArchivedExpert && it.items?.eid == expertId }

                    if (archivedExpert != null) {
                        try {
                            // The map is read through a new UserSessionQueueHelper built on the
                            // same context. The edited map is then written back as JSON under the
                            // user_session_queue_data key.
                            val queueDataMap: HashMap<Int, Any> =
                                UserSessionQueueHelper(helper.context).queueDataMap
                            val newChild: Any? = queueDataMap[expertId]

                            // With no stored entry for this expert, newChild is null and toString
                            // gives "null". JSONObject rejects that, so the exception is printed
                            // and the stored data stays as it was.
                            val childObj = JSONObject(newChild.toString())
                            childObj.put("iae", false)
                            queueDataMap[expertId] = childObj.toString()

                            TinyDB(helper.context)
                                .putString("user_session_queue_data", Gson().toJson(queueDataMap))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                } else {
                    AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "Response is null")
                }
            }


        }
    }

    /**
     * A transport failure is only logged; no state on the helper changes.
     */
    override fun onFailure(
        call: Call<ApiResponse<GetPsychicDetailsByIdResponse>>,
        t: Throwable
    ) {
        AppController.getInstance().logger.writeLog("ErrorOnFailure", t.toString())
    }
}
