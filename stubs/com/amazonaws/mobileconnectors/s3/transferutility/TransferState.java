// Stand-in for the AWS Android SDK S3 TransferUtility (com.amazonaws:aws-android-sdk-s3, not served by the registries here):
// the states a transfer reports.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, RESUMED_WAITING, COMPLETED, CANCELED, FAILED
}
