/*
 * Shows the OTP layout and counts down 30 seconds in its timer label, updating it once per second.
 * The timer starts when the view is created and is cancelled when the view is destroyed, so ticks
 * stop once the label is gone.
 */
package com.valmedor.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valmedor.tarot.card.reading.numerology.R;

public class OtpFragment extends Fragment {
    public TextView countdownLabel;
    private CountDownTimer countdownTimer;

    public OtpFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_fragment, container, false);

        countdownLabel = view.findViewById(R.id.timerText);
        // 30 second countdown, ticking once per second
        countdownTimer = new CountDownTimer(30000L, 1000L) {

            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so at 29400 ms left the label reads "Time
                // remaining: 29".
                countdownLabel.setText("Time remaining: " + millisUntilFinished / 1000L);
            }

            // The label keeps the text from its last tick when the timer ends.
            public void onFinish() {
            }
        }.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to a destroyed view. Clearing the field lets a
        // repeated call skip this step.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroyView();
    }
}
