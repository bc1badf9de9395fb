/*
 * Waits for the Play install referrer service to finish connecting, then passes the result to
 * ReferInfoAndTracking on a background coroutine. When setup reports OK and a ReferrerDetails
 * object comes back, its referrer string goes to one suspend lambda on Dispatchers.IO. If reading
 * the details throws, or the response code is not OK, a different lambda gets the uri, tracking
 * and callback but no referrer. If the details come back null, nothing is launched and the
 * callback is not reached from here.
 */
package com.valmedor.di

import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReferInfoAndTracking_getReferrerInformation_2(
    private val `$tracking`: ReferInfoAndTracking, private val `$client`: InstallReferrerClient,
    private val `$callback`: Function1<Any?, Unit>,
    private val `$uri`: Uri
) : InstallReferrerStateListener {

    @Suppress("UNCHECKED_CAST")
    public override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Receives the install referrer string from Google Play Store.
        // This string contains the source of install, it can be a link, campaign or medium.
        val callback: Function1<Any?, Unit> = this.`$callback`
        val uri: Uri = this.`$uri`
        val tracking: ReferInfoAndTracking = this.`$tracking`
        // Only OK reads the details; every other code (service unavailable, feature not supported,
        // developer error and so on) goes to the else branch.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // Connection established
            try {
                // getInstallReferrer() returns an object with getInstallReferrer and, getReferrerClickTimestampSeconds methods.
                val response: ReferrerDetails? = this.`$client`.installReferrer
                if (response != null) {
                    val referrer: String? = response.installReferrer
                    // A null referrer becomes an empty string, so the launched lambda never has to
                    // deal with null.
                    val referrerString: String = referrer ?: ""
                    // GlobalScope ties the coroutine to no lifecycle, so it keeps running after
                    // this listener returns and after the connection below is ended.
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = ReferInfoAndTracking_getReferrerInformation_2_onInstallReferrerSetupFinished_1(
                            `$tracking`, referrerString, `$callback`, `$uri`, null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }

            } catch (exc: Exception) {
                exc.printStackTrace()
                // This launch and the one below pass no dispatcher, so they run on
                // Dispatchers.Default, not IO.
                GlobalScope.launch(
                    block = ReferInfoAndTracking_getReferrerInformation_2_onInstallReferrerSetupFinished_2(
                        uri,
                        tracking,
                        null,
                        callback
                    ) as suspend CoroutineScope.() -> Unit
                )
                exc.toString()
            }

        } else {
            GlobalScope.launch(
                block = ReferInfoAndTracking_getReferrerInformation_2_onInstallReferrerSetupFinished_3(
                    uri,
                    tracking,
                    null,
                    callback
                ) as suspend CoroutineScope.() -> Unit
            )
            responseCode.toString()
        }
        // This runs after the details have been read synchronously above, so the launched
        // coroutines only need the copied string, not the client.
        this.`$client`.endConnection()
    }

    /**
     * A disconnect is ignored, so the client is not reconnected here.
     */
    public override fun onInstallReferrerServiceDisconnected() {
        // Nothing to do when the referrer service disconnects.
    }
}
