/*
 * Handles a GraphRequest response for instrument data: classKey 0 treats instance as one
 * InstrumentData, and any other key treats it as a list of ErrorReportData. Each item's a field is
 * passed to InstrumentUtility.a only when response.c is null and the "success" flag read from
 * response.d is true. A JSONException in that check is dropped, so nothing is passed on.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class InstrumentResponseCallback(val instance: Any?, val classKey: Int) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (classKey == 0) {
            val data = instance as InstrumentData
            try {
                if (response.c == null) {
                    val mov = response.d
                    if (mov?.getBoolean("success") == true) {
                        InstrumentUtility.a(data.a)
                    }
                }
            } catch (e: JSONException) {
                // ignore
            }
        } else {
            val reports = instance as ArrayList<*>
            try {
                if (response.c == null) {
                    val mov = response.d
                    if (mov?.getBoolean("success") == true) {
                        // Each element is cast as it is reached. A non-ErrorReportData entry
                        // throws ClassCastException, which the handler does not catch, and earlier
                        // entries have already been passed on.
                        for (element in reports) {
                            val report = element as ErrorReportData
                            InstrumentUtility.a(report.a)
                        }
                    }
                }
            } catch (e: JSONException) {
                // ignore
            }
        }
    }
}
