/*
 * Lists saved birth records, one SavedInfo per row, showing its name, a short badge, a date line
 * and a city. The date line joins day, an English short month name, year, hour:minute and a gender
 * label. Tapping the delete icon calls itemClick on deleteItem, and tapping the row calls it on
 * clickListener. Both are SavedKundaliFrag and each call passes the bound position, the holder and
 * the tapped view.
 */
package com.valmedor.calrolix.kundliadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundlifragments.SavedKundaliFrag
import com.valmedor.calrolix.model.saveCalrolixModel.SavedInfo
import com.valmedor.tarot.card.reading.numerology.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SavedCalrolixAdapter(
    val clickListener: SavedKundaliFrag, val deleteItem: SavedKundaliFrag,
    private val context: Context, private val data: ArrayList<SavedInfo>
) : RecyclerView.Adapter<SavedCalrolixAdapter.SaveCalrolixViewAdapter>() {
    override fun getItemCount(): Int {
        return if (data.isEmpty()) 0 else data.size
    }

    override fun onBindViewHolder(holder: SaveCalrolixViewAdapter, position: Int) {
        val viewHolder = holder
        // Set name
        viewHolder.nameView.text = data[position].Name
        // Set holder name
        val name = data[position].Name
        // When Name is null the badge text is left as it was.
        if (name != null) {
            // Names longer than two characters show their first two letters upper-cased. Shorter
            // names show only their first letter, with its case unchanged; an empty name shows none.
            if (name.length > 2) {
                // e.g. "rahul" gives "RA", while "ab" is not longer than two and gives "a".
                viewHolder.holderNameView.text = name[0].toString().uppercase() + name[1].toString().uppercase()
            } else {
                viewHolder.holderNameView.text = name.take(1)
            }
        }
        // Set date time
        val day = data[position].Day
        val dayString = Constants.toTwoDigits(day)
        val month = data[position].Month
        // getInstance starts at the current date and time; only day and month are replaced below,
        // and the format reads just the month.
        val cal: Calendar = Calendar.getInstance()
        // Day is kept at most 12 so setting the month cannot roll over into the next one
        cal.set(Calendar.DAY_OF_MONTH, month)
        // DAY_OF_MONTH gets the month number, 1 to 12, which every month has, and MONTH takes
        // month - 1 because Calendar months start at 0. e.g. Month 3 sets day 3 of month index 2,
        // formatted as "Mar".
        cal.set(Calendar.MONTH, month - 1)
        // Locale.US keeps the month abbreviation in English whatever the device locale is.
        val monthString = SimpleDateFormat("MMM", Locale.US).format(cal.time)
        val year = data[position].Year
        // Set time
        val hour = Constants.toTwoDigits(data[position].Hour)
        val min = Constants.toTwoDigits(data[position].Minute)
        // Set gender
        val gender = data[position].Gender
        // Gender 1 maps to female, 2 to male, and any other value, such as 0, to other.
        val genderChoice = if (gender == 1) context.getString(R.string.str_female) else if (gender == 2)
            context.getString(R.string.str_male) else context.getString(R.string.str_other)
        // e.g. Month 3 and Year 1990 give "<day> Mar, 1990 <hour>:<min>", and the next line
        // appends ", " and the gender label.
        var time = dayString+" "+monthString+", "+year;time += " $hour:$min"
        viewHolder.dateView.text = "$time, $genderChoice"
        // Set place
        viewHolder.placeView.text = data[position].City

        // Delete record
        viewHolder.deleteImage.setOnClickListener {
            // The lambda keeps the position from this bind; deleteItem receives the delete icon as
            // the view, while the row click below passes itemView.
            deleteItem.itemClick(position, viewHolder, it)
        }
        // Item click
        viewHolder.itemView.setOnClickListener {
            clickListener.itemClick(position, viewHolder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveCalrolixViewAdapter {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.save_calrolix_model, parent, false)
        return SaveCalrolixViewAdapter(view)
    }

    class SaveCalrolixViewAdapter(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val dateView: TextView = itemView.findViewById(R.id.tv_dt)
        val placeView: TextView = itemView.findViewById(R.id.tv_place)
        val deleteImage: ImageView = itemView.findViewById(R.id.img_delete)
        val holderNameView: TextView = itemView.findViewById(R.id.tv_holder_name)
    }
}
