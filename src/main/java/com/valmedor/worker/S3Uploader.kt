/*
 * A WorkManager worker that uploads a directory to S3. It reads the bucket, key, source path,
 * credentials and region from its input data. When the path is a directory, it zips that
 * directory's direct files into a temp file. It then makes up to three put attempts with a private
 * ACL. Each exit after the zip step logs the outcome and clears the update_config_by_sn_value
 * preference.
 */
package com.valmedor.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.PutObjectRequest
import com.valmedor.AppController
import com.valmedor.tracking.SharedPrefUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class S3Uploader(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
  val bufferSize = 1024

  @Throws(IOException::class)
  fun addFileToZip(path: String, srcFile: File, zip: ZipOutputStream) {
    val data = ByteArray(bufferSize)
    FileInputStream(srcFile).use { fileInputStream ->
      BufferedInputStream(fileInputStream).use { origin ->
        val entry = srcFile.path.substring(path.length)
        zip.putNextEntry(ZipEntry(entry))
        var count: Int
        // read assigns the byte count and returns -1 at end of stream.
        while (origin.read(data, 0, bufferSize).also { count = it } != -1) {
          zip.write(data, 0, count)
        }
      }
    }
  }

  override fun doWork(): Result {
    val bucket = inputData.getString("bucket")
    val key = inputData.getString("key")
    val file = inputData.getString("file") ?: ""
    val S3_SECRET_KEY = inputData.getString("S3_SECRET_KEY")
    val S3_ACCESS_KEY = inputData.getString("S3_ACCESS_KEY")
    val awsAccessRegion = inputData.getString("awsAccessRegion")

    var fileToUpload:File? = null
    val sourceFile = File(file)
    if (sourceFile.isDirectory) {
      val arr: Array<File>? = sourceFile.listFiles()
      try {
        if (arr != null) {
          val tempFile = File.createTempFile("tempZip", ".zip")
          ZipOutputStream(BufferedOutputStream(FileOutputStream(tempFile))).use { zip ->
            for (f in arr) {
              // Subdirectories are skipped, so nested files are not archived.
              if (f.isFile) {
                addFileToZip(file, f, zip)
              }
            }
          }
          // Set only after use has closed the zip stream, so the archive is complete before
          // upload.
          fileToUpload = tempFile
        }
      } catch (e: Exception) {
        // A failed zip ends the work as a failure.
        e.printStackTrace()
        AppController.getInstance().logger.writeLog("UPLOAD_WORKER_TAG", e.toString())
        SharedPrefUtil(applicationContext).saveGenericString("update_config_by_sn_value", "")
        return Result.failure()
      }
    }

    AppController.getInstance().logger.writeLog("UPLOAD_WORKER_TAG", "STARTED")
    // up to three upload attempts
    for(i in 0..2){
      try{
        if (key != null && fileToUpload != null){
          // The credentials and client are rebuilt on every attempt.
          val credentials = BasicAWSCredentials(S3_ACCESS_KEY, S3_SECRET_KEY)
          val s3Client = AmazonS3Client(credentials, Region.getRegion(awsAccessRegion))
          s3Client.putObject(
              PutObjectRequest(bucket, key, fileToUpload)
                  .withCannedAcl(CannedAccessControlList.Private))
        }
      }catch(ex:Exception){
        ex.printStackTrace()
        AppController.getInstance().logger.writeLog("UPLOAD_WORKER_TAG", ex.toString())
        continue
      }

      AppController.getInstance().logger.writeLog("UPLOAD_WORKER_TAG", "SUCCESS")
      // Only the temp zip is deleted. The source directory is left as is.
      fileToUpload?.delete()
      SharedPrefUtil(applicationContext).saveGenericString("update_config_by_sn_value", "")
      return Result.success()
    }

    // Reached only when all three attempts threw.
    AppController.getInstance().logger.writeLog("UPLOAD_WORKER_TAG", "FAILED")

    fileToUpload?.delete()
    SharedPrefUtil(applicationContext).saveGenericString("update_config_by_sn_value", "")
    return Result.failure()
  }
}
