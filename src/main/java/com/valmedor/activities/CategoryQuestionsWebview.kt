package com.valmedor.activities

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.valmedor.model.response.CategoryViewModel

/**
 * "Read more" page of a category (CategoryDetailsOptimizedActivity.onReadMore): shows the
 * category's banner HTML in a web view, titled with the category name. The category arrives as
 * JSON under "category_model"; "null" (no matched category) shows an empty page.
 */
class CategoryQuestionsWebview : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        val category: CategoryViewModel? = try {
            Gson().fromJson(intent.getStringExtra("category_model"), CategoryViewModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        title = category?.name ?: ""
        webView.loadDataWithBaseURL(null, category?.bannerText ?: "", "text/html", "utf-8", null)
    }
}
