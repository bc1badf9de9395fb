/*
 * Lists the dates of one group, each row showing day, localized month name and weekday parsed from
 * the item's dateString, plus a title built from its festivals or tithi name. Strings containing
 * "/" are read as month/day/year and others are split on "-" as day-month-year. The weekday is
 * formatted in the persisted app locale, and tapping the tithi-time view hands the item to the
 * activity's onGetMoreDetailsClick.
 */
package com.valmedor.vratandupwaas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.VratUpwaasSubItemBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.LocaleHelper
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import com.valmedor.vratandupwaas.model.TithiForOtherDates
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class VratAndUpwaasSubAdapter(private val context: VratAndUpwaasActivity, val tithiForOtherDates: ArrayList<TithiForOtherDates>, val listener: VratAndUpwaasActivity) :
    RecyclerView.Adapter<VratAndUpwaasSubAdapter.VH>() {

    /**
     * Shared by every bind; each bind sets year, month, day, hour, minute and second before
     * reading the time.
     */
    private val calendar = Calendar.getInstance()

    override fun getItemCount(): Int {
        return tithiForOtherDates.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val date =
            if (tithiForOtherDates[position].dateString?.contains("/") == true) tithiForOtherDates[position].dateString?.split(
                "/"
            ) else tithiForOtherDates[position].dateString?.split("-")
        // With a null dateString the date text is cleared.
        if (date != null) {
            // "/" dates are month/day/year, "-" dates are day-month-year
            val year = date[2].toInt()
            val month = date[if (tithiForOtherDates[position].dateString?.contains("/") == true) 0 else 1].toInt() - 1
            val day = date[if (tithiForOtherDates[position].dateString?.contains("/") == true) 1 else 0].toInt()
            // This is Calendar.set(year, month, date, hourOfDay, minute, second) with month
            // zero-based; for example "3/7/yyyy" gives month index 2 and day 7, while "3-7-yyyy"
            // gives month index 6 and day 3.
            calendar[year, month, day, 0, 0] = 0
            val timestamp = calendar.timeInMillis

            val simpleDateFormat =
                SimpleDateFormat(
                    "EEEE",
                    Locale(LocaleHelper.getPersistedLocale(context))
                )
            // The default zone matches the one Calendar.getInstance used, so the weekday stays on
            // the parsed day.
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val cal = Calendar.getInstance()
            cal.timeInMillis = timestamp
            val dayOfWeek = simpleDateFormat.format(cal.time)

            // The day goes in as the raw text piece, so any leading zero is kept, while the month
            // goes to getLocalizedMonthName as its one-based number.
            holder.binding.tvDate.text = StringUtils.toStyledText(context.getString(
                R.string.str_varat_upwaas_date,
                date[if (tithiForOtherDates[position].dateString?.contains("/") == true) 1 else 0],
                Utils.getLocalizedMonthName(date[if (tithiForOtherDates[position].dateString?.contains("/") == true) 0 else 1].toInt(), context),
                dayOfWeek
            ))
        } else {
            holder.binding.tvDate.text = ""
        }

        // When Utils.cachedDefault equals the Satyanarayan endpoint string, the Satyanarayan
        // template with tithiName is used even if festivals exist; otherwise festival names joined
        // by commas take precedence over tithiName, with null names becoming empty.
        holder.binding.tvVratName.text = StringUtils.toStyledText(if (!tithiForOtherDates[position].festivals.isNullOrEmpty() || Utils.cachedDefault == "Vrat/GetSatyanarayanDatesInYear") {
            if (Utils.cachedDefault == "Vrat/GetSatyanarayanDatesInYear") context.getString(
                R.string.str_satyanarayan_vrat,
                tithiForOtherDates[position].tithiName
            )
            else context.getString(
                R.string.str_vrat_name,
                tithiForOtherDates[position].festivals?.joinToString(",") { it.name.orEmpty() }

            )
        } else {

            context.getString(
                R.string.str_vrat_name,
                tithiForOtherDates[position].tithiName
            )
        })

        // The item is looked up when tapped, using the position from bind time.
        holder.binding.tvTithiTime.setOnClickListener {
            listener.onGetMoreDetailsClick(tithiForOtherDates[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            VratUpwaasSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    class VH(val binding: VratUpwaasSubItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
