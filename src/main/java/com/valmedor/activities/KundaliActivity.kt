/*
 * Shows a web page passed in the intent inside a WebView, switching the host to a Hindi one when
 * the stored culture is Hindi. A loader dialog is shown once loading starts and closed by the
 * inner client when a page finishes. When offline, the WebView is hidden and a no-internet
 * placeholder is shown instead. Back first walks the WebView history, then either behaves as a
 * normal back or restarts MainActivity as a fresh task, depending on an intent flag.
 */
package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.ActivityKundaliBinding
import com.valmedor.model.enums.Culture
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.isNetworkAvailable

class KundaliActivity : BaseActivity() {
    private lateinit var binding: ActivityKundaliBinding
    private val TAG = this.javaClass.simpleName
    private var strUrl: String? = null
    private var strTitle: String? = null
    /**
     * True makes back behave normally once web history runs out; false sends the user to a fresh
     * MainActivity instead.
     */
    private var workAsBack: Boolean = false

    override fun onBackPressed() {
        // Web history is checked first, so back steps through visited pages before leaving the
        // screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (workAsBack) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK drops the existing task so MainActivity becomes its
                // root; finishAffinity then closes this screen's task stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_kundali, null, false)
        setContentView(binding.root)
        isBackShow(true)

        strUrl = intent.getStringExtra("from_navigation_extra_action").toString()
        val sharedPrefUtil = SharedPrefUtil(this)
        val cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
        if (cultureCode == Culture.HI_IN.value) {
            strUrl = strUrl?.replace("www", "hindi")
        }
        strTitle = intent.getStringExtra("from_navigation_extra_title").toString()
        intent.getBooleanExtra("extra_show_dashboard_on_back", false)
        workAsBack = intent.getBooleanExtra("extra_work_as_back", false)

        setTitle(strTitle)
        menuImg.visibility = View.GONE

        strUrl?.let {
            if (isNetworkAvailable(this)) {
                binding.webView.apply {
                    settings?.javaScriptEnabled = true
                    webViewClient = WebViewClient()
                    // The query parameter h=hide is appended to the URL every time it is loaded.
                    loadUrl("$strUrl?h=hide")
                }
                // The loader is shown after loading starts and stays until onPageFinished
                // dismisses it.
                dialog.show()
            } else {
                // Offline, nothing is loaded and nothing retries later; the user must reopen the
                // screen.
                binding.apply {
                    webView.visibility = View.GONE
                    with(noRecordsBinding) {
                        root.visibility = View.VISIBLE
                        noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                        noRecordsTitle.text = getString(R.string.no_internet_title)
                        noRecordsDescription.text = getString(R.string.no_internet_desc)
                    }
                }
            }
        }
    }

    /**
     * Declared inner so it can reach the activity's `dialog`.
     */
    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dialog.dismiss()
        }

        /**
         * Links load in this same WebView instead of going to an external browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }
    }

}
