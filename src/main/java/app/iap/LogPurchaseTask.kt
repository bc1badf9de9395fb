/*
 * Runs, as a Runnable, a guarded call that passes the app's package name and a billing client
 * version to InAppPurchaseAutoLogger's a method. That call goes ahead only when
 * CrashShieldHandler.b returns false for the logger class. Any Throwable it raises is handed to
 * CrashShieldHandler.a rather than escaping run().
 */
package app.iap

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class LogPurchaseTask(
    val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    val context: Context,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Both branches run the same steps, so the value of kind does not change what this task
        // does.
        when (kind) {
            0 -> {
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        val inAppPurchaseAutoLogger = InAppPurchaseAutoLogger.a
                        val packageName = context.packageName
                        val version = billingClientVersion
                        inAppPurchaseAutoLogger.a(version, packageName)
                    } catch (throwable: Throwable) {
                        // Because Throwable is caught here, no failure from the logging call
                        // reaches the thread that runs this task.
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, throwable)
                    }
                }
            }
            else -> {
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        val inAppPurchaseAutoLogger = InAppPurchaseAutoLogger.a
                        val packageName = context.packageName
                        val version = billingClientVersion
                        inAppPurchaseAutoLogger.a(version, packageName)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, throwable)
                    }
                }
            }
        }
    }
}
