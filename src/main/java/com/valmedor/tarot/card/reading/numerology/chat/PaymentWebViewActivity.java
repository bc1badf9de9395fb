/*
 * Builds a checkout URL from the user's name, email and IP plus either a question id or a report
 * type, loads it in a WebView, and watches every finished page for order_id and order_status query
 * parameters. onCreate binds the views, reads the launching intent's extras, and only then builds
 * and loads the URL. The inner client shares state with the activity: it stores the host of each
 * finished page in authority, which onBackPressed checks before allowing the user to leave. When
 * an order result appears, it fills the message fields, starts ThankYouScreen with them and
 * finishes this activity.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import helpers.WindowHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

public class PaymentWebViewActivity extends ParentAdActivity implements View.OnClickListener {
    private static final String TAG = "PaymentWebViewActivity";
    private String url;
    private WebView webView;
    private RelativeLayout back_button, progress_lay;
    private String order_thankyou_txt,ordre_message,name;
    private SharedPrefUtil sharedPrefUtil;
    /**
     * thankYouScreenFrom selects which set of result texts onPageFinished writes: 1 picks one set,
     * and any other value picks the set that also fills ordre_message.
     */
    private int questionId, reportID,thankYouScreenFrom;
    /**
     * Static, so it keeps its value across instances; setUrl only assigns it for the report types
     * it recognises.
     */
    private static String BASE_PAYMENT_GATEWAY_REPORT_URL;
    private boolean isFreeQuestionAvailable;
    /**
     * authority holds the host of the most recently finished page and stays null until the first
     * page finishes.
     */
    private String orderToolbarText,order_payment_message,email,countryCode,IP, reportType,authority;

    private Context context;

    @Override
    public void onBackPressed() {
        // Nothing happens until a page has finished loading; on the checkout page the user confirms leaving
        if (authority != null) {

            // The host is compared without regard to case, and only the checkout host asks for
            // confirmation; any other finished page, such as a redirect result page, goes back
            // normally.
            if (authority.equalsIgnoreCase("store.payproglobal.com")) {
                showPaymentDiscardDialog();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web_view);
        // Order matters: initId must bind the views before listeners and the WebView use them, and
        // getIntentData must fill the fields before setUrl reads them.
        initId();
        setClickListeners();
        getIntentData();
        setUrl();
        setWebView();
    }

    private void setWebView() {

        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode lays the page out at its own viewport width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // The client is installed before loadUrl so the first page's callbacks, including the
        // error ones, reach it.
        webView.setWebViewClient(new PaymentWebViewActivity.AppWebViewClient(progress_lay));
        if (url!=null) {
            webView.loadUrl(url);
        }
    }

    private void setUrl() {

        String firstName = "";
        String lastName="";
       // Only the first two space-separated words are used: "Ann Marie Smith" gives first name
       // "Ann" and last name "Marie", and a one-word name leaves the last name empty.
       if (!TextUtils.isEmpty(name)){
           String []nameArray=name.split(" ");
           if (nameArray.length>1) {
               firstName = nameArray[0];
               lastName = nameArray[1];
           }
           else {
               firstName = nameArray[0];
           }
       }
        String source = referInfoAndTracking.p();
        String medium = referInfoAndTracking.n();

        // A non-zero questionId selects the question product, and x-trxid then carries questionId;
        // with questionId 0 the report branch runs and x-trxid carries reportID instead.
        if (questionId != 0) {
            url="https://store.payproglobal.com/checkout?products[1][id]=53591&language=en&" +
                    "billing-email=" + Uri.encode(email) + "&billing-first-name=" + Uri.encode(firstName) + "&billing-last-name="+Uri.encode(lastName)+
                    "&x-source=" + source + "&x-medium=" + medium + "&x-pxl=" + medium+ "&x-ip=" + IP + "&x-mpid=115&x-trxid=" + questionId;

        }
        else {
            // In this branch reportType must not be null, or the switch on a String throws
            // NullPointerException. A type not listed here leaves BASE_PAYMENT_GATEWAY_REPORT_URL
            // as an earlier instance set it, or null if nothing set it.
            switch (reportType) {
                case "birth_chart":
                    BASE_PAYMENT_GATEWAY_REPORT_URL = "https://store.payproglobal.com/checkout?products[1][id]=54166&language=en";
                    break;
                case "love_compatibility":
                    BASE_PAYMENT_GATEWAY_REPORT_URL = "https://store.payproglobal.com/checkout?products[1][id]=54167&language=en";
                    break;
                case "time_line_3":
                    BASE_PAYMENT_GATEWAY_REPORT_URL = "https://store.payproglobal.com/checkout?products[1][id]=54169&language=en";
                    break;
                case "time_line_6":
                    BASE_PAYMENT_GATEWAY_REPORT_URL = "https://store.payproglobal.com/checkout?products[1][id]=54170&language=en";
                    break;
                case "time_line_12":
                    BASE_PAYMENT_GATEWAY_REPORT_URL = "https://store.payproglobal.com/checkout?products[1][id]=54171&language=en";
                    break;
                case "time_line_1":
                    BASE_PAYMENT_GATEWAY_REPORT_URL = "https://store.payproglobal.com/checkout?products[1][id]=54168&language=en";
                    break;
            }
            // Email and name parts go through Uri.encode so spaces or symbols in them cannot break
            // the query string; the other values are appended as they stand.
            url = BASE_PAYMENT_GATEWAY_REPORT_URL +
                    "&billing-email=" + Uri.encode(email) + "&billing-first-name=" + Uri.encode(firstName) + "&billing-last-name="+Uri.encode(lastName)+
                    "&x-source=" + source + "&x-medium=" + medium + "&x-pxl=" + medium+ "&x-ip=" + IP + "&x-mpid=115&x-trxid=" + reportID;
        }
    }


    public class AppWebViewClient extends WebViewClient {
        private RelativeLayout progress_lay;

        public AppWebViewClient(RelativeLayout progress_lay) {
            this.progress_lay = progress_lay;
            // This toggles instead of setting, so the progress layout becomes visible only if it
            // was GONE when the client was built; if it was already visible, it is hidden here.
            progress_lay.setVisibility(progress_lay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress_lay.setVisibility(View.GONE);
            Uri uri = Uri.parse(url);
            // authority is refreshed on every finished page, including redirects, so the
            // back-button check always reflects the page currently shown.
            authority = uri.getAuthority();
            String orderId = uri.getQueryParameter("order_id");
            String orderStatus = uri.getQueryParameter("order_status");
            // Lower-casing lets a status such as "Complete" match the lower-case cases below.
            if (orderStatus != null) {
                orderStatus = orderStatus.toLowerCase();
            }

            // A result is acted on only when both parameters are present; any other page merely
            // hides the spinner and updates authority.
            if (orderId != null && orderStatus != null) {
                switch (orderStatus) {
                    // "complete" and "processed" write identical texts.
                    case "complete":
                        if (thankYouScreenFrom == 1) {
                            order_thankyou_txt = getString(R.string.thankyou_text);
                            order_payment_message = getString(R.string.order_success);
                            orderToolbarText = getString(R.string.order_complete);
                        } else {
                            order_thankyou_txt = getString(R.string.report_ready);
                            order_payment_message = getString(R.string.order_success);
                            ordre_message = getString(R.string.check_email);
                            orderToolbarText = getString(R.string.order_complete);
                        }
                        break;
                    case "processed":
                        if (thankYouScreenFrom == 1) {
                            order_thankyou_txt = getString(R.string.thankyou_text);
                            order_payment_message = getString(R.string.order_success);
                            orderToolbarText = getString(R.string.order_complete);
                        } else {
                            order_thankyou_txt = getString(R.string.report_ready);
                            order_payment_message = getString(R.string.order_success);
                            ordre_message = getString(R.string.check_email);
                            orderToolbarText = getString(R.string.order_complete);
                        }
                        break;
                    // "waiting" sets only the thank-you text (plus ordre_message in the non-1
                    // branch), so the other fields keep whatever they already held, which is null
                    // unless an earlier result set them.
                    case "waiting":
                        if (thankYouScreenFrom == 1) {
                            order_thankyou_txt = getString(R.string.thankyou_text);
                        } else {
                            order_thankyou_txt = getString(R.string.report_ready);
                            ordre_message = getString(R.string.email_sent);
                        }
                        break;
                    case "canceled":

                        if (thankYouScreenFrom == 1) {
                            order_thankyou_txt = getString(R.string.order_request_failed);
                            order_payment_message = getString(R.string.payment_failed);
                            ordre_message = getString(R.string.order_cancel_message);
                            orderToolbarText = getString(R.string.order_cancel);
                        } else {
                            order_thankyou_txt = getString(R.string.order_request_failed);
                            order_payment_message = getString(R.string.payment_failed);
                            ordre_message = getString(R.string.order_cancel_message);
                            orderToolbarText = getString(R.string.order_cancel);
                        }
                        break;
                    // An unrecognised status changes no text but still falls through to launch
                    // ThankYouScreen with the fields as they stand.
                    default:
                        break;
                }

                // Hand the order result over to the thank-you screen
                Intent intent = new Intent(context, ThankYouScreen.class);
                intent.putExtra("order_id", orderId);
                // The "order_status" extra carries the display message, while the lower-cased raw
                // status from the URL goes in "payment_status" below.
                intent.putExtra("order_status", ordre_message);
                intent.putExtra("thankyou_screen_from", thankYouScreenFrom);
                intent.putExtra("question_id", questionId);
                intent.putExtra("order_thankyou_request", order_thankyou_txt);
                intent.putExtra("order_payment_status", order_payment_message);
                intent.putExtra("order_toolbar_text", orderToolbarText);
                intent.putExtra("payment_status", orderStatus);
                intent.putExtra("is_free_question_available", isFreeQuestionAvailable);
                intent.putExtra("report_id", reportID);
                intent.putExtra("report_type", reportType);

                PaymentWebViewActivity.this.startActivity(intent);

                // Finishing removes the checkout page from the back stack, so going back from
                // ThankYouScreen does not return to it.
                finish();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            progress_lay.setVisibility(View.GONE);
            Toast.makeText(context, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The superclass implementation cancels the load, and the user only sees the error
            // text in a toast.
            super.onReceivedSslError(view, handler, error);
            progress_lay.setVisibility(View.GONE);
            Toast.makeText(context, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progress_lay.setVisibility(View.GONE);
            Toast.makeText(context, "" + description, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each extra is read only when present, so a missing one leaves the field's default: 0 for the
     * ids and thankYouScreenFrom, false for the flag and null for the strings. A missing
     * question_id therefore sends setUrl down the report branch.
     */
    private void getIntentData() {
        if (getIntent() != null && getIntent().hasExtra("question_id"))
            questionId = getIntent().getIntExtra("question_id", 0);
        if (getIntent() != null && getIntent().hasExtra("is_free_question_available"))
            isFreeQuestionAvailable = getIntent().getBooleanExtra("is_free_question_available", false);
        if (getIntent() != null && getIntent().hasExtra("ip"))
            IP = getIntent().getStringExtra("ip");
        if (getIntent() != null && getIntent().hasExtra("report_id"))
            reportID = getIntent().getIntExtra("report_id", 0);
        if (getIntent() != null && getIntent().hasExtra("report_type"))
            reportType = getIntent().getStringExtra("report_type");
        if (getIntent() != null && getIntent().hasExtra("country_code"))
            countryCode = getIntent().getStringExtra("country_code");
        if (getIntent() != null && getIntent().hasExtra("thankyou_screen_from"))
            thankYouScreenFrom = getIntent().getIntExtra("thankyou_screen_from",0);
        if (getIntent() != null && getIntent().hasExtra("user_email"))
            email = getIntent().getStringExtra("user_email");
        if (getIntent() != null && getIntent().hasExtra("user_name"))
            name = getIntent().getStringExtra("user_name");
    }

    private void setClickListeners() {
        back_button.setOnClickListener(this);
    }

    private void initId() {
        context = PaymentWebViewActivity.this;
        webView = findViewById(R.id.web_view);
        back_button = findViewById(R.id.back_btn);
        progress_lay = findViewById(R.id.progress_lay);
        TextView toolbar_txt = findViewById(R.id.order_toolbar_txt);
        toolbar_txt.setText(getString(R.string.order_receipt));
        sharedPrefUtil = new SharedPrefUtil(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            // The toolbar back button goes through onBackPressed, so the same authority check and
            // confirmation dialog apply to it.
            onBackPressed();
        }
    }

    private void showPaymentDiscardDialog() {
        Dialog dialog;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            WindowHelper.setFlags(0, dialog.getWindow());
        }
        dialog.setContentView(R.layout.dialog_network_and_other_error_layout);
        // Not cancelable, and touches outside are ignored, so the dialog closes only through one
        // of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.dialogNoBtn).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dialogNoBtn)).setText(getString(R.string.yes));
        ((TextView) dialog.findViewById(R.id.dialogYesBtn)).setText(getString(R.string.ok));
        // The dialogYesBtn view, labelled with the ok string, dismisses and leaves the screen; the
        // dialogNoBtn view, labelled with the yes string, only dismisses and keeps the checkout
        // page open.
        dialog.findViewById(R.id.dialogYesBtn).setOnClickListener(view -> dismissAndFinish(dialog, view));
        dialog.findViewById(R.id.dialogNoBtn).setOnClickListener(view -> dismissOnly(dialog, view));
        dialog.show();
    }

    /**
     * Closes the dialog and leaves the activity and its loaded page as they were; the view
     * argument only matches the listener's signature.
     */
    private static void dismissOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void dismissAndFinish(Dialog dialog, View view) {
        // Dismissing before finish keeps the dialog from outliving its activity's window.
        dialog.dismiss();
        finish();
    }
}
