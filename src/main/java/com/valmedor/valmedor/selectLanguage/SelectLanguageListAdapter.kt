/*
 * Fills a RecyclerView with language rows, decides which row starts out selected, and reports the
 * selected row back to SelectLanguageActivity. Until the first tap, each bind works out the
 * starting selection from preferences: from the stored position if there is one, otherwise from
 * the saved language code. Here "en" picks row 0 or row 1 depending on whether the stored country
 * code contains "IN", and an empty code picks row 1. The selected flags live on the shared list
 * items. Each bind of a selected row writes its language code, culture code and position into the
 * activity. A tap marks only the tapped row and rebinds every row.
 */
package com.valmedor.valmedor.selectLanguage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valmedor.databinding.LayoutLanguageItemBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.selectLanguage.AppLanguageCode
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.tracking.SharedPrefUtil

class SelectLanguageListAdapter(
    val context: SelectLanguageActivity, askQuestionLangList: List<AppLanguageCode>?,
    getSelectLangCode: String, getSelectedCulture: String, getSelectLanguageCode: SelectLanguageActivity
) :
    RecyclerView.Adapter<SelectLanguageListAdapter.ViewHolder>() {

    var languageList: List<AppLanguageCode>? = null
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Stays false until the first tap; while it is false, every bind runs the starting-selection
     * logic again.
     */
    var initialized: Boolean = false
    /**
     * An empty code means no language is saved, and row 1 is then marked selected until the first tap.
     */
    var selectLangCode: String = getSelectLangCode
    val activity: SelectLanguageActivity = getSelectLanguageCode
    private var countryCode: String = ""

    init {
        languageList = askQuestionLangList
    }

    /**
     * Swaps a null list for an empty one, so rows are bound only when a non-null list has items.
     */
    override fun getItemCount(): Int {
        if (languageList == null) {
            languageList = mutableListOf()
        }
        return languageList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        sharedPrefUtil = SharedPrefUtil.getInstance(context)
        val model = languageList!![position]
        val imgId = model.flagImgId
        holder.binding.flagNameText.text = model.languageName
        // The flag drawable goes into tickImage, with ic_language used when the model has no
        // flagImgId.
        holder.binding.tickImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                imgId ?: R.drawable.ic_language
            )
        )
        if (selectLangCode != "") {

            if (!initialized) {
                // A stored position of -1, the default, means the selection has to be worked out
                // from the language code.
                if (context.getSharedPreferences("generic_data", Context.MODE_PRIVATE)
                        .getInt("Get_Selected_Language_Position", -1) < 0
                ) {
                    if (SharedPrefUtil.getCountryCode(context) != null) {
                        countryCode = SharedPrefUtil.getCountryCode(context)
                    }
                    val mTAG = ParentAdActivity.TAG
                    var matchCounter = 0
                    // With code "en" and country "IN", the first matching row causes row 0 to be
                    // marked and the loop to stop. With another country, row 1 is marked. For "fr"
                    // found at index 4, row 1 is cleared, row 4 is marked and the loop goes on.
                    // Rows that do not match are cleared and counted.
                    for (i in 0 until languageList!!.size) {
                        /* if language code  of the app(local preferred) in the list  */
                        if ((selectLangCode == languageList!![i].langCode)) {

                            // to avoid selecting both EN and EN ( US or UK ) at a time
                            if (selectLangCode == "en") {

                                // check if country code is "IN" or not , for selecting
                                // respective language unless both get selected
                                val isIndia = countryCode.contains("IN")
                                if (isIndia) {
                                    languageList!![0].selected = true
                                    break
                                } else {
                                    languageList!![1].selected = true
                                    languageList!![i].selected = false
                                    break
                                }
                            } else {
                                languageList!![1].selected = false
                                languageList!![i].selected = true
                            }
                        } else {
                            languageList!![i].selected = false
                            matchCounter++
                        }
                    }
                    // The count reaches the list size only if no row matched. For example, with 6
                    // rows and code "es" absent, row 0 is picked when the country contains "IN"
                    // and row 1 otherwise.
                    if (matchCounter == languageList!!.size) {
                        /* check if country code is "IN" or not , for selecting
                                 * respective language unless both get selected */
                        val isIndia = countryCode.contains("IN")
                        if (isIndia) {
                            languageList!![0].selected = true
                        } else {
                            languageList!![1].selected = true
                        }
                    }
                } else {
                    // Marks the row at the stored position and leaves other rows as they are; a
                    // position past the end marks nothing.
                    for (i in 0 until languageList!!.size) {
                        if (i == context.getSharedPreferences("generic_data", Context.MODE_PRIVATE)
                                .getInt("Get_Selected_Language_Position", -1)
                        ) {
                            languageList!![i].selected = true
                        }
                    }
                }
            }
            val mTAG = ParentAdActivity.TAG
        } else {
            val mTAG = ParentAdActivity.TAG
            // An empty saved code marks row 1, so the list needs at least two rows.
            if (!initialized) {
                languageList!![1].selected = true
            }
        }
        // A selected row must have non-null langCode, cultureCode and flag. If more than one row
        // is selected, the last one bound sets the activity's values.
        if (model.selected) {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.language_dark_purple_rectangle_bg)
            holder.binding.flagImage.setImageResource(R.drawable.tick_mark_selected)
            val tag = model.langCode!!
            val cultureCodeLocal =
                model.cultureCode!!
            val img = model.flag!!
            activity.selectedLanguageCode = tag
            activity.selectedCultureCode = cultureCodeLocal
            activity.selectedPosition = position

        } else {
            model.selected = false
            holder.binding.rootLayout.setBackgroundResource(R.drawable.light_purple_rectangle_bg)
            holder.binding.flagImage.setImageResource(R.drawable.tick_mark_unselected)
        }
        // Setting initialized skips the starting logic from now on. notifyDataSetChanged rebinds
        // the rows, which pushes the tapped row's values into the activity.
        holder.binding.rootLayout.setOnClickListener {
            // mark only the tapped language as selected
            initialized = true
            for (i in 0 until languageList!!.size) {
                languageList!![i].selected = i == position
            }
            model.selected = true
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_language_item, viewGroup, false)
        val holder = ViewHolder(view)
        holder.binding = LayoutLanguageItemBinding.bind(view)
        return holder
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * binding is assigned in onCreateViewHolder straight after construction, and the view passed
     * in must not be null.
     */
    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        lateinit var binding: LayoutLanguageItemBinding

    }
}
