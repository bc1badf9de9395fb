/*
 * Listener for a cancelled Play services task tied to a chat summary screen. When the task is
 * cancelled, it hides that activity's chat loading dialog and writes a debug line under the
 * activity's own log tag.
 */
package com.valmedor.activities;

import com.google.android.gms.tasks.OnCanceledListener;
import com.valmedor.AppController;
import com.valmedor.util.Logger;

public final class ChatSummaryCancelListener implements OnCanceledListener {
    /**
     * The activity whose dialog is hidden; the listener keeps a strong reference to it for as long
     * as the task holds the listener.
     */
    public final ChatSummaryActivity activity;

    public ChatSummaryCancelListener(ChatSummaryActivity chatSummaryActivity) {
        this.activity = chatSummaryActivity;
    }

    @Override
    public final void onCanceled() {
        ChatSummaryActivity.Companion companion = ChatSummaryActivity.Companion;
        ChatSummaryActivity chatSummaryActivity = this.activity;
        // The dialog is hidden first, so the user is not left waiting on a download that will
        // never finish.
        chatSummaryActivity.hideChatLoadingDialog();
        Logger logger = AppController.getInstance().logger;
        String logTag = chatSummaryActivity.getLogTag();
        logger.getClass();
        Logger.writeDebugLog(logTag, "download is cancelled");
    }
}
