/*
 * Routes a click on a chat-request dialog to one of three actions chosen by kind: 0 dismisses and
 * reports acceptance, 1 dismisses and reports rejection, any other kind only dismisses. Both the
 * dialog and the listener are read from the CustomChatRequestDialog at click time, and kinds 0 and
 * 1 call the listener with no null check, so it must be set before those buttons can be clicked.
 */
package countdowndialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.valmedor.communication.dialog.CustomChatRequestDialog;

public final class ChatRequestClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomChatRequestDialog dialog;

    public ChatRequestClickListener(CustomChatRequestDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CustomChatRequestDialog chatRequestDialog = this.dialog;
        switch (i) {
            case 0: {
                AppCompatDialog appCompatDialog = chatRequestDialog.getDialog();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // A missing dialog is skipped, but the accept callback still fires.
                chatRequestDialog.getMListener().onAcceptCall();
                return;
            }
            case 1: {
                AppCompatDialog appCompatDialog = chatRequestDialog.getDialog();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // As with accept, rejection is reported whether or not a dialog was present.
                chatRequestDialog.getMListener().onRejectCall();
                return;
            }
            // Any kind other than 0 or 1 closes the dialog without telling the listener.
            default: {
                AppCompatDialog appCompatDialog = chatRequestDialog.getDialog();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
