/*
 * Handles the two network results behind the Vimshottari dasha table, choosing the branch by the
 * mode the observer was built with. In mode 0, a successful dasha-info result seeds shared fields
 * on the fragment: start index, period count, end times and first start time. It then builds a
 * heading from the span between the birth date and the first end time, and sends the first
 * sub-dasha request. Any other mode handles the sub-dasha answers: each one caches a block of
 * rows, advances expandedCount and requests the next period, so mode 0 must run first. Once
 * expandedCount reaches requestCount, the cached rows are bound into the table.
 */
package app.calrolix.vimshottari

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundlifragments.VimshottariDoshaFrag
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.VimshottariRowdata
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariInfoDetails
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariSubDoshaRequest
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tarot.card.reading.numerology.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

class VimshottariDoshaObserver(val fragment: VimshottariDoshaFrag, val mode: Int) : Observer<NetworkResult<*>> {
    override fun onChanged(result: NetworkResult<*>) {
        val f = fragment
        when (mode) {
            // Dasha info: stores the period start times and requests the first sub-dasha
            0 -> {
                if (result is NetworkResult.Success<*>) {
                    val vimshottariDashaResponse = (result as NetworkResult.Success<KundaliResponse<VimshottariInfoDetails>>).data as KundaliResponse<VimshottariInfoDetails>?
                    if (vimshottariDashaResponse != null && vimshottariDashaResponse.returnValue != null) {
                        val vimshottariDoshaInfoData =
                            vimshottariDashaResponse.returnValue
                        val tsi = vimshottariDoshaInfoData!!.endTimes
                        // This check keeps requestCount above zero, which both this branch and the
                        // sub-dasha branch use as a modulo divisor.
                        if (tsi != null && tsi.isNotEmpty()) {
                            val res = result.data as KundaliResponse<VimshottariInfoDetails>
                            val vdi = res.returnValue
                            f.rowHeight = vdi?.start ?: 0
                            f.requestCount = res.returnValue?.endTimes?.size ?: 0
                            f.errorRows.addAll(
                                res.returnValue?.endTimes ?: ArrayList()
                            )
                            // The period index wraps around requestCount. Example: start 3 with
                            // nine end times gives statusCode 3 while expandedCount is 0, and
                            // (6+3)%9 = 0 once expandedCount is 6.
                            f.statusCode = (f.expandedCount + f.rowHeight) % f.requestCount
                            f.lastRefreshTime = res.returnValue?.startTime ?: 0L
                            val ts = res.returnValue?.endTimes
                            val o = ts?.get(0) ?: 0L
                            val edtVal = Constants.ticksToDate(o.toLong())
                            val userBirthDate = Constants.padZero(f.activityInstance.birthYear) + "-" +
                                Constants.padZero(f.activityInstance.birthMonth) + "-" +
                                Constants.padZero(f.activityInstance.birthDay)
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                            // The birth date is parsed as midnight UTC, and the result is in
                            // milliseconds.
                            val udob = sdf.parse(userBirthDate)!!.time
                            // The millisecond sum is scaled by 10000 before it goes through the
                            // same ticksToDate conversion used for the first end time, so both
                            // ends of the Period come from one converter.
                            val ep = Constants.ticksToDate((udob + f.minimumTimestamp) * 10000L)
                            val startDate = DateTime(ep)
                            val endDate = DateTime(edtVal)
                            val period = Period(startDate, endDate)
                            val formatter = PeriodFormatterBuilder()
                            formatter.appendYears()
                            formatter.appendSuffix(
                                " " + f.getString(R.string.str_year) + " ",
                                " " + f.getString(R.string.str_year) + " "
                            )
                            formatter.appendMonths()
                            formatter.appendSuffix(
                                " " + f.getString(R.string.str_month) + " ",
                                " " + f.getString(R.string.str_month) + " "
                            )
                            formatter.printZeroAlways()
                            val p = formatter.toFormatter()
                            var formattedString = p.print(period)
                            // The days field (held in years) and whole weeks are folded into one
                            // count; for example 1 week and 3 days gives dz 10.
                            val years = period.days
                            val weeks = period.weeks
                            // Remaining days, weeks folded in
                            var dz = years + weeks * 7
                            // A year count is prepended whenever the years field is 0, so the
                            // heading always starts with a year figure.
                            if (period.years == 0) formattedString =
                                "0 " + f.getString(R.string.str_year) + " " + formattedString
                            if (dz > 0) {
                                formattedString = formattedString + dz + " " + f.getString(R.string.str_day) + " "
                            }
                            // When years, months and days are all zero, the formatter output is
                            // replaced entirely by an explicit all-zero string.
                            if (period.years == 0 && period.months == 0 && dz == 0) formattedString =
                                "0 " + f.getString(R.string.str_year) + " 0 " + f.getString(R.string.str_month) +
                                    " 0 " + f.getString(R.string.str_day)
                            f.headingText = formattedString
                            val intVal = ArrayList<Int>()
                            intVal.add(f.statusCode)
                            // The request carries lastRefreshTime as the period start, the user's
                            // timezone offset, and a one-element list holding statusCode.
                            val request = VimshottariSubDoshaRequest(
                                f.lastRefreshTime,
                                f.activityInstance.timezoneOffset, intVal
                            )
                            f.activityInstance.apiViewModel.getVimshottariSubDoshaResult(f.activityInstance, request)
                            // Wrapping errorRows in an array lets contentDeepToString print the
                            // list's contents.
                            AppController.getInstance().logger
                                .writeLog(f.logTag, arrayOf(f.errorRows).contentDeepToString())
                        }
                    }
                } else if (result is NetworkResult.Error<*>) {
                    // An Error shows the empty state with false; any other non-success result
                    // shows it with true.
                    f.loadingDialog.hide()
                    f.showEmptyState(false)
                } else {
                    f.loadingDialog.hide()
                    f.showEmptyState(true)
                    return
                }
            }
            // Sub-dasha: collects the rows and requests the next period until all are loaded
            else -> {
                if (result is NetworkResult.Success<*>) {
                    val subDashaResponse = (result as NetworkResult.Success<KundaliResponse<ArrayList<Long>>>).data as KundaliResponse<ArrayList<Long>>?
                    if (subDashaResponse != null && subDashaResponse.returnValue != null) {
                        val tempSubDashaTimes =
                            subDashaResponse.returnValue
                        if (tempSubDashaTimes != null && tempSubDashaTimes.isNotEmpty()) {
                            // With N end times, N+1 requests are sent in total. The answer to the
                            // last one arrives after expandedCount has reached N and lands in the
                            // else branch, where its times are not added and only the cached
                            // blocks are bound.
                            if (f.expandedCount < f.requestCount) {
                                // One heading row is added per block, in step with the single list
                                // added to rowsCache below.
                                f.pendingRows.add(
                                    VimshottariRowdata(
                                        f.getString(R.string.str_date), f.getString(
                                            R.string.str_planet
                                        )
                                    )
                                )
                                val logData = (result.data as KundaliResponse<ArrayList<Long>>)
                                    .returnValue
                                if (logData != null) f.logEntries.add(logData!!)
                                val rdt = (result.data as KundaliResponse<ArrayList<Long>>)
                                    .returnValue
                                if (rdt != null) {
                                    val row = f.statusCode
                                    val sdf = SimpleDateFormat("M/d/yyyy", Locale.ENGLISH)
                                    val dataSize = rdt.size
                                    val dataList =
                                        ArrayList<VimshottariRowdata>()
                                    for (j in 0 until dataSize) {
                                        // The second name rotates from row. With row 3 and nine
                                        // times, j=0 pairs entry 3 with entry 3, and j=6 pairs
                                        // entry 3 with entry 0. favouriteEntries needs an entry at
                                        // each index used here, or the lookup throws.
                                        val loopIndex = (j + row) % rdt.size
                                        val planetString = MyApplication.favouriteEntries!![row] + "-" +
                                            MyApplication.favouriteEntries!![loopIndex]
                                        // This SimpleDateFormat has no time zone set, so dates
                                        // print in the JVM default zone, unlike the UTC parse in
                                        // the dasha-info branch.
                                        val startDate = sdf.format(Constants.ticksToDate(rdt[j]))
                                        dataList.add(VimshottariRowdata(startDate, planetString))
                                    }
                                    f.rowsCache.add(dataList)
                                }
                                f.lastRefreshTime =
                                    f.errorRows[f.expandedCount++] as Long
                                f.statusCode = (f.expandedCount + f.rowHeight) % f.requestCount
                                val intVal = ArrayList<Int>()
                                intVal.add(f.statusCode)
                                val request = VimshottariSubDoshaRequest(f.lastRefreshTime, f.activityInstance.timezoneOffset, intVal)
                                f.activityInstance.apiViewModel.getVimshottariSubDoshaResult(f.activityInstance, request)
                            } else {
                                // addAll appends the cached blocks and headings to whatever
                                // doshaData already holds, and bindDoshaTable then draws the table
                                // from it.
                                f.loadingDialog.hide()
                                f.doshaData.childData.addAll(
                                    f.rowsCache as List<ArrayList<VimshottariRowdata>>
                                )
                                f.doshaData.table_heading.addAll(f.pendingRows as List<VimshottariRowdata>)
                                f.bindDoshaTable()
                            }
                        }
                    }
                } else if (result is NetworkResult.Error<*>) {
                    f.loadingDialog.hide()
                    f.showEmptyState(false)
                } else {
                    // Non-success results other than Error end the chain the same way in this
                    // branch, so no further sub-dasha request is sent.
                    f.loadingDialog.hide()
                    f.showEmptyState(true)
                }
            }
        }
    }
}
