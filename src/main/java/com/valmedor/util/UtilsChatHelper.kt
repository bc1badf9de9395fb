package com.valmedor.util

import android.content.Context
import android.content.ContextWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.activities.BaseActivity
import com.valmedor.agora.helper.TinyDB
import com.valmedor.model.request.PauseTimeModel
import com.valmedor.model.response.PsychicSummaryViewModel

/**
 * Holds chat timing and mirrors it to preferences so restoreChatState can rebuild it after a
 * restart. That covers the start time, accumulated pause seconds, pause list and total minutes.
 */
class UtilsChatHelper {
    var chatStartTime = 0L
    var chatPauseTime = 0
    var totalChatMinutes = 0

    val pauseTimeArray = ArrayList<PauseTimeModel>()

    private val chatStartTimeKey = "CHAT_START_TIME"
    private val chatPauseStartTimeKey = "CHAT_PAUSE_START_TIME"
    private val chatPauseTypeKey = "CHAT_PAUSE_TYPE"
    private val totalChatMinutesKey = "TOTAL_CHAT_MINUTES"
    private val chatPauseTimeKey = "CHAT_PAUSE_TIME"
    private val chatPauseTimeArrayKey = "CHAT_PAUSE_TIME_ARRAY"
    private val chatPsychicModelKey = "CHAT_PSYCHIC_MODEL"

    /**
     * Add pause time to the chat
     */
    fun addPauseTime(context: BaseActivity, timeInSeconds: Long) {
        // The seconds are narrowed to Int before being added, so the accumulated value stays an
        // Int.
        chatPauseTime += timeInSeconds.toInt()
        saveChatPauseTime(context)
    }


    /**
     * Add chat minutes to total
     */
    fun addTotalChatMinutes(minutes: Int, context: Context) {
        totalChatMinutes += minutes
        saveTotalChatMinutes(context)
    }


    /**
     * Save chat pause time to SharedPreferences
     */
    fun saveChatPauseTime(context: Context) {
        AppPref.putLongPref(context, chatPauseTimeKey, chatPauseTime.toLong())
        // Also written to TinyDB under a different key. restoreChatState reads only the AppPref
        // value.
        TinyDB(context).putLong("chat_pause_time",chatPauseTime.toLong())
    }

    /**
     * Save chat start time to SharedPreferences
     */
    fun saveChatStartTime(context: Context) {
        AppPref.putLongPref(context, chatStartTimeKey, chatStartTime)
    }

    /**
     * Saves the time when a pause was started along with the type of pause.
     *
     * @param context        the app/activity context used to access SharedPreferences
     * @param pauseStartTimestamp the time when the pause was started
     * @param pauseTypeCode  code representing the pause type
     */
    fun savePauseStart(context: Context, pauseStartTimestamp: Long, pauseTypeCode: Long) {
        AppPref.putLongPref(context, chatPauseStartTimeKey, pauseStartTimestamp)
        AppPref.putLongPref(context, chatPauseTypeKey, pauseTypeCode)
    }

    /**
     * Save total chat minutes to SharedPreferences
     */
    fun saveTotalChatMinutes(context: Context) {
        AppPref.putIntPref(context, totalChatMinutes, totalChatMinutesKey)
    }

    /**
     * Reset chat timing to initial state
     */
    fun resetChatState(context: Context) {
        // Fields are zeroed first so the save calls below persist the reset values.
        chatStartTime = 0L
        chatPauseTime = 0
        totalChatMinutes = 0
        pauseTimeArray.clear()

        // Clear SharedPreferences
        saveChatPauseTime(context)
        saveChatStartTime(context)
        saveTotalChatMinutes(context)

        // Clear pause time array string as well
        AppPref.putStringPref(
            context,
            chatPauseTimeArrayKey,
            Gson().toJson(pauseTimeArray)
        )
        AppPref.putStringPref(context, chatPsychicModelKey, "")
    }

    /**
     * Restore chat state from saved data
     */
    fun restoreChatState(context: ContextWrapper) {
        chatPauseTime = AppPref.getLongPref(context, chatPauseTimeKey).toInt()
        try {
            // A missing value throws here. The outer catch leaves pauseTimeArray unchanged in that
            // case.
            val pauseTimeArrayString = AppPref.getStringPref(context, chatPauseTimeArrayKey)!!
            if (pauseTimeArrayString.isNotBlank()) {
                try {
                    // Cleared only for a non-blank stored string, so a blank value keeps the
                    // in-memory list. Malformed JSON is caught after the clear, which leaves the
                    // list empty.
                    pauseTimeArray.clear()
                    val type = object : TypeToken<List<PauseTimeModel>>() {}.type
                    pauseTimeArray.addAll(Gson().fromJson(pauseTimeArrayString, type))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        chatStartTime = AppPref.getLongPref(context, chatStartTimeKey)
        // Read straight from the "Dashaspeaks" preferences file, giving 0 when the key is absent.
        totalChatMinutes = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            .getInt(totalChatMinutesKey, 0)

       val psychicSummaryViewModel = Gson().fromJson(AppPref.getStringPref(context, chatPsychicModelKey), PsychicSummaryViewModel::class.java)
    }
}
