/*
 * Shows a dialog that asks the user to confirm leaving a queue or ending a session, and reports
 * the choice through LeaveQueueDialogListener. showDialog picks the texts from isAudience. For an
 * audience member with a positive LiveSessionConstants.QUEUE_WAIT_TIME, it also starts a
 * CountDownTimer that rewrites the timer text every second through setPriceSpannableText and
 * dismisses the dialog when time runs out. The timer is kept in waitingCountDownTimer, where the
 * button handlers, the dismiss listener and onFinish can all reach it to cancel it.
 */
package com.valmedor.agora.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.anytimeastro.livesessions.databinding.LeaveAQueueBinding
import com.bumptech.glide.Glide
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.tarot.card.reading.numerology.R
import java.text.DecimalFormat

class CustomLeaveQueueDialog(
    val mContext: Context,
    val mListener: LeaveQueueDialogListener
) {

    /**
     * Set only by startWaitingQueueTimer, so it stays null for the end-session variant and when
     * the wait time is not positive.
     */
    private var waitingCountDownTimer: CountDownTimer? = null

    interface LeaveQueueDialogListener {
        fun onCancelCall()

        fun onExitCall()
    }

    // Enlarges and colors the hour, minute and second numbers inside the timer text.
    internal fun setPriceSpannableText(
        textView: TextView,
        text: String,
        strHours: String,
        strMin: String,
        strSecond: String
    ) {

        // The hours number is taken to sit at the very start of text, matching the string built in
        // onTick.
        val startFirst = 0
        val endFirst = strHours.length

        // Each search begins after the previous match, so equal numbers still land on their own
        // positions; in "01hrs 05min 09sec" the spans cover 0..2, 6..8 and 12..14, and in "05hrs
        // 05min 05sec" the minute search skips the hours "05".
        val startSecond = text.indexOf(strMin, endFirst)
        val endSecond = startSecond + strMin.length

        val startThird = text.indexOf(strSecond, endSecond)
        val endThird = startThird + strSecond.length

        val spannableString = SpannableString(text)

        spannableString.setSpan(RelativeSizeSpan(1.8f), startFirst, endFirst, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPink)),
            startFirst,
            endFirst,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(RelativeSizeSpan(1.8f), startSecond, endSecond, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPink)),
            startSecond,
            endSecond,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(RelativeSizeSpan(1.8f), startThird, endThird, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPink)),
            startThird,
            endThird,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.setText(spannableString)
    }

    private fun startWaitingQueueTimer(txtTimer: AppCompatTextView, waitTimeInMinute: Long, dialog: androidx.appcompat.app.AlertDialog) {
        // The total is minutes × 60 × 1000 ms, with a tick every second; a 90-minute wait gives
        // 5,400,000 ms.
        waitingCountDownTimer = object : CountDownTimer((waitTimeInMinute * 60) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                val f = DecimalFormat("00")
                // At 5,400,000 ms this gives hr 1, min 30 (90 % 60) and sec 0, shown as "01hrs
                // 30min 00sec"; because of % 24, waits of 24 hours or more show only the hours
                // left over after whole days.
                val hr = millisUntilFinished / 3600000 % 24
                val min = millisUntilFinished / 60000 % 60
                val sec = millisUntilFinished / 1000 % 60

                val strTime = f.format(hr) + "hrs " + f.format(min) + "min " + f.format(sec) + "sec"
                setPriceSpannableText(txtTimer, strTime, f.format(hr), f.format(min), f.format(sec))
            }

            override fun onFinish() {
                // Dismissing here also fires the dismiss listener set in showDialog, which cancels
                // the same timer.
                dialog.dismiss()
                waitingCountDownTimer?.cancel()
            }
        }
        waitingCountDownTimer?.start()
    }

    fun showDialog(expertName: String, expertProfilePicUrl: String, isAudience: Boolean) {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(mContext)
        val inflater = LayoutInflater.from(mContext)
        val dialogView = inflater.inflate(R.layout.leave_a_queue, null)
        dialogBuilder.setView(dialogView)
        val binding = DataBindingUtil.bind<LeaveAQueueBinding>(dialogView)

        val dialog = dialogBuilder.create()
        // The transparent window background lets only the inflated layout show, without the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back or outside taps close it without calling either listener method. Any dismissal
        // cancels the countdown.
        dialog.setCancelable(true)
        dialog.setOnDismissListener { waitingCountDownTimer?.cancel() }
        dialog.show()

        if (isAudience) {
            if (binding != null) {
                binding.tvDescription?.text = mContext.resources.getString(R.string.do_you_confirm_leave_the_queue)

            }
            if (binding != null) {
                binding.btnExit?.text = mContext.resources.getString(R.string.exit_queue)

            }
            // The countdown row is shown only for an audience member with a positive wait time;
            // every other case hides it.
            if (LiveSessionConstants.QUEUE_WAIT_TIME > 0) {
                if (binding != null) {
                    binding.layoutWaitingTime?.visibility = View.VISIBLE
                }
                if (binding != null) {
                    binding.tvWaitingTime?.let {
                        startWaitingQueueTimer(it, LiveSessionConstants.QUEUE_WAIT_TIME, dialog)
                    }
                }
            } else {
                if (binding != null) {
                    binding.layoutWaitingTime?.visibility = View.GONE
                }
            }
        } else {
            if (binding != null) {
                binding.layoutWaitingTime?.visibility = View.GONE
            }
            if (binding != null) {
                binding.tvDescription?.text = mContext.resources.getString(R.string.end_session_desc)
            }
            if (binding != null) {
                binding.btnExit?.text = mContext.resources.getString(R.string.yes)
            }

            if (binding != null) {
                // Only the end-session variant relabels the cancel button, while the audience
                // variant keeps whatever text the layout gives it.
                binding.btnCancel?.text = mContext.resources.getString(R.string.no)
            }
        }

        if (binding != null) {
            binding.ivExpertProfile?.let {
                Glide.with(mContext).load(expertProfilePicUrl).placeholder(R.drawable.ic_placeholder_new)
                    .error(R.drawable.ic_placeholder_new)
                    .circleCrop()
                    .into(it)
            }
        }

        if (binding != null) {
            binding.tvExpertName?.text = expertName
        }

        if (binding != null) {
            binding.btnCancel?.setOnClickListener {
                dialog.dismiss()
                // The timer is cancelled directly, so it is stopped before the listener runs,
                // whenever the dismiss listener fires.
                waitingCountDownTimer?.cancel()
                mListener.onCancelCall()
            }
        }
        if (binding != null) {
            binding.btnExit?.setOnClickListener {
                dialog.dismiss()
                // Exit follows the same order as cancel: close, stop the countdown, then notify.
                waitingCountDownTimer?.cancel()
                mListener.onExitCall()
            }
        }
    }
}
