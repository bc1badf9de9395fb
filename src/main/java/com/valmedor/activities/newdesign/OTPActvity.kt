/*
 * Runs a six-field one-time-code entry screen with a one-minute countdown that controls when
 * resending is offered. onCreate binds the layout, gives each digit field a GenericTextWatcher
 * holding the full field array, wires the verify and resend clicks, then starts the countdown.
 * Verify joins the six fields and shows or hides an error message, and resend restarts the
 * countdown. toggleTimer and the timer callbacks share timerRunning, timeLeft and countdownTimer.
 */
package com.valmedor.activities.newdesign

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import com.valmedor.databinding.ActivityOtpBinding
import com.valmedor.tarot.card.reading.numerology.R

class OTPActvity : Activity(), View.OnClickListener {

    lateinit var binding: ActivityOtpBinding
    /**
     * Assigned only in toggleTimer's start branch, so any cancel must come after at least one
     * start.
     */
    lateinit var countdownTimer: CountDownTimer
    var timerRunning: Boolean = false
    /**
     * Milliseconds remaining, reset to 60000 on each start and overwritten on every tick.
     */
    var timeLeft: Long = 0L
    /**
     * Holds the joined text of the six fields in order, for example "123456".
     */
    var otpnumber: String = ""

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            R.id.tv_verify_otp -> {
                // Read the digits entered so far
                otpnumber =
                    "" + binding.etOtp1.text + binding.etOtp2.text + binding.etOtp3.text + binding.etOtp4.text + binding.etOtp5.text + binding.etOtp6.text
                // Shows the error while any of the six fields is still empty.
                if (arrayOf(binding.etOtp1, binding.etOtp2, binding.etOtp3, binding.etOtp4, binding.etOtp5, binding.etOtp6).any { it.text.isEmpty() }) {
                    binding.tvOtpError.visibility = View.VISIBLE
                    binding.tvOtpError.setText(getString(R.string.IDS_enter_otp))
                } else {
                    binding.tvOtpError.visibility = View.GONE
                }
            }
            R.id.tv_resend_otp -> {
                // Clearing the flag makes the toggleTimer call below start a new
                // countdown instead of cancelling one.
                timerRunning = false
                toggleTimer()
            }
        }
    }

    // Cancels a running countdown, otherwise starts a new one and hides the resend button
    private fun toggleTimer() {
        if (timerRunning) {
            countdownTimer.cancel()
            timerRunning = false
        } else {
            binding.tvTimer.visibility = View.VISIBLE
            timeLeft = 60 * 1000L
            binding.tvResendOtp.visibility = View.GONE
            // Counts down from 60000 ms with a tick every 1000 ms, so the label updates about once
            // a second.
            countdownTimer = object : CountDownTimer(timeLeft, 1000) {
                // Reverses the start branch's visibility changes so the user can request a new
                // code, and clears the flag so the next toggle starts a countdown.
                override fun onFinish() {
                    timerRunning = false
                    binding.tvTimer.visibility = View.GONE
                    binding.tvResendOtp.visibility = View.VISIBLE
                }

                override fun onTick(milliseconds: Long) {
                    timeLeft = milliseconds
                    binding.tvTimer.visibility = View.VISIBLE
                    // Example: 59500 ms gives 59 s, which is 0 min and 59 s, shown as "0:59 Sec".
                    // Seconds are not zero-padded, so 65 s shows as "1:5 Sec".
                    val timeRemaining: Long = timeLeft / 1000
                    val mins = timeRemaining / 60
                    val secs = timeRemaining % 60
                    val pretty: String = mins.toString() + ":" + secs + " Sec"
                    binding.tvTimer.setText(pretty)
                }
            }
            countdownTimer.start()
            timerRunning = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityOtpBinding>(this, R.layout.activity_otp)
        // The array order fixes the field sequence that every watcher receives.
        val edtTextsArray = arrayOf<EditText>(binding.etOtp1, binding.etOtp2, binding.etOtp3, binding.etOtp4, binding.etOtp5, binding.etOtp6)


        binding.etOtp1.addTextChangedListener(GenericTextWatcher(binding.etOtp1, edtTextsArray))
        binding.etOtp2.addTextChangedListener(GenericTextWatcher(binding.etOtp2, edtTextsArray))
        binding.etOtp3.addTextChangedListener(GenericTextWatcher(binding.etOtp3, edtTextsArray))
        binding.etOtp4.addTextChangedListener(GenericTextWatcher(binding.etOtp4, edtTextsArray))
        binding.etOtp5.addTextChangedListener(GenericTextWatcher(binding.etOtp5, edtTextsArray))
        binding.etOtp6.addTextChangedListener(GenericTextWatcher(binding.etOtp6, edtTextsArray))
        otpnumber =
            "" + binding.etOtp1.text + binding.etOtp2.text + binding.etOtp3.text + binding.etOtp4.text + binding.etOtp5.text + binding.etOtp6.text
        binding.tvVerifyOtp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)

        // timerRunning starts false, so this first call always takes the start branch.
        toggleTimer()

    }
}
