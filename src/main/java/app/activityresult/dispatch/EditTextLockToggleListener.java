/*
 * Switches the free resolution text field of a ResolutionPlanPurchesh screen between editable and
 * read-only, then closes a dialog; the mode fixed at construction chooses which.
 */
package app.activityresult.dispatch;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh;

public final class EditTextLockToggleListener implements View.OnClickListener {

    public final int mode;
    public final ResolutionPlanPurchesh planPurchase;
    public final Dialog dialog;

    public EditTextLockToggleListener(ResolutionPlanPurchesh planPurchase, Dialog dialog, int mode) {
        this.mode = mode;
        this.planPurchase = planPurchase;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 unlocks the field for editing, anything else locks it
        switch(this.mode) {
            case 0:
                // All four view flags are flipped together, so the field ends either fully
                // editable or fully read-only. The dialog is dismissed only after the change.
                final EditText freeResolutionField = this.planPurchase.freeResolutionField;
                freeResolutionField.setFocusable(true);
                freeResolutionField.setEnabled(true);
                freeResolutionField.setCursorVisible(true);
                freeResolutionField.setFocusableInTouchMode(true);
                this.dialog.dismiss();
                return;
            // Any mode other than 0, not just 1, locks the field.
            default:
                final EditText freeResolutionField2 = this.planPurchase.freeResolutionField;
                freeResolutionField2.setFocusable(false);
                freeResolutionField2.setEnabled(false);
                freeResolutionField2.setCursorVisible(false);
                freeResolutionField2.setFocusableInTouchMode(false);
                this.dialog.dismiss();
        }
    }
}
