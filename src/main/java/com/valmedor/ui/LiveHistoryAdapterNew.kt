/*
 * Binds a list of past live sessions into RecyclerView rows, one row per LiveSessionItems entry.
 * For each row, populateItems reads the currency symbol and a picture path from the local Room
 * config table, blocking the calling thread while it waits. It then fills in the name, time,
 * reference id, rates, duration and deduction, and loads the expert picture with Glide. Tapping a
 * row opens either the expert profile or a CustomRatingDialog, whose result goes to
 * LiveHistoryRatingListener, which reads this adapter's list and fragment back.
 * updateUserListItems replaces the list contents and redraws every row.
 */
package com.valmedor.ui

import android.content.Context
import android.content.Intent
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.communication.dialog.CustomRatingDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.LiveSessionHistoryItemNewBinding
import com.valmedor.databinding.ProgressLoadingBinding
import com.valmedor.fragments.LiveSessionFragment
import com.valmedor.fragments.SubmitReviewListener
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.LiveSessionItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.createDateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.util.ArrayList
import java.util.Date

/**
 * liveHistoryItems is the list that rows and the rating listener index into, and
 * updateUserListItems changes it in place; liveNavigation is the fragment that
 * LiveHistoryRatingListener posts reviews through.
 */
class LiveHistoryAdapterNew(
    val context: Context,
    val liveNavigation: LiveSessionFragment,
    val liveHistoryItems: ArrayList<LiveSessionItems>,
    val submitReviewListener: SubmitReviewListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val logTag = LiveHistoryAdapterNew::class.java.simpleName
    /**
     * A single Date is shared by all rows: its time is overwritten before each row is formatted,
     * so no row keeps a reference to it.
     */
    val currentDate = Date()
    /**
     * Holds the row's views, taken once from the binding so that rebinding does not look them up
     * again.
     */
    class ViewHolder(binding: LiveSessionHistoryItemNewBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameText: AppCompatTextView = binding.nameText
        val chatTypeText: AppCompatTextView = binding.chatTypeText
        val timeText: AppCompatTextView = binding.timeText
        val astroRateText: AppCompatTextView = binding.astroRateText
        val durationText: AppCompatTextView = binding.durationText
        val deductionText: AppCompatTextView = binding.deductionText
        val refIdText: AppCompatTextView = binding.refIdText
        val profileImage: AppCompatImageView = binding.profileImage
        val rateText: AppCompatTextView = binding.rateText
        val ratingBar: AppCompatRatingBar = binding.ratingBar
        val ratingLayout: LinearLayout = binding.ratingLayout
        val viewProfileText: AppCompatTextView = binding.viewProfileText


    }

    /**
     * Wraps the progress layout; onBindViewHolder leaves it untouched.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every position reports type 0, so onCreateViewHolder takes the session-row branch.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {//MESSAGE ITEM
            val itemView = LayoutInflater.from(context).inflate(R.layout.live_session_history_item_new, parent, false)
            viewHolder = ViewHolder(LiveSessionHistoryItemNewBinding.bind(itemView))
        } else {
            val linearProgressIndicator = ProgressLoadingBinding.inflate(LayoutInflater.from(context), parent)
            viewHolder = LoadingViewHolder(linearProgressIndicator.root)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            populateItems(holder, position)
        } else {
            // do nothing
        }
    }

    private fun populateItems(holder: ViewHolder, position: Int) {
        holder.nameText.text = liveHistoryItems[position].nme

        var userCurrencySymbol = ""
        // Blocks until the currency symbol has been read from the local database
        runBlocking {
            val currSymbol = CoroutineScope(Dispatchers.IO).async {
                context.let { DatabaseClient.getInstance(it).database.configDao.cusybl }
            }
            try {
                // If the read throws, userCurrencySymbol stays empty and the prices below print
                // with no symbol.
                userCurrencySymbol = currSymbol.await()
                AppController.getInstance().logger.writeDebugLog(logTag, "userCurrencySymbol: $userCurrencySymbol")
            } catch (e: Exception) {
                AppController.getInstance().logger.writeDebugLog(logTag, "userCurrencySymbol exception: ${e.message}")
            }
        }

        // The time text is cleared when stime is null.
        if (liveHistoryItems[position].stime != null) {
            currentDate. time = liveHistoryItems[position].stime!!
            holder.timeText.text = createDateFormatter(DateFormatterEnum.DATE_TIME_WITH_COMMA).format(currentDate)
        } else {
            holder.timeText.text = ""
        }
        var refId = context.getString(R.string.ref_id)+ " " + liveHistoryItems[position].sesid
        holder.refIdText.text = refId
        // Expert rate line, for example the label, symbol and echrg followed by the per-minute
        // text.
        var astroRate = context.getString(R.string.astro_rate) + " "+ userCurrencySymbol  + liveHistoryItems[position].echrg.toString() + context.getString(R.string.per_minute)
        holder.astroRateText.text = astroRate

        // A null paidmin counts as 0 before free minutes are added: paidmin 5 and fremin 3 give
        // 8, while a null paidmin with fremin 3 gives 3.
        val freemins: Double? = liveHistoryItems[position].fremin?.toDouble();
        var totalmins: Double? = liveHistoryItems[position].paidmin?.toDouble() ?: 0.0;

        // The elvis operator binds before ==, so this is (mode ?: 0) == 2: mode 2 shows video, and
        // any other value, null included, shows audio.
        if (liveHistoryItems[position].mode ?: 0 == 2){
            var dispType = context.resources.getString(R.string.call_type_video)
            holder.chatTypeText.text=StringUtils.capitalize(dispType)
        }
        else{
            var dispType = context.resources.getString(R.string.call_type_audio)
            holder.chatTypeText.text=StringUtils.capitalize(dispType)
        }

        var ratingLayout=holder.ratingLayout
        // totalmins is never null here, so the rating layout's visibility is always set.
        if (totalmins != null){
            if(freemins != null){
                totalmins+=freemins;
            }
            // The rating area shows only when total minutes are above zero; paidmin 0 with a null
            // fremin gives 0 and hides it. A null rating shows zero stars.
            if (totalmins > 0){
                ratingLayout.visibility= View.VISIBLE
                var rat = liveHistoryItems[position].rating
                var fl=rat?.toFloat() ?: 0.0f
                holder.ratingBar.rating= fl
            }
            else {
                ratingLayout.visibility= View.GONE
            }
        }
        // toInt truncates toward zero, so 7.5 total minutes shows as 7.
        var duration = context.getString(R.string.duration) + " "+ totalmins?.toInt() +" " + context.getString(R.string.min)
        holder.durationText.text = duration
        var sharedperf= SharedPrefUtil(context)
        // CDN_PREFIX from shared preferences is the start of the profile picture URL.
        val cdnPrefix: String = sharedperf.getString("CDN_PREFIX")

        var cologo = ""
        // Blocks until the picture path has been read, then loads the profile image
        runBlocking {
            val picUrl = CoroutineScope(Dispatchers.IO).async {
                context.let { DatabaseClient.getInstance(it).database.configDao.eipx }
            }
            try {
                // If this read fails, cologo stays empty and the URL becomes the prefix followed
                // directly by upic.
                cologo = picUrl.await()
            } catch (e: Exception) {
                e.printStackTrace()

            }

            // The URL is the CDN prefix, then the config picture path, then the row's upic; Glide
            // shows the placeholder while it loads and on error.
            val p = cdnPrefix + cologo + liveHistoryItems[position].upic
        Glide.with(context.applicationContext).load(p).placeholder(R.drawable.ic_placeholder_new).error(R.drawable.ic_placeholder_new).dontAnimate().into(holder.profileImage)
            // A null cchrg is shown as 0 in both the rate text and the deduction line.
            val rat = liveHistoryItems[position].cchrg ?: 0
            var rateText = userCurrencySymbol + rat.toString() + context.resources.getString(R.string.per_minute)
        holder.rateText.text = rateText
        }


        // Unlike rateText, this line puts a space between the symbol and the amount.
        var deduction = context.getString(R.string.deduction) + " " +userCurrencySymbol + " " + (liveHistoryItems[position].cchrg ?: 0)
        holder.deductionText.text = deduction


        // The listener captures the position from bind time, so it reads the item that was at that
        // index when the row was bound.
        holder.viewProfileText.setOnClickListener {
            // Opens the expert's profile screen for this row's expert.
            context.startActivity(Intent(context, PsyDetailActivity::class.java)
                .putExtra("psy_id", liveHistoryItems[position].expid.toString())
                .putExtra("NOTIFICATION_ACTION", 5))
        }

        // The adapter and holder are passed on so that the listener can look up the row's session
        // through the holder's current adapter position.
        ratingLayout.setOnClickListener {
            // The dialog builds the picture URL from upic with its own CDN prefix and folder.
            CustomRatingDialog(context, liveHistoryItems[position].nme ?: "", liveHistoryItems[position].upic,
                liveHistoryItems[position].expid ?: 0, LiveHistoryRatingListener(this, holder)).show()
        }




    }

    override fun getItemCount(): Int {
        return liveHistoryItems.size
    }

    /**
     * Shows [items]: a list other than the one this adapter reads is copied into it. [refresh] marks
     * a first page (the whole list is redrawn either way).
     */
    fun updateUserListItems(items: List<LiveSessionItems>, refresh: Boolean) {
        // Compared by identity: if items is this same list, clearing it first would also empty the
        // source, so the copy is skipped.
        if (items !== liveHistoryItems) {
            liveHistoryItems.clear()
            liveHistoryItems.addAll(items)
        }
        notifyDataSetChanged()
    }

}
