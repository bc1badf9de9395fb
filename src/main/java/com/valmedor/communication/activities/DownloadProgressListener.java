/*
 * Progress listener that feeds Firebase transfer progress into the chat screen's progress dialog.
 * It turns the cumulative byte count in each snapshot into the increment the dialog adds.
 */
package com.valmedor.communication.activities;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public final class DownloadProgressListener implements OnProgressListener {

    public final int action;

    public final ChatActivity activity;

    /**
     * Running total from the previous callback, starting at 0. It belongs to this instance, so
     * each transfer needs its own listener.
     */
    private long lastBytesTransferred;

    /**
     * Returns the bytes added since the last call and records the new total. For example,
     * snapshots of 300 and then 800 bytes yield increments of 300 and then 500.
     */
    private long transferredDelta(long total) {
        long delta = total - this.lastBytesTransferred;
        this.lastBytesTransferred = total;
        return delta;
    }

    public DownloadProgressListener(ChatActivity chatActivity, int i) {
        this.action = i;
        this.activity = chatActivity;
    }

    @Override // com.google.firebase.storage.OnProgressListener
    public final void onProgress(Object obj) {
        // Actions 0 and 1 expect download snapshots, and any other value casts to an upload
        // snapshot, so the action must match the task the listener is attached to.
        switch (this.action) {
            case 0:
                FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) obj;
                this.activity.uploadProgressDialog.incrementProgress(transferredDelta(taskSnapshot.getBytesTransferred()));
                break;
            case 1:
                FileDownloadTask.TaskSnapshot downloadSnapshot = (FileDownloadTask.TaskSnapshot) obj;
                this.activity.uploadProgressDialog.incrementProgress(transferredDelta(downloadSnapshot.getBytesTransferred()));
                break;
            default:
                this.activity.uploadProgressDialog.incrementProgress(transferredDelta(((UploadTask.TaskSnapshot) obj).getBytesTransferred()));
                break;
        }
    }
}
