/*
 * Shows a web page in a WebView and routes every link tap out of it; the URL and title come from
 * intent extras. The inner client dismisses the shared loading dialog when a page starts or
 * finishes. Talk and chat links open MainActivity with a call or chat expert type, links with an
 * exid parameter open PsyDetailActivity, and other links go to an external ACTION_VIEW intent.
 * Back walks the WebView history first, then either finishes normally or restarts MainActivity in
 * a cleared task. Without a network the page is not loaded and a no-internet placeholder is shown.
 */
package com.valmedor.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.ActivityFreeServicesItemBinding
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable

class FreeServicesItemActivity : BaseActivity() {
    private val logTag = FreeServicesItemActivity::class.simpleName
    private lateinit var binding: ActivityFreeServicesItemBinding
    /**
     * URL loaded into the WebView when the activity is created.
     */
    private var action = ""
    private var title = ""
    /**
     * When true, back on the first page finishes normally; when false, it restarts MainActivity as
     * the only activity.
     */
    private var workAsBack = false
    /**
     * Holds the last intercepted URL, possibly rewritten before it is handed to an external app.
     */
    private var currentUrl = ""

    /**
     * Shares its simple name with the framework class, so the unqualified WebViewClient() in
     * onCreate creates this subclass.
     */
    private inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dialog.dismiss()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Dismissing on start as well hides the dialog as soon as loading begins, not only
            // when the page finishes.
            dialog.dismiss()
        }

        /**
         * Because this always returns true, the WebView never follows a tapped link itself; every
         * link leaves this page.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            currentUrl = url
            when {
                // contains matches the text anywhere in the URL, including in query strings.
                url.contains("readings.example/talk-to-astrologer/") -> {
                    openMainWithExpertType(ExpertFeatureType.CALL.getValue())
                }
                url.contains("readings.example/chat-with-astrologer") -> {
                    openMainWithExpertType(ExpertFeatureType.CHAT.getValue())
                }

                else -> {
                    val uri: Uri = Uri.parse(currentUrl)
                    // getQueryParameter returns null when the parameter is absent, which sends the
                    // URL to the external-link branch.
                    val exid: String? = uri.getQueryParameter("exid")

                    if (null != exid) {
                        val i = Intent(this@FreeServicesItemActivity, PsyDetailActivity::class.java)
                        i.putExtra("psy_id", exid.toString())
                        i.putExtra("NOTIFICATION_ACTION", 5)
                        startActivity(i)
                    } else {
                        currentUrl = url.replace("otest.", "www.")
                        val webIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl))
                        try {
                            startActivity(webIntent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this link; stay on the current page.
                        }
                    }
                }
            }
            return true
        }
    }

    /**
     * Opens MainActivity with the given expert feature type; this activity is not finished and
     * stays underneath it.
     */
    private fun openMainWithExpertType(expertType: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("NOTIFICATION_ACTION", 1)
       intent.putExtra(
            "from_navigation_extra_expert_feature_type",
            expertType
        )
        intent.putExtra(
            "extra_show_blog_webview_on_back",
            true
        )
        startActivity(intent)
    }

    override fun onBackPressed() {
        with(binding) {
            // History is consumed first, so back leaves the activity only once the WebView cannot
            // go back further.
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                if (workAsBack) {
                    super.onBackPressed()
                } else {
                    val i = Intent(this@FreeServicesItemActivity, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK removes the whole existing task, so MainActivity
                    // becomes its only activity; finishAffinity also closes this one.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(i)
                    finishAffinity()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_free_services_item,
            null,
            false
        ) as ActivityFreeServicesItemBinding
        setContentView(binding.root)
        isBackShow(true)
        with(intent) {
            // A missing extra is turned into the text "null" by toString, and that text is what
            // gets loaded.
            this@FreeServicesItemActivity.action = this.getStringExtra("from_navigation_extra_action").toString()
            title = this.getStringExtra("from_navigation_extra_title").toString()
            this.getBooleanExtra("extra_show_dashboard_on_back", false)
            workAsBack = this.getBooleanExtra("extra_work_as_back", false)
        }
        setTitle(title)
        menuImg.visibility = View.GONE
        // Connectivity is checked only once, at creation; the page is not reloaded if the network
        // returns later.
        if (isNetworkAvailable(this)) {
            with(binding) {
                webView?.settings?.javaScriptEnabled = true
                webView?.webViewClient = WebViewClient()
                webView?.loadUrl(action)
            }
            // Shown after loadUrl is called and dismissed by the client callbacks; the offline
            // path never shows it.
            dialog.show()
        } else {
            with(binding) {
                webView.visibility = View.GONE
                noRecordsBinding.root.visibility = View.VISIBLE
                noRecordsBinding.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                noRecordsBinding.noRecordsTitle.text = getString(R.string.no_internet_title)
                noRecordsBinding.noRecordsDescription.text = getString(R.string.no_internet_desc)
            }
        }
    }
}
