package countdowndialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.valmedor.activities.PsyDetailActivity;
import com.valmedor.activities.WalletActivityNewUI;
import com.valmedor.communication.dialog.CustomBonusAmountDialog;
import com.valmedor.util.UtilsKotlin$Companion$showBonusDialog$dialogBonusAmountDialog$1;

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
                AppCompatDialog appCompatDialog = bonusDialog.dialog;
                // The dialog may be null; then the click does nothing.
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                // A null dialog skips the dismiss, but navigation still goes ahead.
                AppCompatDialog appCompatDialog = bonusDialog.dialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // Open the detail screen for the bonus's psy id in a fresh task.
                UtilsKotlin$Companion$showBonusDialog$dialogBonusAmountDialog$1 listener = bonusDialog.listener;
                Activity activity = listener.activity;
                Intent intent = new Intent(activity, PsyDetailActivity.class);
                intent.putExtra("psy_id", listener.psyId);
                intent.putExtra("NOTIFICATION_ACTION", 5);
                // CLEAR_TASK takes effect only together with NEW_TASK. Together they finish every
                // activity in the target task, so Back does not return to the screen that showed
                // the dialog.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default: {
                AppCompatDialog appCompatDialog = bonusDialog.dialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // Open the wallet in a fresh task.
                UtilsKotlin$Companion$showBonusDialog$dialogBonusAmountDialog$1 listener = bonusDialog.listener;
                // The listener's activity is the context for the intent, so it must still be set
                // when the button is pressed.
                Activity activity = listener.activity;
                Intent intent = new Intent(activity, WalletActivityNewUI.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
