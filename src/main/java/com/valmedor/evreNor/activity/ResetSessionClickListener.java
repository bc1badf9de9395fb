/*
 * Handles the confirm click of a session-reset dialog. It closes the dialog and passes the
 * activity to the EvreNorActivity$resetSession$1 block. It then clears the activity's sessionEnded
 * flag and the shared plan selection, and opens MainActivity in place of the current screen.
 */
package com.valmedor.evreNor.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.activities.MainActivity;
import com.valmedor.util.Constants;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ResetSessionClickListener implements View.OnClickListener {

    public final EvreNorActivity activity;

    public final AlertDialog dialog;

    public ResetSessionClickListener(AlertDialog alertDialog, EvreNorActivity evreNorActivity) {
        this.dialog = alertDialog;
        this.activity = evreNorActivity;
    }

    @Override
    public final void onClick(View view) {
        int unused = EvreNorActivity.defaultIndex;
        this.dialog.dismiss();
        EvreNorActivity evreNorActivity = this.activity;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        BuildersKt.c(CoroutineScopeKt.a(DefaultIoScheduler.c), null, null, new EvreNorActivity$resetSession$1(evreNorActivity, null), 3);
        evreNorActivity.sessionEnded = false;
        // Constants.selectedPlanIndex is static, so the -1 set here outlives this activity and is
        // what later screens see.
        Constants.selectedPlanIndex = -1;
        Intent intent = new Intent(evreNorActivity, MainActivity.class);
        evreNorActivity.startActivity(intent);
        // finish removes this activity from the back stack, so pressing Back in MainActivity does
        // not return here.
        evreNorActivity.finish();
    }
}
