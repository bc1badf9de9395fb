/*
 * Failure listener for chat attachment transfers. It always dismisses the activity's progress
 * dialog and then, depending on the action number, logs nothing, logs a debug line with the
 * exception text, or passes the exception to Logger.logException.
 */
package com.valmedor.communication.activities;

import com.google.android.gms.tasks.OnFailureListener;
import com.valmedor.AppController;
import com.valmedor.util.Logger;

public final class DownloadFailureListener implements OnFailureListener {

    public final int action;

    public final ChatActivity activity;

    public DownloadFailureListener(ChatActivity chatActivity, int i) {
        this.action = i;
        this.activity = chatActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.action;
        ChatActivity chatActivity = this.activity;
        // Action 0 only dismisses. Actions 1 and 2 behave the same and add a debug line. Any other
        // value logs the exception itself. ChatAttachmentListener passes 2 for its downloads.
        switch (i) {
            case 0:
                chatActivity.uploadProgressDialog.dismiss();
                break;
            case 1:
                chatActivity.uploadProgressDialog.dismiss();
                AppController.getInstance().logger.getClass();
                Logger.writeDebugLog("com.valmedor.communication.activities.ChatActivity", "download is failed: " + exc);
                break;
            case 2:
                chatActivity.uploadProgressDialog.dismiss();
                AppController.getInstance().logger.getClass();
                Logger.writeDebugLog("com.valmedor.communication.activities.ChatActivity", "download is failed: " + exc);
                break;
            default:
                chatActivity.uploadProgressDialog.dismiss();
                AppController.getInstance().logger.getClass();
                Logger.logException("com.valmedor.communication.activities.ChatActivity", exc);
                break;
        }
    }
}
