/*
 * Handles the confirm click of a reset dialog. It closes the dialog, hands
 * PriveRaActivity$resetSession$1 to BuildersKt.c with a scope built on DefaultIoScheduler, marks
 * the session as not ended, clears the selected plan index and calls finishOrGoHome.
 */
package com.valmedor.askaquestion.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.util.Constants;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class ResetSessionClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PriveRaActivity activity;

    public ResetSessionClickListener(AlertDialog dialog, PriveRaActivity activity) {
        this.dialog = dialog;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {

        dialog.dismiss();

        BuildersKt.c(
                CoroutineScopeKt.a(DefaultIoScheduler.c),
                null,
                null,
                new PriveRaActivity$resetSession$1(activity, null),
                3
        );
        activity.isSessionEnded = false;
        // -1 matches the value QuestionDetailObserver stores when there is no session id.
        Constants.selectedPlanIndex = -1;
        activity.finishOrGoHome();
    }
}
