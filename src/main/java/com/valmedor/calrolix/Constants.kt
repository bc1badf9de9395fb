/*
 * Stateless helpers for the calrolix screens: zero-padding, date and 12-hour time strings, degree
 * values as degrees, minutes and seconds, turning a tick count into a day-only Date, a blank-text
 * test and a network check. The object keeps no state, so its functions can be called in any
 * order. Only isInternetAvailable needs a Context, and below Android M it can block its caller for
 * up to ten seconds.
 */
package com.valmedor.calrolix

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt

object Constants {
    /**
     * Pads single-digit values only, so 7 gives "07" and 12 gives "12".
     */
    fun toTwoDigits(i: Int): String {
        return if (i / 10 != 0) i.toString() else "0$i"
    }

    /**
     * Month and day go through padZero and the year is left as it is, so month 3 and day 7 start
     * the result with "03-07-".
     */
    fun formatDate(month: Int, day: Int, year: Int): String {
        return padZero(month) + "-" + padZero(day) + "-" + year
    }

    fun padZero(num: Int): String {
        return if (num >= 10) num.toString() else String.format("0%s", num)
    }

    /**
     * Hours 12 to 23 take " PM", with 13 to 23 losing 12, so (14, 5) gives "02:05 PM". Exactly
     * 00:00 gets no suffix, and every other time gets " AM".
     */
    fun formatTime(hh: Int, mm: Int): String {
        if (hh == 0 && mm == 0) {
            return padZero(hh) + ":" + padZero(mm)
        } else if (hh >= 12) {
            return padZero(if (hh > 12) hh - 12 else hh) + ":" + padZero(mm) + " PM"
        }
        // Reached for hours 0 to 11 except exactly midnight, so (0, 5) gives "00:05 AM" and (9,
        // 30) gives "09:30 AM".
        return padZero(hh) + ":" + padZero(mm) + " AM"
    }

    fun ticksToDate(ticks: Long): Date {
        // Subtracts a fixed tick offset, then divides by 10000 to get the milliseconds that
        // Date(long) expects.
        val unixTime = (ticks - 621355968000000000L) / 10000L
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Formatting in UTC and reading the text back with Date(String) drops the time of day.
        // That constructor reads the text in the device's default zone, so the result is local
        // midnight of the UTC calendar day.
        val dobString = simpleDateFormat.format(Date(unixTime))
        return Date(dobString)
    }

    fun formatDegrees(degrees: Double, span: Int = 30): String {
        val longitude: String
        try {
            // Works in whole arcseconds, taking degrees modulo span: 30 gives a planet's degrees in
            // its sign, so 45.5 gives 163800", shown as "15° 30' 0""; 360 leaves a place's
            // latitude or longitude whole.
            val DMS = degrees * 3600
            val intDMS = DMS.roundToInt()
            val deg = (intDMS / 3600) % span
            var min = intDMS % 3600
            min = Math.abs(min)
            val mins = min / 60
            val sec = min % 60
            longitude = Math.abs(deg).toString() + "\u00b0 " + mins + "' " + sec + "\""
        } catch (e: Exception) {
            // Reached when roundToInt rejects NaN or when span is 0. The raw value is then shown
            // with five decimals.
            return String.format("%8.5f", degrees)
        }
        return longitude
    }

    fun isNotBlank(text: String): Boolean {
        if (text.isNotEmpty()) {
            // Every char up to ' ' is trimmed, so tabs and newlines count as blank. The result is
            // true only if some other character remains.
            return text.trim { it <= ' ' }.isNotEmpty()
        }
        return false
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android M on, only the active network's transports are checked, and no traffic is
        // sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network: Network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            // Wi-Fi, cellular or Ethernet gives true; any other transport gives false.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            try {
                // Resolves a host name off the main thread as a reachability check
                val executor = Executors.newSingleThreadExecutor()
                val connectivityTask: Future<InetAddress> =
                    executor
                        .submit<InetAddress> { InetAddress.getByName("google.com") }
                // Shutting down right after submit lets the single worker thread end once the
                // lookup finishes.
                executor.shutdown()
                val result: InetAddress? =
                    connectivityTask[10000, TimeUnit.MILLISECONDS]
                connectivityTask.cancel(true)
                return result != null && result.toString() != ""
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: TimeoutException) {
                e.printStackTrace()
            }
            return false
        }
    }
}
