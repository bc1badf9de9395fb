/*
 * Binds video call history rows into RecyclerView item views and wires each row's taps. For every
 * row, onBindViewHolder fills in the name, start time, reference id, rates, duration, rating and
 * deduction. It reads the currency symbol and image folder from the local config database, loads
 * the profile picture with Glide, and sets listeners that open the summary screen, the profile
 * screen, a long-press handler or a rating dialog. The list is held by reference, so getItemCount
 * and every bind read whatever the passed ArrayList holds at that moment.
 */
package com.valmedor.ui

import android.content.Context
import android.content.Intent
import app.chat.HistoryItemLongClickListener
import com.google.gson.Gson
import com.valmedor.activities.ChatSummaryActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.model.enums.OperationType
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.LiveSessionHistoryItemNewBinding
import com.valmedor.fragments.VideoSessionFrag
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.VideoCallHistoryItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.createDateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.util.ArrayList
import java.util.Date

class VideoCallHistoryAdapter(
    val context: Context,
    val videoCallHistoryItems: ArrayList<VideoCallHistoryItems>,
    val onPsychicCardClickListener: VideoSessionFrag,
    val onLongPressItemClick: VideoSessionFrag
) : RecyclerView.Adapter<VideoCallHistoryAdapter.ViewHolder>() {
    private val logTag = VideoCallHistoryAdapter::class.java.simpleName

    override fun getItemCount(): Int {
        return videoCallHistoryItems.size
    }

    /**
     * The binding is made once per inflated view, so each later bind of a recycled holder reuses
     * it without new view lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = LiveSessionHistoryItemNewBinding.bind(view)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val binding = holder.binding
        // A null, empty or whitespace-only ename shows "Astrologer"; otherwise the untrimmed ename
        // is shown, so " Ana " keeps its spaces.
        val astrologerName = videoCallHistoryItems[position].ename
        binding.nameText.text =
            if (astrologerName?.trim().isNullOrEmpty()) "Astrologer" else videoCallHistoryItems[position].ename

        // This stays empty if the query throws, so every rate and deduction text below then prints
        // with no symbol; runBlocking makes the bind wait for the IO query to finish.
        var userCurrencySymbol = ""
        try {
            runBlocking {
                userCurrencySymbol =
                    CoroutineScope(Dispatchers.IO).async {
                        DatabaseClient.getInstance(context)
                            .database.configDao().getCusybl()
                    }.await()
                AppController.getInstance().logger.writeDebugLog(
                    logTag,
                    "userCurrencySymbol: $userCurrencySymbol"
                )
            }
        } catch (e: java.lang.Exception) {
            AppController.getInstance().logger.writeLog(
                logTag,
                "userCurrencySymbol exception: " + e.message
            )
        }

        // st is treated as epoch milliseconds, since it is assigned to Date.time.
        val sessionStartTime = videoCallHistoryItems[position].st
        val date = Date()
        // timeText is set only when st is non-null. Otherwise the view is left empty.
        binding.timeText.text = ""
        sessionStartTime?.let {
            date.time = sessionStartTime
            binding.timeText.text =
                "${createDateFormatter(DateFormatterEnum.DATE_TIME_WITH_COMMA).format(date)}"
        }
        binding.refIdText.text = "${context.getString(R.string.ref_id)} ${videoCallHistoryItems[position].id}"

        // This text puts crpm into the template unchanged, while rateText below converts it with
        // toInt and uses 0 when it is null.
        val astroRate: String = "${context.getString(R.string.astro_rate)} ${userCurrencySymbol}${videoCallHistoryItems[position].crpm}${context.getString(R.string.per_minute)}"
        binding.astroRateText.text = astroRate

        // A null rating shows zero stars.
        binding.ratingBar.setRating(videoCallHistoryItems[position].rating?.toFloat() ?: 0f)

        binding.chatTypeText.visibility = View.GONE
        val duration: String = "${context.getString(R.string.duration)} ${videoCallHistoryItems[position].pm} ${context.getString(R.string.min)}"
        binding.durationText.text = duration

        /* set profile image */
        val cdnPrefix = SharedPrefUtil(context).getString("CDN_PREFIX")
        var imageFolderName = ""

        // On failure only the stack trace is printed and the folder stays empty, so the URL
        // becomes the prefix followed directly by epic.
        try {
            runBlocking {
                imageFolderName =
                    CoroutineScope(Dispatchers.IO).async { DatabaseClient.getInstance(context).database.configDao().getEipx() }.await()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val astroProfileImageUrl: String = cdnPrefix + imageFolderName + videoCallHistoryItems[position].epic

        // Using the application context ties the load to the app's lifetime rather than the
        // screen's; the same placeholder shows while loading and when the load fails.
        var glideRequest = Glide.with(context.applicationContext)
            .load(astroProfileImageUrl)
            .placeholder(R.drawable.ic_placeholder_new)
            .error(R.drawable.ic_placeholder_new)
            .centerCrop()
        glideRequest.into(holder.binding.profileImage)

        /* set rate text */
        val rateText: String =
            "${userCurrencySymbol}" +
                    "${videoCallHistoryItems[position].crpm?.toInt() ?: 0}" +
                    context.resources.getString(R.string.per_minute)
        holder.binding.rateText.text = rateText

        // Unlike astroRate, this text puts a space between the symbol and the ctc amount.
        val deductionText : String = "${context.getString(R.string.deduction)} ${userCurrencySymbol} ${videoCallHistoryItems[position].ctc}"

        binding.deductionText.text = deductionText
        binding.dividerView.visibility = View.VISIBLE
        binding.chatHistoryText.visibility = View.VISIBLE

        binding.chatHistoryText.setTextColor(Color.parseColor("#EE4E5E"))
        // Assigning paintFlags replaces all existing flags with the underline flag alone.
        binding.chatHistoryText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.chatHistoryText.text = context.getString(R.string.view_video_details)
        binding.chatHistoryText.setOnClickListener {
            // The row is sent as JSON under vc_history, marked as coming from history.
            context.startActivity(Intent(context, ChatSummaryActivity::class.java)
                .putExtra("vc_history", Gson().toJson(videoCallHistoryItems[position]))
                .putExtra("extra_operation_type", OperationType.VIDEOCALL.value)
                .putExtra("from_history", true))
        }

        binding.root.setOnLongClickListener {
            // Kind 2 asks whether to delete this video session; it consumes the long press.
            HistoryItemLongClickListener(this, position, 2).onLongClick(it)
        }

        // eid is passed as a string under psy_id, together with the NOTIFICATION_ACTION value 5.
        binding.viewProfileText.setOnClickListener {
            context.startActivity(Intent(context, PsyDetailActivity::class.java)
                .putExtra("psy_id", videoCallHistoryItems[position].eid.toString())
                .putExtra("NOTIFICATION_ACTION", 5))
        }
        binding.ratingLayout.setOnClickListener {
            // Only a call without a rating (null or 0) opens the rating dialog.
            if (videoCallHistoryItems[position].rating == null || videoCallHistoryItems[position].rating == 0) {
                // The dialog is handed a VideoCallReviewRatingListener built from this adapter and
                // the bound position, and the name falls back to "Astrologer" when ename is null.
                CustomRatingDialog(
                    context, videoCallHistoryItems[position].ename ?: "Astrologer", videoCallHistoryItems[position].epic,
                    OperationType.VIDEOCALL.value,
                    VideoCallReviewRatingListener(this, position)
                ).show()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false gives the view the parent's layout params while
        // leaving the attaching to RecyclerView.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.live_session_history_item_new,
                parent,
                false
            )!!
        )
    }
}
