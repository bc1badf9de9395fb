/*
 * Handles the reply to a report upload. When the response's c is null and d's success flag is
 * true, each report's a value is passed to InstrumentUtility.a. Kind 0 runs this under
 * crash-shield guarding tied to ANRHandler, and any other kind runs it unguarded.
 */
package app.comparators

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class ReportUploadCallback(
    @JvmField val validReports: List<InstrumentData?>,
    @JvmField val type: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (type) {
            0 -> {
                ANRHandler.a
                // Returns without touching the reports when CrashShieldHandler.b is true for
                // ANRHandler.
                if (CrashShieldHandler.b(ANRHandler::class.java)) return
                try {
                    try {
                        if (response.c == null) {
                            // A null d gives a null flag, which fails the true check, so no report
                            // is passed on.
                            val success = response.d?.getBoolean("success")
                            // A null entry throws at report!!, which stops the remaining reports
                            // and reaches the outer catch.
                            if (success == true) for (report in this.validReports) InstrumentUtility.a(
                                report!!.a
                            )
                        }
                    } catch (jsonException: JSONException) {
                    }
                } catch (e: Throwable) {
                    // Any other throwable, such as that NullPointerException, is handed to
                    // CrashShieldHandler.a and not rethrown.
                    CrashShieldHandler.a(ANRHandler::class.java, e)
                }
            }
            else -> try {
                if (response.c == null) {
                    val success = response.d?.getBoolean("success")
                    // Same steps as kind 0, but a JSONException is swallowed and any other
                    // exception propagates out of onCompleted.
                    if (success == true) for (report in validReports) InstrumentUtility.a(report!!.a)
                }
            } catch (jsonException: JSONException) {
            }
        }
    }
}
