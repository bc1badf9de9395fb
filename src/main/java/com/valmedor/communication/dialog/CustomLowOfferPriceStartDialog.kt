/*
 * Shows a dialog offering a session with a psychic at a low introductory price, worded for either
 * chat or call. showDialog builds and shows the dialog first, then fills it: a circular profile
 * image through Glide, the offer price and minutes read through TinyDB and UtilsKotlin, and button
 * and link text chosen by operationType. The close icon is handled by AlertDismissListener. The
 * start button and the unlimited-offer text both go to LowOfferPriceClickListener along with this
 * object.
 */
package com.valmedor.communication.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.callbacks2.AlertDismissListener
import app.support.CommonHelpers
import com.bumptech.glide.Glide
import com.valmedor.activities.UiHelpers
import com.valmedor.agora.helper.TinyDB
import com.valmedor.databinding.DialogLowOfferPriceStartBinding
import com.valmedor.interfaces.LowPriceOfferChatStartDialogListener
import com.valmedor.model.enums.OperationType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import countdowndialog.LowOfferPriceClickListener

/**
 * unlimitedDuration is inserted into an HTML-formatted string, and the result is rendered through
 * StringUtils.fromHtml.
 */
class CustomLowOfferPriceStartDialog(
    private val context: Context,
    private val psychicName: String,
    private val imageUrl: String?,
    private val unlimitedDuration: String?,
    private val operationType: Int,
    val listener: LowPriceOfferChatStartDialogListener
) {

    fun showDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_low_offer_price_start, null)
        builder.setView(view)

        val dialogViewBinding = DialogLowOfferPriceStartBinding.bind(view)

        val dialog = builder.create()
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Outside taps do not close the dialog. setCancelable is not called, so it keeps
        // AlertDialog's default and the back button can still close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()


        // The application context ties the image load to the app rather than the activity. A null
        // URL or a failed load shows ic_placeholder_new.
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .placeholder(R.drawable.ic_placeholder_new)
            .error(R.drawable.ic_placeholder_new)
            .circleCrop()
            .into(dialogViewBinding.imgAstroProfile)


        dialogViewBinding.tvAstroName.text = psychicName
        // formatMinCharge runs again for each use, reading the low-offer price from TinyDB every
        // time.
        dialogViewBinding.tvOfferValidFor.text = context.getString(
            R.string.offer_is_valid_for,
            formatMinCharge(),
            UiHelpers.intToString(UtilsKotlin.getLowOfferMinutes(context))
        )
        // Every operationType other than CHAT gets the call wording.
        if (operationType == OperationType.CHAT.value) {
            dialogViewBinding.btnStartChat.text =
                context.getString(R.string.start_chat_at_price, formatMinCharge())
            dialogViewBinding.tvAvailUnlimitedChat.text = StringUtils.fromHtml(
                context.getString(
                    R.string.avail_unlimited_chat,
                    unlimitedDuration
                )
            )
        } else {
            dialogViewBinding.btnStartChat.text =
                context.getString(R.string.start_call_at_price, formatMinCharge())
            dialogViewBinding.tvAvailUnlimitedChat.text = StringUtils.fromHtml(
                context.getString(
                    R.string.avail_unlimited_call,
                    unlimitedDuration
                )
            )
        }

        dialogViewBinding.imgClose.setOnClickListener(AlertDismissListener(dialog, 11))
        // Both clickable views share one listener class with this object. The last argument, 0 for
        // the start button and 1 for the unlimited text, tells the two taps apart.
        dialogViewBinding.btnStartChat.setOnClickListener(
            LowOfferPriceClickListener(dialog, this, 0)
        )
        dialogViewBinding.tvAvailUnlimitedChat.setOnClickListener(
            LowOfferPriceClickListener(dialog, this, 1)
        )
    }

    /**
     * Joins the currency symbol to the formatted low-offer price and places the result in the
     * charges_min template. The value is recomputed on each call instead of being cached.
     */
    private fun formatMinCharge() = run {
        context.resources.getString(
            R.string.charges_min,
            CommonHelpers.concat(Utils.getCurrencySymbol(),
                StringUtils.formatPrice(context, UtilsKotlin.getLowOfferPrice(TinyDB(context)))))
    }


}
