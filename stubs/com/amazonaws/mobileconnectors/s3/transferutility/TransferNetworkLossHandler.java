// Stand-in for the AWS Android SDK S3 TransferUtility (com.amazonaws:aws-android-sdk-s3, not served by the registries here):
// the network watcher the app starts before building a TransferUtility. The local store needs no network; the
// context only places the store in the app's files dir.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

public class TransferNetworkLossHandler {
    private static TransferNetworkLossHandler instance;

    private TransferNetworkLossHandler() {
    }

    public static synchronized TransferNetworkLossHandler getInstance(Context context) {
        AmazonS3Client.useFilesDirOf(context);
        if (instance == null) instance = new TransferNetworkLossHandler();
        return instance;
    }
}
