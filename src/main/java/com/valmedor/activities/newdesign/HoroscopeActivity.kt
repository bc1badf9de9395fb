/*
 * Shows a web page whose URL and title arrive as intent extras, and keeps link navigation inside
 * the app. Two URL patterns open MainActivity for a call or chat expert feature, and a link with
 * an exid query parameter opens the detail screen for that id. Any other link loads in the same
 * WebView. Back steps through WebView history first, then either returns normally or restarts
 * MainActivity as a fresh task, depending on an extra.
 */
package com.valmedor.activities.newdesign

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.databinding.ActivityBlogDetailBinding
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable

class HoroscopeActivity : BaseActivity() {

    lateinit var newUrl:String
    lateinit var binding:ActivityBlogDetailBinding
    lateinit var strBlogUrl : String
    lateinit var strTitle: String
    private var showBlogListOnBack = false

    companion object {
        /**
         * Builds the MainActivity intent with the given expert feature value alongside fixed
         * extras. This activity is not finished, so it stays on the back stack.
         */
        private fun startMainWithExpertFeature(activity: HoroscopeActivity, value: Int) {
            val mainIntent = Intent(activity, MainActivity::class.java)
            mainIntent.putExtra("NOTIFICATION_ACTION", 1)
            mainIntent.putExtra("from_navigation_extra_expert_feature_type", value)
            mainIntent.putExtra("extra_show_blog_webview_on_back", true)
            activity.startActivity(mainIntent)

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blog_detail);

        isBackShow(true)

        // getStringExtra returns null when the extra is missing, and toString then yields the text
        // null instead of throwing.
        strBlogUrl = intent.getStringExtra("from_navigation_extra_action").toString()
        strTitle = intent.getStringExtra("from_navigation_extra_title").toString()
        intent.getBooleanExtra("extra_show_dashboard_on_back", false)
        // When true, back at the end of the WebView history returns normally instead of rebuilding
        // MainActivity.
        showBlogListOnBack = intent.getBooleanExtra("extra_show_blog_list_on_back", false)

        title = strTitle
        menuImg.visibility = View.GONE
        if (isNetworkAvailable(this)) {
            binding.webView.settings.javaScriptEnabled = true;
            binding.webView.webViewClient = WebViewClient()
            binding.webView.loadUrl(strBlogUrl+"?utm_source=test&h=hide")
            // The progress dialog shown here is dismissed by onPageFinished, which runs for every
            // finished page.
            dialog.show()

        } else {
            // When offline, nothing is loaded, and the no-records view shows the no-internet image
            // and texts instead.
            binding.webView.visibility = View.GONE
            binding.noRecords.root.visibility = View.VISIBLE
            binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecords.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_internet_desc)
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            if (showBlogListOnBack) {
                super.onBackPressed()
            } else {
                val mainIntent = Intent(this , MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the existing task so MainActivity starts as its
                // root. finishAffinity then closes this activity and those below it in the same
                // affinity.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(mainIntent)
                finishAffinity()
            }
        }
    }

    inner class WebViewClient : android.webkit.WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dialog.dismiss()
        }

        /**
         * Always returns true, so the WebView never follows a link by itself. The fallback branch
         * loads it explicitly with loadUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            newUrl = url;
            if (newUrl.contains("horoscope-portal.example/talk-to-astrologer/")) {
                startMainWithExpertFeature(this@HoroscopeActivity, ExpertFeatureType.CALL.value)
            } else if (newUrl.contains("horoscope-portal.example/chat-with-astrologer")) {
                startMainWithExpertFeature(this@HoroscopeActivity, ExpertFeatureType.CHAT.value)
            } else {
                // getQueryParameter is null when exid is absent, so only links carrying it leave
                // the WebView for the detail screen, with the value passed as psy_id.
                val contactId = Uri.parse(newUrl).getQueryParameter("exid")
                if (contactId != null) {
                    val psyIntent = Intent(this@HoroscopeActivity, PsyDetailActivity::class.java)
                    psyIntent.putExtra("psy_id", contactId)
                    psyIntent.putExtra("NOTIFICATION_ACTION", 5)
                    startActivity(psyIntent)
                } else {
                    view.loadUrl(newUrl)
                }
            }
            return true
        }
    }
}
