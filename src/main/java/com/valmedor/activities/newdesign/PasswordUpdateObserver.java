/*
 * Handles the outcome of a password change. The status comes from the static
 * AppController.pendingCount, and the observed value only tells success from failure. An
 * Unauthorized status starts a token refresh with PasswordChangeProceed as the callback. Any other
 * status hides the progress dialog and shows either an error message or a success dialog.
 */
package com.valmedor.activities.newdesign;

import androidx.lifecycle.Observer;

import com.valmedor.AppController;
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog;
import com.valmedor.model.enums.StatusCode;
import com.valmedor.rest.classes.AccessTokenStatus;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.ConstantKt;

public final class PasswordUpdateObserver implements Observer {
    public final AccountSettingsNew accountSettings;

    public PasswordUpdateObserver(AccountSettingsNew accountSettings) {
        this.accountSettings = accountSettings;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not an Integer would throw ClassCastException here.
        Integer result = (Integer) obj;
        AccountSettingsNew activity = this.accountSettings;
        if (AppController.pendingCount == StatusCode.Unauthorized.getValue()) {
            // On Unauthorized the token is refreshed and PasswordChangeProceed is passed as the
            // callback. The progress dialog is not hidden on this path.
            new AccessTokenStatus(activity).refreshToken(new PasswordChangeProceed(activity));
        } else {
            activity.dialog.hideProgress();
            // A null result is a failure. Only BAD_REQUEST and CONFLICT show a message, using the
            // old_pass_error and new_pass_error strings, and any other status shows nothing beyond
            // hiding the progress dialog.
            if (result == null) {
                switch (StatusCode.forValue(AppController.pendingCount)) {
                    case BAD_REQUEST:
                        ConstantKt.showMessage(activity, activity.getString(R.string.old_pass_error));
                        break;
                    case CONFLICT:
                        ConstantKt.showMessage(activity, activity.getString(R.string.new_pass_error));
                        break;
                    default:
                        break;
                }
            } else {
                // Success shows a dialog with only an okay button and an empty title, and
                // FinishOnOkayListener receives the activity for the okay tap.
                CustomOkayCancelAlertDialog dialog = new CustomOkayCancelAlertDialog(activity, new FinishOnOkayListener(activity));
                dialog.setHideCancelButton(true);
                dialog.setOkayText(activity.getString(R.string.ok));
                dialog.showDialog("", activity.getString(R.string.pass_update_success));
            }
        }
    }
}
