/*
 * Appends timestamped tag/value entries to one per-device log file under the app's internal files
 * directory and, when a shared-preference flag is set, uploads that file five seconds after the
 * latest write. Every writeLog call reopens the file through getLogFile, so a deleted file is
 * recreated, and the single uploadJob field debounces uploads by cancelling the pending one.
 */
package com.valmedor.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.valmedor.s3helper.S3UploadLogHelper
import com.valmedor.tracking.SharedPrefUtil
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("HardwareIds")
class MajorInfoLogger(
    val context: Context,
    private val sharedPrefUtil: SharedPrefUtil
) {
    /**
     * Set in init to filesDir's absolute path with a trailing slash added, so a file name can be
     * appended to it directly.
     */
    private var directoryPath: String = ""
    private val deviceId: String by lazy {
        "${Utils.getDeviceId()}"
    }

    private var uploadJob: Job? = null

    init {
        val folder = context.filesDir.absolutePath
        try {
            val folderToCreate = File(folder)
            if (!folderToCreate.exists()) {
                folderToCreate.mkdirs()
            }

            if (folderToCreate.isDirectory) {
                directoryPath = folder
                if (!directoryPath.endsWith("/")) {
                    directoryPath += "/"
                }
            } else {
                throw IllegalArgumentException("The folder path is Not a logcat Directory:$folder")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!File(directoryPath).exists())
            File(directoryPath).mkdirs()
        getLogFile()
    }

    /**
     * Returns the existing file or a newly created empty one; any exception gives null, and
     * callers then skip the write or the upload.
     */
    private fun getLogFile(): File? {
        return try {
            val file = File(
                "${directoryPath}majorLogs_${deviceId}.log"
            )
            if (!file.exists())
                file.createNewFile()
            file
        } catch (e: Exception) {
            null
        }
    }

    fun writeLog(tag: String, value: String) {
        try {
            getLogFile()?.apply {
                // Opened in append mode and closed by use after each entry, so earlier entries are
                // kept and nothing stays open between calls.
                FileWriter(this, true).use { fileWriter ->
                    val getDate = Date().toString()
                    fileWriter.append("\n\r")
                    fileWriter.write("${getDate} : $tag : $value")
                    fileWriter.write(System.lineSeparator())
                }
            }
        } catch (ex: IOException) {
            // Only IOException is caught here; the upload scheduling below still runs after a
            // failed write.
            System.err.println("Couldn't save this: tag:: $tag \n value :: $value")
        }

        // cancel the previous upload job if it is still running
        val shouldSendMajorLogsEnabled =
            sharedPrefUtil.getGenericBoolean("SHOULD_SEND_MAJOR_LOGS_TO_S3")
        if (shouldSendMajorLogsEnabled) {
            uploadJob?.cancel()

            // start a new upload job with a five second delay
            uploadJob = GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Three writes one second apart cancel two jobs during this delay, so one
                    // upload starts five seconds after the third write.
                    delay(5000)
                    getLogFile()?.let {
                        S3UploadLogHelper(context).uploadMajorLogs(it, deviceId)
                    } ?: run {
                        Log.d("MajorInfoLogger:S3", "fileNotExist")
                    }
                } catch (e: Exception) {
                    Log.d("MajorInfoLogger", "failedToUpload")
                }
            }
        }
    }
}
