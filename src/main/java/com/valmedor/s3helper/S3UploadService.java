/*
 * Runs an Android started service that turns intents into S3 uploads. onCreate builds the
 * TransferUtility from a no-argument S3Util, so the bucket and credentials come from saved
 * preferences or the helper's last bucket data. onStartCommand reads the bucket, key, file and
 * operation extras. Only for an "upload" operation with both key and file present does it start a
 * public-read upload with an UploadListener attached. The listener logs each callback through the
 * app logger, and on failure or completion it clears a stored preference value; a failed transfer
 * is also resumed by its id.
 */
package com.valmedor.s3helper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.valmedor.AppController;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.Logger;

import java.io.File;

public class S3UploadService extends Service {

	public TransferUtility transferUtility;
	public static final int DEFAULT_ID = 0;
	/**
	 * Set in onCreate so the inner listener can hand the service to SharedPrefUtil as its Context.
	 */
	public S3UploadService instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Built once per service instance and shared by every later upload and by the listener's
		// resume call.
		transferUtility = new S3Util().getTransferUtility(this);

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; callers reach it only through started
		// intents.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			try {
				String bucketName = intent.getStringExtra("bucket");
				String keyVal = intent.getStringExtra("key");
				// The file arrives as a Serializable extra; if it is not a File, the cast throws
				// and the outer catch prints it.
				File file = (File) intent.getSerializableExtra("file");
				String operation = intent.getStringExtra("transferOperation");

				// Comparing on the literal makes a null operation simply false, so any other or
				// missing operation is ignored.
				if ("upload".equalsIgnoreCase(operation)) {
					if (keyVal != null && file != null) {
						try {
							transferUtility.upload(bucketName, keyVal, file, CannedAccessControlList.PublicRead).setTransferListener(new UploadListener());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// START_STICKY lets the system restart the service after it is killed, with a null intent,
		// which the null check above skips.
		return START_STICKY;
	}

	public class UploadListener implements TransferListener {
		@Override
		public void onError(int id, Exception e) {
			AppController.getInstance().logger.writeDebugLog("S3UploadService", "onError: " + id + "\n" + e);
		}

		@Override
		public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
			// The format lists the total before the current byte count, the reverse of the
			// parameter order.
			AppController.getInstance().logger.writeDebugLog("S3UploadService", String.format("onProgressChanged: %d, total: %d, current: %d", id, bytesTotal, bytesCurrent));
		}

		@Override
		public void onStateChanged(int id, TransferState transferState) {
			AppController.getInstance().logger.writeDebugLog("S3UploadService", "onStateChanged: " + id + ", " + transferState);
			// On failure the same transfer id is resumed and the stored preference value is
			// cleared, as it also is on completion.
			if (transferState == TransferState.FAILED) {
				AppController.getInstance().logger.writeDebugLog("S3UploadService", "Transfer failed so resuming upload with id:" + id);
				transferUtility.resume(id);
				new SharedPrefUtil(instance).saveGenericString("update_config_by_sn_value", "");
			} else if (transferState == TransferState.COMPLETED) {
				new SharedPrefUtil(instance).saveGenericString("update_config_by_sn_value", "");
			} else if (transferState == TransferState.WAITING) {
				AppController.getInstance().logger.writeDebugLog("S3UploadService", "A transfer has been queued, but has not yet started");
			} else if (transferState == TransferState.IN_PROGRESS) {
				AppController.getInstance().logger.writeDebugLog("S3UploadService", "A transfer is currently uploading or downloading data");
			} else if (transferState == TransferState.PAUSED) {
				AppController.getInstance().logger.writeDebugLog("S3UploadService", "A transfer is paused");
			} else if (transferState == TransferState.RESUMED_WAITING) {
				AppController.getInstance().logger.writeDebugLog("S3UploadService", "A transfer has been resumed and queued for execution, but has not started to actively transfer data");
			} else {
				// This branch also catches any state not matched above, so each such state is
				// logged as canceled.
				AppController.getInstance().logger.writeDebugLog("S3UploadService", "A transfer is canceled");
			}
		}
	}
}
