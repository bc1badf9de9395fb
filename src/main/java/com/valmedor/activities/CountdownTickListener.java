/*
 * Chronometer tick handler that turns the chronometer into a mm:ss countdown of the given number
 * of seconds. Once time runs out, it stops the chronometer and dismisses the bottom-sheet dialog
 * it was given.
 */
package com.valmedor.activities;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CountdownTickListener implements Chronometer.OnChronometerTickListener {
    public final WalletActivityNewUI activity;
    public final BottomSheetDialog dialog;
    public final Long seconds;

    public CountdownTickListener(WalletActivityNewUI walletActivityNewUI, Long seconds, BottomSheetDialog bottomSheetDialog) {
        this.activity = walletActivityNewUI;
        this.seconds = seconds;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        this.activity.getClass();
        // Time elapsed since the chronometer base, measured on the same monotonic clock that the
        // Chronometer uses.
        long elapsedRealtime = SystemClock.elapsedRealtime() - chronometer.getBase();
        // Example: seconds 300 with 125,400 ms elapsed leaves 174,600 ms, which is 2 whole minutes
        // and 54 seconds, shown as 02:54.
        long remainingMs = (this.seconds.longValue() * 1000) - elapsedRealtime;
        if (remainingMs > 0) {
            int minutesLeft = (int) (remainingMs / 60000L);
            int secondsLeft = (int) ((remainingMs % 60000L) / 1000);
            chronometer.setText(String.format("%02d:%02d", Integer.valueOf(minutesLeft), Integer.valueOf(secondsLeft)));
            return;
        }
        // A remainder of zero or less ends the countdown; after stop the chronometer sends no
        // further ticks.
        chronometer.stop();
        this.dialog.dismiss();
    }
}
