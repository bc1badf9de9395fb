/*
 * Runnable for PsyVideoCallActivity that acts on one time string captured at construction.
 * Depending on kind, it either shows an end-soon notification when that time equals a fixed value,
 * or writes the time into the call screen's timer text.
 */
package com.valmedor.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.NotificationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PsyVideoCallTimerTask implements Runnable {
    public final PsyVideoCallActivity activity;
    public final String time;
    // 0: notify when the remaining time reaches the limit, otherwise: show the remaining time
    public final int kind;

    public PsyVideoCallTimerTask(PsyVideoCallActivity psyVideoCallActivity, String time, int kind) {
        this.kind = kind;
        this.activity = psyVideoCallActivity;
        this.time = time;
    }

    @Override
    public final void run() {
        PsyVideoCallActivity psyVideoCallActivity = this.activity;
        boolean matches = false;
        switch (this.kind) {
            case 0:
                PsyVideoCallActivity.Companion companion = PsyVideoCallActivity.Companion;
                psyVideoCallActivity.getClass();
                // An empty string skips parsing and leaves matches false. A ParseException is
                // printed and also counts as no match.
                if (this.time.length() > 0) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("H:mm", Locale.US);
                    try {
                        Date parseTime = dateFormat.parse(this.time);
                        // SimpleDateFormat parses leniently by default, so 60 minutes roll over
                        // into the next hour. This therefore equals the result of parsing "1:00",
                        // and both "1:00" and "0:60" match.
                        Date parseTime30 = dateFormat.parse("0:60");
                        if (parseTime != null) {
                            matches = parseTime.equals(parseTime30);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (matches) {
                    Intent intent = new Intent(psyVideoCallActivity, PsyVideoCallActivity.class);
                    // The notification intent targets PsyVideoCallActivity and carries
                    // psychicSummary as Gson JSON, the room key and the chat_background action.
                    // The image argument is an empty string.
                    intent.putExtra("psy_model", new Gson().toJson(psyVideoCallActivity.psychicSummary));
                    intent.putExtra("room_key", psyVideoCallActivity.roomKey);
                    intent.setAction("chat_background");
                    new NotificationUtils(psyVideoCallActivity).showNotificationWithImage(intent, psyVideoCallActivity.getString(R.string.notification_end_soon_vc), psyVideoCallActivity.getString(R.string.notification_end_description_soon_vc), "");
                    return;
                }
                return;
            default:
                int defaultState = CallCountDownTimer.DEFAULT_STATE;
                // Any kind other than 0 just shows the raw time string. Because this touches a
                // view, the task must run on the main thread.
                psyVideoCallActivity.getBinding().timerText.setText(this.time);
                return;
        }
    }
}
