package com.valmedor.util

import java.io.FileWriter
import java.io.IOException
import java.util.Date

/**
 * Modes 0 and 1 append one encrypted line to the log file and differ only in which exceptions they
 * catch. Any other mode writes nothing.
 */
class LogEventTask(val queriedEvent: String?,
                   val buttonText: String?,
                   val mode: Int) : Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                // A null event writes nothing in modes 0 and 1.
                if (queriedEvent != null) {
                    try {
                        FileWriter(Logger.logFile, true).use { fw ->
                        val date = Date().toString()
                        // Each record is "<date> : <buttonText> : <event>", encrypted as a whole,
                        // with one record per line. For example, "<date> : Save : clicked".
                        val data = date.plus(" : ").plus(buttonText).plus(" : ").plus(queriedEvent)
                        fw.write(RsaEncryption.encryptData(data))
                        fw.write(System.lineSeparator())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
            1 -> {
                if (queriedEvent != null) {
                    try {
                        FileWriter(Logger.logFile, true).use { fw -> // true for append
                        val date = Date().toString()
                        val data = date.plus(" : ").plus(buttonText).plus(" : ").plus(queriedEvent)
                        fw.write(RsaEncryption.encryptData(data))
                        fw.write(System.lineSeparator())
                        }
                    } catch (e: IOException) {
                        System.err.println("Couldn't log this: ${queriedEvent}")
                    }
                    return
                }
            }
            else -> {
                // Other modes write nothing; the app's loggers use modes 0 and 1 only.
            }
        }
    }
}
