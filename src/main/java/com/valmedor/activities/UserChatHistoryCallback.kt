/*
 * Handles the chat history reply for one room. It takes the room's message array from the result
 * object, replaces the activity's chatMessages with it sorted by timestamp, caches it in
 * preferences and then builds the chat adapter. Every other outcome ends in showChatNotAvailable:
 * a bad HTTP or API status, an empty array, or an exception. A network failure shows the poor
 * network dialog instead.
 */
package com.valmedor.activities

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ChatMessage
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.showMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserChatHistoryCallback(private val activity: ChatSummaryActivity, private val roomKey: String) : Callback<ApiResponse<JsonObject>> {



    /**
     * A call with no response at all shows a dialog and logs the throwable; the chat view is left
     * as it was.
     */
    override fun onFailure(call: Call<ApiResponse<JsonObject>>, t: Throwable) {
        showMessageDialog(activity, activity.getString(R.string.poor_network))
        AppController.getInstance().logger.writeDebugLog("ChatHistoryErrorOnFailure",t.toString())
    }

    override fun onResponse(
        call: Call<ApiResponse<JsonObject>>,
        response: Response<ApiResponse<JsonObject>>
    ) {
                try {

                    AppController.getInstance().logger.writeDebugLog("RESPONSE", response.raw().toString())
                    // The HTTP success flag and an exact match with StatusCode.OK are both
                    // required; any other code shows the unavailable state.
                    if (response.raw().isSuccessful && response.raw().code() == StatusCode.OK.value) {
                        val resp = response.body()
                        try {
                            if (resp != null && resp.getStatusCode() == StatusCode.OK.value) {

                                // If roomKey has no array, the non-null assertion throws. If the
                                // result is not a JsonObject, the cast throws. The inner catch
                                // turns either one into showChatNotAvailable.
                                val responseBody = (resp.getResult() as JsonObject).getAsJsonArray(roomKey)!!
                                if (responseBody.size() > 0) {
                                    // The array is written back to a string and parsed again so
                                    // that Gson can build ChatMessage objects.
                                    val json: String = Gson().toJson(responseBody)
                                    val type = object : TypeToken<ArrayList<ChatMessage?>?>() {}.type
                                    // Clearing first means a repeated reply replaces the messages
                                    // rather than appending duplicates.
                                    activity.chatMessages.clear()
                                    activity.chatMessages.addAll(Gson().fromJson(json, type))
                                    if (activity.chatMessages.isEmpty()) activity.showChatNotAvailable()
                                    else {

                                        if (activity.chatMessages.size > 1) activity.chatMessages.sortBy { it!!.timestamp }

                                        val toStoreChatMessages = activity.chatMessages

                                        // Cache the sorted history under the room key
                                        val mapToStore = hashMapOf<String,ArrayList<ChatMessage?>>()
                                        mapToStore[roomKey] = toStoreChatMessages
                                        // Saved as a JSON object that maps roomKey to the sorted
                                        // list, under roomKey itself; this matches the
                                        // HashMap<String, ArrayList<ChatMessage>> shape of
                                        // DeSerializeFileTypeToken.
                                        AppPref.putStringPref(activity, roomKey , Gson().toJson(mapToStore))
                                        activity.setupChatAdapter()

                                    }

                                } else activity.showChatNotAvailable()
                            } else activity.showChatNotAvailable()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.showChatNotAvailable()
                        }
                    } else activity.showChatNotAvailable()
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.showChatNotAvailable()
                }

    }


}
