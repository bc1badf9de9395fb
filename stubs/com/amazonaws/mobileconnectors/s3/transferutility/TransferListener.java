// Stand-in for the AWS Android SDK S3 TransferUtility (com.amazonaws:aws-android-sdk-s3, not served by the registries here):
// what a transfer tells its listener.
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
