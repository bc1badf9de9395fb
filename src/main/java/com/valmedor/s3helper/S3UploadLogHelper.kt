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

/**
 * Uploads the app's log folder (Logger.logDirectory) when a silent push asks for the user logs:
 * the S3Uploader worker zips the folder and puts it under logs/<user id>/<time>.zip in the bucket
 * of the stored AWS info. Without a log folder or AWS info nothing is sent.
 */
class S3UploadLogHelper(private val context: Context) {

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
}
