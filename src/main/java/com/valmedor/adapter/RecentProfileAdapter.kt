/*
 * Shows saved customer profiles as rows after a leading "New" row and keeps track of which profile
 * is selected. Each profile row gets a zodiac icon worked out from its date of birth, its first
 * name, and either full opacity with bold text when selected or 60% opacity otherwise. Tapping a
 * profile clears every isSelected flag in the shared list, marks the tapped one, redraws all rows
 * and then passes that profile to onClick. The "New" row's tap goes to an ActionClickListener
 * built from this adapter, not to onClick. Selection is stored on the CustomerPreference objects
 * passed in, so the caller's list reflects it too.
 */
package com.valmedor.adapter

import app.chat.ActionClickListener
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.RvRecentProfileBinding
import com.valmedor.horoscope.myapplication.MyApplication
import com.valmedor.model.request.CustomerPreference
import com.valmedor.tarot.card.reading.numerology.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The isSelected flags on customerPrefList entries are the adapter's only selection state. This
 * adapter only ever calls onClick with a non-null profile.
 */
class RecentProfileAdapter(
    private val customerPrefList: ArrayList<CustomerPreference>,
    val onClick: (CustomerPreference?) -> Unit
) :
    RecyclerView.Adapter<RecentProfileAdapter.RecentHolder>() {

    inner class RecentHolder(val binding: RvRecentProfileBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentHolder {
        return RecentHolder(
            RvRecentProfileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // One extra item at position 0 for adding a new profile
    override fun getItemCount(): Int {
        // With three saved profiles this returns 4: position 0 is "New", and positions 1 to 3 show
        // list indexes 0 to 2. An empty list still yields the single "New" row.
        return (customerPrefList.size) + 1
    }

    override fun onBindViewHolder(holder: RecentHolder, position: Int) {
        val binding = holder.binding
        val index = holder.absoluteAdapterPosition

        // Index 0 is the "New" row. Any other index is shifted down by one to reach the profile
        // list.
        if (index == 0) {
            binding.ivRecentProfile.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.ivRecentProfile.context,
                    R.drawable.baseline_add_24
                )
            )
            binding.tvRecentProfileName.text = "New"
            // This row does not use onClick; its tap is handled by an ActionClickListener given
            // this adapter and the code 11.
            binding.root.setOnClickListener(ActionClickListener(this, 11))
            // Alpha and typeface are reset because a recycled holder may still carry the dimmed or
            // bold state of a profile row.
            binding.root.alpha = 1f
            binding.tvRecentProfileName.setTypeface(null, Typeface.NORMAL)
        } else {
            val customerPref = customerPrefList[index - 1]

            apply {
                val context = binding.ivRecentProfile.context
                // Zodiac sign icon from the birth month and day
                val nameBirth = SimpleDateFormat("MMMM,dd", Locale.ENGLISH).format(Date(customerPref.dob)).split(",")
                val month = nameBirth[0]
                // toInt accepts the leading zero, so "05" becomes 5.
                val day = nameBirth[1].toInt()
                // zodiacIcons entries are used as drawable resource ids in sign order: index 0
                // starts on 21 March and each later index starts about a month later. Each month
                // splits at its cutoff day, and earlier days take the previous index. Example: 5
                // February is below 19, giving index 10; 25 December is not below 22, giving index
                // 9. English month names always match a branch, so the fallback to index 0 applies
                // only to an unmatched name.
                binding.ivRecentProfile.setImageDrawable(
                    when (month) {
                        "January" -> if (day < 20) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[9].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[10].toInt()
                            )
                        }

                        "February" -> if (day < 19) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[10].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[11].toInt()
                            )
                        }

                        "March" -> if (day < 21) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[11].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[0].toInt()
                            )
                        }

                        "April" -> if (day < 20) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[0].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[1].toInt()
                            )
                        }

                        "May" -> if (day < 21) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[1].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[2].toInt()
                            )
                        }

                        "June" -> if (day < 21) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[2].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[3].toInt()
                            )
                        }

                        "July" -> if (day < 23) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[3].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[4].toInt()
                            )
                        }

                        "August" -> if (day < 23) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[4].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[5].toInt()
                            )
                        }

                        "September" -> if (day < 23) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[5].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[6].toInt()
                            )
                        }

                        "October" -> if (day < 23) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[6].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[7].toInt()
                            )
                        }

                        "November" -> if (day < 22) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[7].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[8].toInt()
                            )
                        }

                        "December" -> if (day < 22) {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[8].toInt()
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                context,
                                MyApplication.getInstance().zodiacIcons[9].toInt()
                            )
                        }

                        else -> AppCompatResources.getDrawable(
                            context,
                            MyApplication.getInstance().zodiacIcons[0].toInt()
                        )
                    }
                )
            }
            // Both branches set alpha and typeface so a recycled view never keeps another
            // profile's look.
            if (customerPref.isSelected) {
                binding.root.alpha = 1f
                binding.tvRecentProfileName.setTypeface(null, Typeface.BOLD);
            } else {
                binding.root.alpha = 0.6f
                binding.tvRecentProfileName.setTypeface(null, Typeface.NORMAL)
            }
            binding.tvRecentProfileName.text = customerPref.firstName

            // The listener is replaced on every bind, so it captures the profile now shown in this
            // row.
            binding.root.setOnClickListener {
                clearSelection()
                // clearSelection has just set this flag to false, so the toggle always yields
                // true: a tap selects this profile and never deselects it.
                customerPref.isSelected = !customerPref.isSelected
                //refresh selection in adapter
                notifyDataSetChanged()
                // onClick runs after the flags change, so the profile it receives is already
                // marked selected.
                onClick.invoke(customerPref)
            }
        }
    }

    /**
     * Sets every profile's isSelected to false without notifying the adapter. Callers must trigger
     * a redraw, as the row click does with notifyDataSetChanged.
     */
    fun clearSelection() {
        customerPrefList.forEach {
            it.isSelected = false
        }
    }
}
