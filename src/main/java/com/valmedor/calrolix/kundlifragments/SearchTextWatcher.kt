/*
 * Re-filters the saved list on every edit of the search box and swaps the clear button's icon: a
 * close icon while text is present, a search icon when the box is empty.
 */
package com.valmedor.calrolix.kundlifragments

import android.text.Editable
import android.text.TextWatcher

import com.valmedor.tarot.card.reading.numerology.R

import java.util.Locale

class SearchTextWatcher(private val savedKundaliFragment: SavedKundaliFrag) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().lowercase(Locale.getDefault())
        // getFilter builds a new FilterClass on each call; filter runs asynchronously and ends in
        // publishResults.
        savedKundaliFragment.getFilter().filter(text)
        if (s != null) {
            if (s.isNotEmpty())
                savedKundaliFragment.binding.cleanClear.setImageResource(R.drawable.ic_close)
            else
                savedKundaliFragment.binding.cleanClear.setImageResource(R.drawable.ic_baseline_search_24)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
