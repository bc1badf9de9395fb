/*
 * Shows one blog page in a WebView and decides where each tapped link goes. onCreate reads the
 * page URL and title from intent extras. With a network it loads the page and keeps the dialog up
 * until onPageFinished dismisses it; without one it swaps in the no-internet view. The inner
 * WebViewClient keeps links under the blog URL in the WebView, sends call and chat links to
 * MainActivity, opens PsyDetailActivity for links with an exid parameter, and sends other links
 * outside. Back behaviour depends on a launch extra.
 */
package com.valmedor.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.databinding.DataBindingUtil

import com.valmedor.databinding.ActivityBlogDetailBinding
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable

class BlogDetailActivity : BaseActivity() {

    private val logTag = BlogDetailActivity::class.simpleName
    private lateinit var binding: ActivityBlogDetailBinding
    private lateinit var strBlogUrl: String
    private lateinit var strTitle: String
    private lateinit var newUrl: String
    private var showBlogListOnBack: Boolean = false
    /**
     * Counts every URL the client intercepts, including in-blog ones, and decides whether an
     * unmatched link loads in place or opens outside.
     */
    private var urlLoadCount = 0

    companion object {
        @JvmStatic
        fun launchMainWithFeature(activity: BlogDetailActivity, featureType: Int) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra("NOTIFICATION_ACTION", 1)
                putExtra("from_navigation_extra_expert_feature_type", featureType)
                putExtra("extra_show_blog_webview_on_back", true)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * By default the task is cleared and MainActivity started fresh; finishAffinity then closes
     * this activity and the ones below it with the same affinity.
     */
    override fun onBackPressed() {
        if (showBlogListOnBack) {
            super.onBackPressed()
        } else {
            Intent(this@BlogDetailActivity, MainActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(it)
            }
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_blog_detail, null, false) as ActivityBlogDetailBinding

        setContentView(binding.root)

        isBackShow(true)

        // A missing extra gives null, and null.toString() gives the text "null", so these lateinit
        // fields are always set.
        strBlogUrl = intent.getStringExtra("from_navigation_extra_action").toString()
        strTitle = intent.getStringExtra("from_navigation_extra_title").toString()
        intent.getBooleanExtra("extra_show_dashboard_on_back", false)
        showBlogListOnBack = intent.getBooleanExtra("extra_show_blog_list_on_back", false)
        setTitle(strTitle)
        menuImg.visibility = View.GONE
        if (isNetworkAvailable(this@BlogDetailActivity)) {

            binding.webView.settings?.javaScriptEnabled = true
            binding.webView.webViewClient = WebViewClient()
            binding.webView.loadUrl(strBlogUrl + "?h=hide")
            dialog.show()
        } else {
            binding.webView.visibility = View.GONE
            binding.noRecords.root.visibility = View.VISIBLE
            binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecords.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_internet_desc)
        }
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dialog.dismiss()
        }

        /**
         * Every branch returns true, so the WebView never navigates by itself, and each in-place
         * load is an explicit loadUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            urlLoadCount++
            newUrl = url
            // Matching is by substring, so any URL containing the whole blog URL, such as the page
            // with an anchor or extra query, stays in the WebView.
            return if (url.contains(strBlogUrl)) {
                view.loadUrl(newUrl)
                true
            } else {
                if (url.contains("links.example/talk-to-astrologer")) {
                    launchMainWithFeature(this@BlogDetailActivity, ExpertFeatureType.CALL.value)
                    true
                } else if (url.contains("links.example/chat-with-astrologer")) {
                    launchMainWithFeature(this@BlogDetailActivity, ExpertFeatureType.CHAT.value)
                    true
                } else {
                    // getQueryParameter gives null when exid is absent; any present value, even
                    // empty, is passed on as psy_id.
                    val exId: String? = Uri.parse(newUrl).getQueryParameter("exid")
                    if (exId != null) {
                        Intent(this@BlogDetailActivity, PsyDetailActivity::class.java).also {
                            it.putExtra("psy_id", exId)
                            it.putExtra("NOTIFICATION_ACTION", 5)
                            startActivity(it)
                        }
                        true
                    } else {
                        // The first intercepted URL that matches no rule loads in place. From the
                        // second on, it goes to an external viewer. If no app can open it, the
                        // exception is swallowed and the tap does nothing.
                        if (urlLoadCount > 1) {
                            Intent(Intent.ACTION_VIEW).also {
                                it.data = Uri.parse(url)
                                try { startActivity(it) } catch (e: ActivityNotFoundException) { }
                            }
                            true
                        } else {
                            view.loadUrl(newUrl)
                            true
                        }
                    }
                }
            }
        }
    }
}
