/*
 * Shows a web page in a WebView with JavaScript, DOM storage and database storage turned on. The
 * URL comes from the launching intent's "url" extra and the optional title from its "title" extra.
 * Navigation stays in the WebView only for links that contain the starting URL or a second fixed
 * host string; other links go to whatever app handles a VIEW intent. A loading dialog appears on
 * the first progress callback and is dismissed when progress reaches 100. Page script can call
 * showHomePage on the object registered as "Android" to close the screen, which opens login first
 * when no user is signed in.
 */
package com.valmedor.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valmedor.model.enums.FromNavigation;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.ui.LoadingDialog;

public class WebInformation extends BaseActivity implements View.OnClickListener {
    /**
     * Stays true only until the first progress callback, so the loading dialog is shown once per
     * activity and not on later navigations.
     */
    public boolean firstLoad = true;
    /**
     * Holds the "url" extra; a link stays in the WebView when its text contains this string.
     */
    public String initialUrl;
    public LinearLayout ll_wallet_amount;
    public LoadingDialog loadingDialog;
    public WebView webView;

    public class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
        }

        @Override // android.webkit.WebViewClient
        public final void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            WebInformation webInformation = WebInformation.this;
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            try {
                new AlertDialog.Builder(webInformation).setTitle(webInformation.getString(R.string.alert)).setMessage("" + webInformation.getString(R.string.ssl_enabled)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        sslErrorHandler.cancel();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        sslErrorHandler.cancel();
                    }
                }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebInformation webInformation = WebInformation.this;
            // This is a substring test, so any link whose text includes the starting URL, such as
            // that URL with a query or a deeper path added, loads here.
            if (url.contains(webInformation.initialUrl)) {
                webInformation.webView.loadUrl(url);
            } else if (url.contains("kayako.com")) {
                webInformation.webView.loadUrl(url);
            } else {
                // Any other link goes to an external app through ACTION_VIEW. When no app can
                // handle it, the exception is printed and the link is dropped.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    webInformation.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true in every branch tells the WebView not to load the URL itself, because
            // each branch has already handled it.
            return true;
        }
    }

    public class WebAppInterface {
        public final WebInformation webInformation;

        public WebAppInterface(WebInformation webInformation) {
            this.webInformation = webInformation;
        }

        @JavascriptInterface
        public void showHomePage() {
            WebInformation webInformation = WebInformation.this;
            if (webInformation.userInfo == null) {
                Intent loginIntent = TarotUtils.Companion.getLoginIntent(this.webInformation);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                webInformation.startActivity(loginIntent);
            }
            webInformation.finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreate(bundle, R.layout.activity_information_view);
        // Show the window progress bar while pages load
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        this.loadingDialog = new LoadingDialog(this);
        this.menuImg.setVisibility(View.GONE);
        // Either extra may be absent; a null title leaves the default title in place.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        this.initialUrl = url;
        if (title != null) {
            setTitle(title);
        }
        WebView webView = (WebView) findViewById(R.id.webview);
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        this.webView.setWebViewClient(new MyWebViewClient());
        this.webView.loadUrl(url);
        // Registers the bridge under the name "Android", which page script uses as a global
        // object.
        this.webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public final void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebInformation webInformation = WebInformation.this;
                if (webInformation.firstLoad) {
                    webInformation.loadingDialog.show();
                    webInformation.firstLoad = false;
                }
                // Page progress runs from 0 to 100 while the window progress bar runs from 0 to
                // 10000, so 50 becomes 5000.
                webInformation.setProgress(newProgress * 100);
                // The dialog is dismissed each time a load completes, although it is shown only on
                // the first load.
                if (newProgress == 100) {
                    webInformation.loadingDialog.dismiss();
                }
            }
        });
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.ll_wallet_amount = (LinearLayout) findViewById(R.id.ll_wallet_amount);
        // Both header views start hidden, so their click handlers matter only if other code makes
        // them visible.
        this.ll_wallet_amount.setVisibility(View.GONE);
        this.notificationRl.setVisibility(View.GONE);
        this.ll_wallet_amount.setOnClickListener(this);
        this.notificationRl.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The notification view opens the message list. The wallet view opens wallet top-up with
        // the insufficient-balance text, or the login screen with CLEAR_TOP when no user is signed
        // in.
        if (view == this.notificationRl) {
            startActivity(new Intent(this, MessageListActivity.class));
        } else if (view == this.ll_wallet_amount) {
            if (this.userInfo == null) {
                Context context = this.mContext;
                Intent loginIntent = TarotUtils.Companion.getLoginIntent(context);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                return;
            }
            startActivity(new Intent(this, WalletActivityNewUI.class).putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet).putExtra("insu_tit", getString(R.string.insufficient_title_login)).putExtra("insu_desc", getString(R.string.available_plans_for_activity)));
        }
    }
}
