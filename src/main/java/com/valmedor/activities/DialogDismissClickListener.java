/*
 * Click listener that dismisses the dialog it was created with. All three kind branches end in the
 * same dismiss call, so the kind value does not change behaviour.
 */
package com.valmedor.activities;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Dismissed on every click; a repeated click calls dismiss on a dialog that is already closed,
     * which Android ignores.
     */
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0: {
                String tag = LoginActivityNew.TAG;
                dialog.dismiss();
                break;
            }
            case 1: {
                MainActivity instance = MainActivity.instance;
                dialog.dismiss();
                break;
            }
            default: {
                MainActivity instance = MainActivity.instance;
                dialog.dismiss();
                break;
            }
        }
    }
}
