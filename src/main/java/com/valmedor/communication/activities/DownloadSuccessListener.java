/*
 * Success listener for a finished attachment download: it dismisses the chat activity's progress
 * dialog, then opens the downloaded file, which ChatAttachmentListener passes in along with the
 * action number.
 */
package com.valmedor.communication.activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.valmedor.util.ConstantKt;

import java.io.File;

public final class DownloadSuccessListener implements OnSuccessListener {

    public final int action;

    public final ChatActivity activity;

    public final File file;

    public DownloadSuccessListener(ChatActivity chatActivity, File file, int i) {
        this.action = i;
        this.activity = chatActivity;
        this.file = file;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.action;
        ChatActivity chatActivity = this.activity;
        // Both branches behave the same, closing the dialog before opening the file.
        switch (i) {
            case 0:
                chatActivity.uploadProgressDialog.dismiss();
                File file = this.file;
                ConstantKt.openFile(chatActivity, file);
                break;
            default:
                chatActivity.uploadProgressDialog.dismiss();
                File downloadedFile = this.file;
                ConstantKt.openFile(chatActivity, downloadedFile);
                break;
        }
    }
}
