/*
 * Shows a cancelable, full-width dialog that lists country dial codes in a RecyclerView, with a
 * search box that filters the list as the user types. The adapter gets a reference back to this
 * picker, and onFavoriteClicked passes the chosen entry's code and dial code to the listener, then
 * closes the dialog. showMessage must run first, because it sets the lateinit dialog that
 * onFavoriteClicked dismisses.
 */
package com.valmedor.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.adapter.CountryCodePickerAdapter
import com.valmedor.databinding.DialogCountryCodePickerBinding
import com.valmedor.model.MobCountryCode
import com.valmedor.tarot.card.reading.numerology.R
import java.util.ArrayList
import java.util.Locale

class CustomCountryCodePicker(
    private val mContext: Context,
    private val alMobCountryCode: ArrayList<MobCountryCode>,
    val listener: AlertDialogListener?
) {

    /**
     * Replaced with a new adapter on every showMessage call.
     */
    private var adapter: CountryCodePickerAdapter? = null
    /**
     * Assigned only in showMessage; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryCodePickerDialog: AlertDialog

    fun showMessage() {
        // Inflate the layout using AlertDialog.Builder
        val builder = AlertDialog.Builder(mContext, R.style.DialogTheme)
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_country_code_picker, null)
        builder.setView(view)

        // Initialize the dialog
        val binding = DataBindingUtil.bind<DialogCountryCodePickerBinding>(view)
        countryCodePickerDialog = builder.create()
        // Allow the dialog to be closed
        countryCodePickerDialog.setCancelable(true)
        countryCodePickerDialog.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Show the dialog
        countryCodePickerDialog.show()

        // Initialize the adapter with data
        adapter = CountryCodePickerAdapter().apply {
            // Passes the caller's list itself, not a copy; clearing the search puts this same list
            // back.
            this.countryCodes = this@CustomCountryCodePicker.alMobCountryCode
            this.countryCodePicker = this@CustomCountryCodePicker
        }

        // Set up TextWatcher for search functionality
        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
                if (value.isNotEmpty()) {
                    binding.clearButton.visibility = View.VISIBLE
                    val filteredList = ArrayList<MobCountryCode>()
                    // Surrounding spaces are dropped, so " 44" is matched as "44".
                    val query = value.trim()

                    for (countryCode in alMobCountryCode) {
                        // A query of digits only is matched against dial codes with "+" prepended:
                        // "4" matches "+44" and "+49". A query such as "+44" is not digits only,
                        // so it is compared with names. An all-space entry trims to empty, which
                        // isDigitsOnly accepts, so every code that starts with "+" stays listed.
                        if (TextUtils.isDigitsOnly(query)) {
                            if (countryCode.dialCode?.startsWith("+${query}") == true) {
                                filteredList.add(countryCode)
                            }
                        } else {
                            // Matches names by prefix, ignoring case; Locale.ROOT keeps the
                            // lowercasing the same whatever the device locale is.
                            if (countryCode.name?.lowercase(Locale.ROOT)
                                    ?.startsWith(query.toString().lowercase(Locale.ROOT)) == true
                            ) {
                                filteredList.add(countryCode)
                            }
                        }
                    }

                    adapter?.apply {
                        // Each keystroke builds a new filtered list from the full list, so
                        // removing characters widens the results again.
                        countryCodes = filteredList
                        // Rebinds every row, because the whole list object has been swapped.
                        notifyDataSetChanged()
                    }
                } else {
                    // With an empty box, the clear button is hidden and the full list is shown
                    // again.
                    binding.clearButton.visibility = View.GONE
                    adapter?.apply {
                        countryCodes = alMobCountryCode
                        notifyDataSetChanged()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No implementation needed
            }

            override fun afterTextChanged(s: Editable) {
                // No implementation needed
            }
        })

        // Set up RecyclerView
        binding?.countryList?.layoutManager = LinearLayoutManager(mContext)
        binding?.countryList?.adapter = adapter

        // Clear search input
        binding?.clearButton?.let {
            it.setOnClickListener {
                // Setting empty text fires onTextChanged with an empty value, which takes the
                // branch that restores the full list.
                binding.searchEditText.setText("")
            }
        }

        // Back button to dismiss the dialog
        binding?.backButton?.let {
            it.setOnClickListener {
                countryCodePickerDialog.dismiss()
            }
        }
    }

    // A tapped entry is passed back to the listener and the picker closes.
    fun onFavoriteClicked(data: MobCountryCode) {
        // A null code or dial code reaches the listener as an empty string.
        listener?.onCountryCodeSelected(data.code.orEmpty(), data.dialCode.orEmpty())
        // Closes only after the listener has run, and it closes even when no listener is set.
        countryCodePickerDialog.dismiss()
    }

    // Interface for callback
    interface AlertDialogListener {
        fun onCountryCodeSelected(code: String, dialCode: String)
    }
}
