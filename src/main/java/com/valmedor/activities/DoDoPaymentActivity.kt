/*
 * Shows a payment checkout page in a WebView and returns the outcome to the launching activity as
 * an activity result. The page URL comes from the "URL" intent extra. Redirects pass through
 * shouldOverrideUrlLoading, and one that carries a payment or subscription id plus a status
 * finishes the activity with RESULT_OK. Back presses move through WebView history before asking to
 * cancel, and a "TIMER_OVER" string from EventBus closes the screen.
 */
package com.valmedor.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.valmedor.api.EventBus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.Logger
import com.valmedor.util.showMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DoDoPaymentActivity : Hilt_DoDoPaymentActivity() {
    companion object {
        const val UNSET = 0
    }

    /**
     * Read lazily from the launching intent, and null when the extra is missing.
     */
    private val url: String? by lazy { intent.getStringExtra("URL") }
    private lateinit var webView: WebView

    @Inject
    lateinit var logger: Logger
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    private val logTag: String = javaClass.simpleName

    /**
     * At the first page, back asks for confirmation. Choosing yes finishes without calling
     * setResult, so the caller gets the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            this.showMessageDialog(
                title = getString(R.string.cancel_payment),
                message = getString(R.string.transaction_cancel_des),
                hideOk = false,
                positiveString = getString(R.string.yes_cancel),
                negativeString = getString(R.string.no)
            ) { button ->
                if (button == android.content.DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dodo_payment)

        // Initialize WebView
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {

            // Dismisses the loading dialog that was shown after loadUrl.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loadingDialog.dismiss()
            }
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                logger.writeLog(logTag, url)

                // Handle the payment result redirect
                if (url.contains("payment_id") || url.contains("subscription_id")) {
                    if (url.contains("status")) {
                        var paymentId: String?
                        var paymentStatus: String?
                        var subscriptionId: String?
                        try {
                            // Each of the three values is null when its parameter is absent.
                            val uri = Uri.parse(url)
                            paymentId = uri.getQueryParameter("payment_id")
                            paymentStatus = uri.getQueryParameter("status")
                            subscriptionId = uri.getQueryParameter("subscription_id")
                        } catch (e: Exception) {
                            // Fallback parser. It takes the text after the first "?", splits it on
                            // "&", and splits each pair at its first "=". Pairs without "=" are
                            // skipped, a repeated key keeps its last value, and only "%20" is
                            // decoded. For example, "?payment_id=p1&status=succeeded" gives
                            // payment_id p1 and status succeeded.
                            val queryParams = mutableMapOf<String, String>()
                            try {
                                // Parse query parameters
                                val queryString = url.substringAfter("?", "")
                                if (queryString.isNotEmpty()) {
                                    queryString.split("&").forEach { param ->
                                        val (key, value) = param.split("=", limit = 2)
                                            .let { if (it.size == 2) it[0] to it[1].replace("%20"," ") else null }
                                            ?: return@forEach
                                        queryParams[key] = value
                                    }
                                }
                            } catch (e: Exception) {
                                println("Error parsing URI: ${e.message}")
                            }
                            paymentId = queryParams["payment_id"]
                            paymentStatus = queryParams["status"]
                            subscriptionId = queryParams["subscription_id"]
                        }
                        logger.writeLog(logTag, paymentStatus)
                        val responseIntent = Intent()
                        // "succeeded" returns the payment id as an extra, and "active" returns the
                        // subscription id as an extra.
                        when (paymentStatus) {
                            "succeeded" -> {
                                responseIntent.putExtra("payment_id", paymentId)
                                setResult(Activity.RESULT_OK, responseIntent)
                                finish()
                            }
                            "active" -> {
                                responseIntent.putExtra("subscription_id", subscriptionId)
                                setResult(Activity.RESULT_OK, responseIntent)
                                finish()
                            }

                            else -> {
                                // Any other status, including null, still reports RESULT_OK but
                                // with no extras. The caller can only tell these cases apart by
                                // the missing ids.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                        // Returning true keeps the WebView from loading the redirect while the
                        // activity finishes.
                        return true
                    }
                }

                // Any other URL loads normally in the WebView.
                return false
            }

        }
        // Without a URL, nothing loads and no loading dialog is shown.
        url?.let {
            webView.loadUrl(it)
            loadingDialog.show()
        }
        // Collect events from the EventBus
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            // Events that are not Strings are ignored.
            EventBus.events.filterIsInstance<String>().collectLatest { eventMessage ->
                currentCoroutineContext().ensureActive()
                if (eventMessage == "TIMER_OVER") {
                    logger.writeLog(logTag, "TimerOver")
                    loadingDialog.dismiss()
                    finish()
                }
            }
        }
    }
}
