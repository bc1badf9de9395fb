/*
 * Shows a dialog built from a custom layout over a transparent window, closed by tapping outside
 * it or the close image. Once shown, it reads the stored "COUNTRY_CODE" and shows one extra bullet
 * only when that string contains "IN", ignoring case.
 */
package com.valmedor.communication.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.valmedor.databinding.CustomDialogYNotOfferFreeConsulatationBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

abstract class CustomWhyWeNotOfferFreeSessionAlertDialog {

    companion object {

        fun show(context: FragmentActivity) {

            val builder = AlertDialog.Builder(context)
            val view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_y_not_offer_free_consulatation, null)
            builder.setView(view)

            val alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setCanceledOnTouchOutside(true)
            alertDialog.show()

            // Binding the already inflated view makes the binding point at the same views the
            // dialog displays.
            val binding = CustomDialogYNotOfferFreeConsulatationBinding.bind(view)
            val sharedPref = SharedPrefUtil(context)

            val countryCode = sharedPref.getGenericString("COUNTRY_CODE")
            // A substring match ignoring case, so "in" matches as well as "IN".
            val isShowExtraInformation = countryCode.contains("IN", true)
            binding.tvInfoBulletForIndia.visibility = if (isShowExtraInformation) View.VISIBLE else View.GONE

            binding.imgClose.setOnClickListener { alertDialog.dismiss() }
        }
    }
}
