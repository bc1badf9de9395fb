/*
 * A dialog button listener whose behavior is fixed by the type passed at construction; the index
 * of the clicked button is ignored.
 */
package com.valmedor.activities;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissDialogListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only type 0 leaves the dialog open; any other type dismisses the dialog that was
        // clicked.
        switch (this.type) {
            case 0:
                int i2 = SettingsActivityNewUI.defaultCode;
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
