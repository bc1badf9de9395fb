/*
 * Cancel listener for attachment transfers on the chat screen: it closes the activity's progress
 * dialog and writes a debug log line.
 */
package com.valmedor.communication.activities;

import com.google.android.gms.tasks.OnCanceledListener;
import com.valmedor.AppController;
import com.valmedor.util.Logger;

public final class DownloadCancelListener implements OnCanceledListener {

    public final int action;

    public final ChatActivity activity;

    public DownloadCancelListener(ChatActivity chatActivity, int i) {
        this.action = i;
        this.activity = chatActivity;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        int i = this.action;
        ChatActivity chatActivity = this.activity;
        // Both branches do the same thing, so the action number has no effect.
        switch (i) {
            case 0:
                // uploadProgressDialog must already exist when the task is cancelled;
                // ChatAttachmentListener creates it before it attaches this listener.
                chatActivity.uploadProgressDialog.dismiss();
                AppController.getInstance().logger.getClass();
                Logger.writeDebugLog("com.valmedor.communication.activities.ChatActivity", "download is cancelled");
                break;
            default:
                chatActivity.uploadProgressDialog.dismiss();
                AppController.getInstance().logger.getClass();
                Logger.writeDebugLog("com.valmedor.communication.activities.ChatActivity", "download is cancelled");
                break;
        }
    }
}
