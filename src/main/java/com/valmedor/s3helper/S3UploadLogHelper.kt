package com.valmedor.s3helper

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.response.AwsInfo
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.worker.S3Uploader
import java.io.File

/**
 * Uploads the app's log folder (Logger.logDirectory) when a silent push asks for the user logs:
 * the S3Uploader worker zips the folder and puts it under logs/<user id>/<time>.zip in the bucket
 * of the stored AWS info. Without a log folder or AWS info nothing is sent.
 */
class S3UploadLogHelper(private val context: Context) {

    companion object {
        /** Bucket and region of the last log upload; S3Util falls back to it when given none. */
        @JvmField
        var lastBucketData: S3BucketData? = null
    }

    fun uploadAppLogs() {
        val logDirectory = Logger.logDirectory
        val awsInfoJson = SharedPrefUtil(context).getGenericString("ZEGO_AWS_ENCRYPTED")
        val awsInfo = try {
            Gson().fromJson(awsInfoJson, AwsInfo::class.java)
        } catch (e: Exception) {
            null
        }
        if (logDirectory == null || awsInfo == null) {
            AppController.getInstance().logger.writeLog("S3UploadLogHelper", "no log folder or AWS info, logs not uploaded")
            return
        }
        val userId = AppPref.getIntPref(context, "user_id")
        lastBucketData = S3BucketData.Builder().data.also {
            it.bucket = awsInfo.bucketName
            it.region = awsInfo.awsAccessRegion
        }
        val input = Data.Builder()
            .putString("bucket", awsInfo.bucketName)
            .putString("key", "logs/$userId/${System.currentTimeMillis()}.zip")
            .putString("file", logDirectory)
            .putString("S3_ACCESS_KEY", awsInfo.awsAccessKeyID)
            .putString("S3_SECRET_KEY", awsInfo.awsAccessSecret)
            .putString("awsAccessRegion", awsInfo.awsAccessRegion)
            .build()
        val request = OneTimeWorkRequest.Builder(S3Uploader::class.java)
            .setInputData(input)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Uploads the major-info log file under majorLogs/<device id>/<time>.zip. The S3Uploader worker
     * zips folders only, so the file is first copied into a folder of its own in the cache.
     */
    fun uploadMajorLogs(file: File, deviceId: String) {
        val awsInfo = try {
            Gson().fromJson(SharedPrefUtil(context).getGenericString("ZEGO_AWS_ENCRYPTED"), AwsInfo::class.java)
        } catch (e: Exception) {
            null
        }
        if (!file.exists() || awsInfo == null) {
            AppController.getInstance().logger.writeLog("S3UploadLogHelper", "no major log file or AWS info, not uploaded")
            return
        }
        val folder = File(context.cacheDir, "majorLogsUpload")
        folder.mkdirs()
        file.copyTo(File(folder, file.name), true)
        val input = Data.Builder()
            .putString("bucket", awsInfo.bucketName)
            .putString("key", "majorLogs/$deviceId/${System.currentTimeMillis()}.zip")
            .putString("file", folder.absolutePath)
            .putString("S3_ACCESS_KEY", awsInfo.awsAccessKeyID)
            .putString("S3_SECRET_KEY", awsInfo.awsAccessSecret)
            .putString("awsAccessRegion", awsInfo.awsAccessRegion)
            .build()
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest.Builder(S3Uploader::class.java).setInputData(input).build()
        )
    }
}
