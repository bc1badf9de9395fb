/*
 * Requests a payment-gateway client secret, watches a per-user, per-order Realtime Database node
 * for the payment outcome, and finishes by calling a server postback URL and refreshing cached
 * wallet balances. callClientSecret picks the endpoint from isDodoPayment and collects the
 * repository flow. On success it attaches paymentListener and starts waitJob, a delayed fallback
 * that calls callPostUrl unless the listener sees a record first and cancels it. State shared
 * across these steps is clientSecretResponse, waitJob, activity and isDodoPayment. Results reach
 * the UI only when activity is set, and activity must implement SubscriptionHelperCallback for the
 * casts to succeed.
 */
package com.valmedor.di

import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.RazorPayIntentStatus
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.util.AppPref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each method launches its own GlobalScope coroutine, so calls return immediately and results
 * arrive later through the activity callbacks.
 */
class RazorpaySubscriptionHelper(
    val networkRepository: NetworkRepository,
    val userRef: DatabaseReference,
    val context: Context,
    val eventTracking: EventTracking,
    ) {

    interface SubscriptionHelperCallback {
        fun onPaymentSuccess()
        fun onPaymentFailed()
        fun onPaymentError(errorMessage: String)
    }

    /**
     * Timed fallback started after a successful client-secret response; paymentListener cancels it
     * as soon as an existing payment record arrives.
     */
    private var waitJob: Job? = null
    /**
     * Receiver of all outcomes; while it is null, results are dropped silently by the safe-call
     * casts.
     */
    var activity: BaseActivity? = null

    /**
     * Selects the endpoint, the success handling in paymentListener, the fallback delay and the
     * gateway label sent to tracking.
     */
    var isDodoPayment: Boolean = false

    /**
     * Latest successful response, overwritten on every success; paymentListener and
     * walletRefreshWithSavedTransaction read its orderid to find the node to clean up.
     */
    private var clientSecretResponse: ClientSecretResponseForPaymentGateway? = null

    /**
     * With retryOnError false, a rate-limit error waits 5 s and retries once with the flag true,
     * so there is at most one retry; with it true, every error goes straight to onPaymentError.
     */
    fun callClientSecret(clientSecretForPaymentGateway: ClientSecretForPaymentGateway, retryOnError: Boolean) {
        GlobalScope.launch {

            val clientSecretApiUrl: String
            if (isDodoPayment)
                clientSecretApiUrl = "https://api.wallet-service.example/api/wallet/transactions/dodopay/clientsecret"
            else
                clientSecretApiUrl = "https://api.wallet-service.example/api/wallet/transactions/rpay/clientsecret"

            val clientSecretApiResponse = networkRepository.clientSecretApiForPaymentGateway(
                clientSecretApiUrl,
                clientSecretForPaymentGateway
            )

            clientSecretApiResponse.collect { result ->
                when (result) {
                    ReqResponse.LOADING -> {
                    }

                    is ReqResponse.ERROR -> {
                        if (retryOnError) {
                            (activity as SubscriptionHelperCallback?)?.onPaymentError(result.message)
                        } else if (result.statusCode == StatusCode.RATE_LIMIT_EXCEED.value) {
                            // Rate limited: wait, then request once more
                            delay(5000L)
                            // The nested call launches a fresh coroutine, and because it passes
                            // true, a second rate-limit error is reported instead of retried.
                            callClientSecret(clientSecretForPaymentGateway, true)
                        } else {
                            (activity as SubscriptionHelperCallback?)?.onPaymentError(result.message)
                        }
                    }

                    is ReqResponse.SUCCESS<*> -> {
                        // Stored before branching so the listener and the postback cleanup can
                        // later resolve the order id.
                        clientSecretResponse = result.response as ClientSecretResponseForPaymentGateway?
                        if (isDodoPayment)
                        {
                            // This non-null cast requires the success payload to be present; the
                            // shadowed name is then passed to the listener and the fallback.
                            val result = result.response as ClientSecretResponseForPaymentGateway

                            val paymentLinkUrl = clientSecretResponse?.paymentLinkUrl

                            // For Dodo, a non-blank paymentLinkUrl is reported as onPaymentFailed,
                            // and no listener or fallback is started.
                            if (!paymentLinkUrl.isNullOrBlank()) {
                                (activity as SubscriptionHelperCallback?)?.onPaymentFailed()
                                return@collect
                            }

                            // The listener is attached before the fallback starts, so a record
                            // written during the delay can cancel waitJob.
                            listenForPayment(result)
                            waitJob = GlobalScope.launch {
                                // Dodo waits 60000 ms and the other branch waits 2000 ms before
                                // asking the server to confirm through the postback URL.
                                if (isDodoPayment) delay(60000L) else delay(2000L)
                                callPostUrl(result)
                            }
                        }
                        else
                        {
                            // A PaymentFailedBySubscription intent status skips payment entirely:
                            // the failed-order postback is sent and the caller is told the payment
                            // failed.
                            if (clientSecretResponse?.razorPayIntentStatus ==
                                RazorPayIntentStatus.PaymentFailedBySubscription.value
                            ) {

                                val subscriptionId =
                                    clientSecretForPaymentGateway.subscriptionId.orEmpty()

                                // The "{0}" placeholder becomes the subscription id, for example
                                // "x/{0}/y" with "sub_1" gives "x/sub_1/y"; a null id leaves an
                                // empty segment.
                                val finalPostbackUrl = clientSecretResponse?.orderFailedPostbackUrl
                                    .orEmpty()
                                    .replace("{0}", subscriptionId)

                                // Fire-and-forget: onPaymentFailed below runs without waiting for
                                // this postback, and its outcome only drives node cleanup.
                                GlobalScope.launch {
                                    networkRepository.failedOrderPostbackUrlCall(finalPostbackUrl)
                                        .collect { response ->
                                            when (response) {

                                                is ReqResponse.ERROR -> {
                                                    // Error and success are handled identically here:
                                                    // detach the listener and delete the payment node
                                                    // for the stored order id.
                                                    clientSecretResponse?.orderid?.let { orderId ->
                                                        try {
                                                            userRef
                                                                .child(AppPref.getIntPref(context, "user_id").toString())
                                                                .child("payment")
                                                                .child(orderId)
                                                                .removeEventListener(paymentListener)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }

                                                        // The deletion sits outside the try, so it still
                                                        // runs when detaching the listener throws.
                                                        userRef
                                                            .child(AppPref.getIntPref(context, "user_id").toString())
                                                            .child("payment")
                                                            .child(orderId)
                                                            .removeValue()
                                                    }
                                                }

                                                is ReqResponse.SUCCESS<*> -> {

                                                    clientSecretResponse?.orderid?.let { orderId ->
                                                        try {
                                                            userRef
                                                                .child(AppPref.getIntPref(context, "user_id").toString())
                                                                .child("payment")
                                                                .child(orderId)
                                                                .removeEventListener(paymentListener)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }

                                                        userRef
                                                            .child(AppPref.getIntPref(context, "user_id").toString())
                                                            .child("payment")
                                                            .child(orderId)
                                                            .removeValue()
                                                    }
                                                }

                                                ReqResponse.LOADING -> {
                                                }
                                            }
                                        }
                                }

                                (activity as SubscriptionHelperCallback?)?.onPaymentFailed()
                                return@collect
                            }
                            // A blank or missing chargeId is treated as a failed payment before
                            // any listener is attached.
                            val result = result.response as ClientSecretResponseForPaymentGateway
                            val chargeId = result.chargeId
                            if (chargeId.isNullOrBlank()) {
                                (activity as SubscriptionHelperCallback?)?.onPaymentFailed()
                                return@collect
                            }
                            // Same listen-then-fallback sequence as the Dodo branch; here the
                            // fallback fires after 2000 ms.
                            listenForPayment(result)
                            waitJob = GlobalScope.launch {
                                if (isDodoPayment) delay(60000L) else delay(2000L)
                                callPostUrl(result)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Watches userRef/<user_id>/payment/<orderid>; the listener fires once with the current value
     * and then on every change.
     */
    private fun listenForPayment(result: ClientSecretResponseForPaymentGateway) {
        val myuserid = AppPref.getIntPref(context, "user_id").toString()
        // A null orderid throws here, inside the collecting coroutine.
        userRef.child(myuserid).child("payment").child(result.orderid!!)
            .addValueEventListener(paymentListener)
    }

    /**
     * Replaces "{0}" with the order id, empty if null. An error detaches the listener, deletes the
     * node and reports onPaymentError; success reports onPaymentSuccess and then refreshes the
     * wallet.
     */
    private fun callPostUrl(clientSecretResponse: ClientSecretResponseForPaymentGateway) {
        val rawUrl = clientSecretResponse.orderpostbackurl.orEmpty()
        val resolvedUrl = rawUrl.replace("{0}", clientSecretResponse.orderid.orEmpty())
        GlobalScope.launch {
            networkRepository.callPostBackUrl(resolvedUrl).collect { response ->
                when (response) {
                    is ReqResponse.ERROR -> {
                        try {
                            // The user id comes straight from the named preferences file and
                            // defaults to 0 when the key is absent.
                            val uid = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                                .getInt("user_id", 0).toString()
                            userRef.child(uid)
                                .child("payment")
                                .child(clientSecretResponse.orderid!!)
                                .removeEventListener(paymentListener)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // This deletion runs even when detaching the listener above failed.
                        val uid = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                            .getInt("user_id", 0).toString()
                        userRef.child(uid)
                            .child("payment")
                            .child(clientSecretResponse.orderid!!)
                            .removeValue()
                        (activity as SubscriptionHelperCallback?)?.onPaymentError(response.message)
                    }
                    ReqResponse.LOADING -> {}
                    is ReqResponse.SUCCESS<*> -> {
                        (activity as SubscriptionHelperCallback?)?.onPaymentSuccess()
                        walletRefreshWithSavedTransaction()
                    }
                }
            }
        }
    }

    /**
     * Cleans up the order node and then refreshes wallet balances; the refresh is launched even
     * when cleanup throws.
     */
    private fun walletRefreshWithSavedTransaction() {
        try {
            val uid = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                .getInt("user_id", 0).toString()
            // A null clientSecretResponse or orderid throws inside the try, which skips both the
            // detach and the delete but still allows the refresh below.
            userRef.child(AppPref.getIntPref(context, "user_id").toString())
                .child("payment")
                .child(clientSecretResponse!!.orderid!!)
                .removeEventListener(paymentListener)
            userRef.child(uid)
                .child("payment")
                .child(clientSecretResponse!!.orderid!!)
                .removeValue()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Refresh wallet balance to sync SharedPrefs
        GlobalScope.launch {
            // Only a SUCCESS result updates preferences; errors and loading states leave the
            // cached balances unchanged.
            networkRepository.walletRefreshWithoutTxn()
                .collect { response ->
                    when (response) {
                        is ReqResponse.SUCCESS -> {
                            AppPref.putFloatPref(context, "wallet_balance", response.response.wallet.balance)
                            // Cashback and actual balances are written only when present, so a
                            // null keeps the previously stored value.
                            response.response.wallet.cashBackBalance?.let {
                                AppPref.putFloatPref(context, "cashback_balance", it.toFloat())
                            }
                            response.response.wallet.actualBalance?.let {
                                AppPref.putFloatPref(context, "actual_balance", it.toFloat())
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * A single shared listener instance, so removeEventListener(paymentListener) detaches it from
     * whichever order node it was added to.
     */
    private val paymentListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Deleting the node triggers one more callback with an absent snapshot; returning here
            // keeps that callback from being handled as a payment result.
            if (!snapshot.exists()) return

            // The node is expected to be a map of fields; any other value makes this cast throw.
            val data = snapshot.value as HashMap<*, *>
            AppController.instance.logger.writeLog("paymentListener:", "DODO $data")
            AppController.instance.logger.writeLog("paymentListener:", "isDodoPayment -> ${isDodoPayment}")

            // The database returns whole numbers as Long, so a stored 1 arrives as 1L. Reading
            // this record also cancels waitJob next, so the timed fallback does not run.
            val statusCode = data["status_code"] as Long?

            waitJob?.cancel()

            // Tracking sits in its own try so a bad field type cannot stop the outcome handling
            // below.
            try {
                val paymentStatusCode = data["status_code"] as Long?
                val paymentAmount = data["order_amount"] as Double?
                val paymentID = data["order_id"] as String?
                val paymentGateway = if (isDodoPayment) "Dodo" else "Razorpay"
                // Only a status_code of exactly 1 counts as success; a missing code or 0 counts as
                // failure.
                val paymentSuccess = paymentStatusCode != null && paymentStatusCode == 1L
                // A missing order_amount is tracked as 0.0.
                val paymentSuccessAmount = paymentAmount ?: 0.0

                eventTracking.trackPurchase(
                    context, "RazorPay_Order", paymentID ?: "",
                    paymentAmount ?: 0.0, paymentGateway, paymentSuccess, paymentSuccessAmount
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Failure path, taken for a null status or any value other than 1L, for example 0 or
            // 2.
            if (statusCode == null || statusCode != 1L) {
                // Payment failed
                val status = data["payment_status"] as String?
                val reason = data["reason"] as String?

                // Clean up failed payment record
                clientSecretResponse?.orderid?.let { orderId ->
                    userRef.child(AppPref.getIntPref(context, "user_id").toString())
                        .child("payment")
                        .child(orderId)
                        .removeEventListener(this)
                    // The listener is detached before the delete, so the removal it triggers does
                    // not reach this listener.
                    val uid = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                        .getInt("user_id", 0).toString()
                    userRef.child(uid)
                        .child("payment")
                        .child(orderId)
                        .removeValue()
                }

                (activity as SubscriptionHelperCallback?)?.onPaymentError(reason ?: "")
                // Returning stops the success handling below from also running for a failed
                // record.
                return
            }
            //Payment processed successfully
            if(isDodoPayment)
            {
                (activity as SubscriptionHelperCallback?)?.onPaymentSuccess()
                // Dodo treats the database record as final: success is reported, and the refresh
                // deletes the node.
                walletRefreshWithSavedTransaction()
            }else{
                // Razorpay still confirms through the postback URL, which reports success and
                // refreshes the wallet when the call succeeds.
                clientSecretResponse?.let { callPostUrl(it) }
            }
        }
        // Nothing is reported on cancellation, and waitJob is not cancelled here.
        override fun onCancelled(error: DatabaseError) {
            // Payment listener cancelled
        }
    }
}
