/*
 * Shows a bottom-sheet offer inviting the user to accept a plan at a price that includes cashback.
 * onCreateView inflates the layout and starts a chronometer that counts up from view creation. It
 * then builds the offer text from the plan amounts and the stored currency id, and wires Yes and
 * No to the listener's okay and cancel before dismissing. onDismiss stops the chronometer.
 */
package com.valmedor.communication.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog.AlertDialogListener
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import java.util.Locale

/**************************************************************************************
 * this dialog allows user to select the special price
 *************************************************************************************/
class CustomPromotionalPriceOfferDialog(private val activity: WalletActivityNewUI, private val userName: String, private val planViewModel: PlanViewModel, val alertDialogListener: AlertDialogListener) : BottomSheetDialogFragment() {
    private var timer: Chronometer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PromoOfferBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.promotional_price_offer_dialog, container, false)
        timer = view.findViewById<Chronometer>(R.id.timer)
        val btnNo = view.findViewById<TextView>(R.id.btn_no)
        val btnYes = view.findViewById<TextView>(R.id.btn_yes)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // The base is set to the current time, so the chronometer shows the time elapsed since the
        // view was created.
        timer?.base = SystemClock.elapsedRealtime()
        timer?.setOnChronometerTickListener { chronometer ->
            if (isAdded) {
                // Worked example: 125000 ms since base gives 125 s, formatted as "02:05" (125 / 60
                // = 2, 125 % 60 = 5).
                val elapsedSeconds = (SystemClock.elapsedRealtime() - chronometer.base) / 1000
                chronometer.text = String.format(Locale.getDefault(), "%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)
            }
        }
        timer?.start()
        val currencyId = AppPref.getIntPref(activity, "CURRENCY_ID")
        val resources = activity.resources
        // A missing plan amount is formatted as 0.0.
        val baseAmountCurrencySymbol = StringUtils.withCurrencySymbol(activity, currencyId, StringUtils.formatAmount(activity, planViewModel.amount ?: 0.0))
        // the cashback is only added when the plan has an amount
        val planWithCashbackAmount = planViewModel.amount?.let { it + (planViewModel.cashbackAmount ?: 0.0) } ?: 0.0
        val planWithCashbackAmountCurrencySymbol = StringUtils.withCurrencySymbol(activity, currencyId, StringUtils.formatAmount(activity, planWithCashbackAmount))
        // The resource string takes the user name, the base price and the price with cashback in
        // that order, and fromHtml renders any markup it contains.
        val special_offer_content = resources.getString(R.string.unlocked_special_offer, userName, baseAmountCurrencySymbol, planWithCashbackAmountCurrencySymbol)
        tvContent.text = StringUtils.fromHtml(special_offer_content)
        btnYes.setOnClickListener {
            // The listener is notified before dismiss, so both buttons report first and then close
            // the sheet.
            alertDialogListener.okay()
            dismiss()
        }
        btnNo.setOnClickListener {
            alertDialogListener.cancel()
            dismiss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The chronometer is stopped before the base dismissal so ticks stop on every dismiss
        // path.
        timer?.stop()
        super.onDismiss(dialog)
    }

}
