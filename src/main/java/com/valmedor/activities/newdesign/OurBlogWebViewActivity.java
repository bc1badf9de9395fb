/*
 * Shows the page named by the launching intent's "blogUrl" extra in a WebView. A loading dialog is
 * shown while pages load, and every link is kept inside the same WebView. JavaScript is enabled,
 * and page scripts can reach an object named "Android" whose showHomePage closes this screen,
 * opening the login screen first when no user is logged in. The menu area acts as a back button.
 */
package com.valmedor.activities.newdesign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valmedor.AppController;
import com.valmedor.activities.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.ui.LoadingDialog;
import com.valmedor.util.Logger;

public class OurBlogWebViewActivity extends BaseActivity {

    public WebView webView;
    public String blogUrl;
    public LoadingDialog loadingDialog;
    public LinearLayout menuLayout;
    public final String TAG = OurBlogWebViewActivity.class.getSimpleName();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState,R.layout.activity_our_blog_webview);
        blogUrl = getIntent().getStringExtra("blogUrl");
        menuLayout = findViewById(R.id.ll_manu);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        loadingDialog = new LoadingDialog(this);
        menuImg.setVisibility(View.GONE);

        Logger.writeDebugLog(TAG, AppController.getInstance().logPrefix + "url: " + blogUrl);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(blogUrl);
        // Page scripts call this object through the global name "Android", for example
        // Android.showHomePage().
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setWebChromeClient(new WebChromeClient() { //allows progress bar
            @Override
            public final void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                loadingDialog.show();
                setProgress(progress * 100);
                if (progress == 100) {
                    loadingDialog.dismiss();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    public class MyWebViewClient extends WebViewClient

    {

        /**
         * Shows an alert for any certificate error. Both buttons cancel the handler, so the
         * failing page is never loaded.
         */
        @Override

        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            super.onReceivedSslError(view, handler, error);
            try {
                new AlertDialog.Builder(OurBlogWebViewActivity.this).setTitle(getString(R.string.alert)).setMessage("" + getString(R.string.ssl_enabled))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override

                            public final void onClick(DialogInterface dialog, int which) {

                                handler.cancel();


                            }

                        })

                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override

                            public final void onClick(DialogInterface dialog, int which) {

                                handler.cancel();

                            }

                        }).show();

            } catch (Exception e) {
                // Any exception while building or showing the dialog is only printed.
                e.printStackTrace();
            }


        }

        /**
         * Loads every requested URL in this same WebView and returns true to mark the load as
         * handled, so no other app opens the link.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {

            webView.loadUrl(url);

            return true;

        }

    }

    public class WebAppInterface {

        public final OurBlogWebViewActivity activity;

        public WebAppInterface(OurBlogWebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Called from page script on a WebView thread rather than the UI thread.
         */
        @JavascriptInterface
        public void showHomePage() {
            // userInfo is inherited. When it is null, the login screen starts with CLEAR_TOP,
            // which closes any activities above an existing login activity in the task. This
            // activity finishes in either case.
            if (userInfo == null) {
                Intent intent = TarotUtils.Companion.getLoginIntent(activity);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();

        }
    }
}
