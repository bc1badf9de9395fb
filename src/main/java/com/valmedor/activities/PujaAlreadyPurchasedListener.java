package com.valmedor.activities;

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog;

/** Listener of the "already purchased" notice in the puja sheet: both buttons just close it. */
public final class PujaAlreadyPurchasedListener implements CustomOkayCancelAlertDialog.AlertDialogListener {
    @Override
    public void okay() {
    }

    @Override
    public void cancel() {
    }
}
