package countdowndialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.valmedor.activities.PsyDetailActivity;
import com.valmedor.activities.WalletActivityNewUI;
import com.valmedor.communication.dialog.CustomBonusAmountDialog;

/**
 * One class serves several buttons. Kind 0 only dismisses, kind 1 opens the detail screen, and any
 * other kind opens the wallet.
 */
public final class BonusDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomBonusAmountDialog dialog;

    public BonusDialogClickListener(CustomBonusAmountDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CustomBonusAmountDialog bonusDialog = this.dialog;
        switch (i) {
            case 0: {
                AppCompatDialog appCompatDialog = bonusDialog.getDialog();
                // The dialog may be null; then the click does nothing.
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                // A null dialog skips the dismiss, but navigation still goes ahead.
                AppCompatDialog appCompatDialog = bonusDialog.getDialog();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // Open the detail screen for the bonus's psy id in a fresh task.
                // The dialog's activity starts the screen. The dialog does not hold the psy id
                // (showBonusDialog does not pass it on), so the detail screen gets none.
                Activity activity = bonusDialog.getMContext();
                Intent intent = new Intent(activity, PsyDetailActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", 5);
                // CLEAR_TASK takes effect only together with NEW_TASK. Together they finish every
                // activity in the target task, so Back does not return to the screen that showed
                // the dialog.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default: {
                AppCompatDialog appCompatDialog = bonusDialog.getDialog();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // Open the wallet in a fresh task.
                // The dialog's activity is the context for the intent.
                Activity activity = bonusDialog.getMContext();
                Intent intent = new Intent(activity, WalletActivityNewUI.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
