package app.tarot.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.activities.MainActivity;
import com.valmedor.garlanix.activity.GarlaNixActivity;

/**
 * Click handler for a dialog shown by GarlaNixActivity. Both constructors take the same
 * two arguments, so only their order decides the action: (dialog, activity) sets mode 1 and
 * (activity, dialog) sets mode 0.
 */
public final class ConsultationDialogClickListener implements View.OnClickListener {

    public final GarlaNixActivity activity;
    public final AlertDialog dialog;

    public final int mode;

    public ConsultationDialogClickListener(AlertDialog dialog, GarlaNixActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    public ConsultationDialogClickListener(GarlaNixActivity activity, AlertDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens the rating dialog and then closes this one. Any other mode closes the
        // dialog, opens MainActivity and finishes this screen, which takes it off the back stack.
        switch (this.mode) {
            case 0:
                GarlaNixActivity garlaNixActivity = this.activity;
                garlaNixActivity.showRatingDialog();
                this.dialog.dismiss();
                return;
            default:
                GarlaNixActivity garlaNixActivity2 = this.activity;
                this.dialog.dismiss();
                garlaNixActivity2.getClass();
                Intent intent = new Intent(garlaNixActivity2, MainActivity.class);
                garlaNixActivity2.startActivity(intent);
                garlaNixActivity2.finish();
                return;
        }
    }
}
