// Stand-in for the AWS Android SDK S3 TransferUtility (com.amazonaws:aws-android-sdk-s3, not served by the registries here):
// the handle of one transfer; the listener set here is told its state and progress on the main looper.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private volatile TransferListener listener;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    void state(TransferState state) {
        TransferListener l = listener;
        if (l != null) l.onStateChanged(id, state);
    }

    void progress(long done, long total) {
        TransferListener l = listener;
        if (l != null) l.onProgressChanged(id, done, total);
    }

    void error(Exception e) {
        TransferListener l = listener;
        if (l != null) l.onError(id, e);
        state(TransferState.FAILED);
    }
}
