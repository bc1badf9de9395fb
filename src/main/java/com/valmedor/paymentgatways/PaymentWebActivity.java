/*
 * Runs a card payment inside a WebView. onCreate reads the order details from the Intent and
 * requests an RSA public key. The Retrofit callback stores the key in rsaKey and starts
 * RenderView, which encrypts a JSON body off the main thread and then posts the order fields plus
 * the encrypted value as a form to the gateway. rsaKey, encryptedData and loadingDialog are shared
 * by the activity, the callback, RenderView and the page client, so RenderView must run only after
 * rsaKey is set.
 */
package com.valmedor.paymentgatways;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valmedor.rest.client.RetrofitFactory;
import com.valmedor.rest.interfaces.ApiInterface;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.ui.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PaymentWebActivity extends AppCompatActivity {

    public String merchantId;
    public String orderId;
    public String encryptedData;
    /**
     * These are set in onCreate from Intent extras, except rsaKey, which the key callback fills.
     * onPostExecute URL-encodes all of them except rsaKey, and URLEncoder.encode throws on null,
     * so each of those values must be present.
     */
    public String redirectUrl, cancelUrl, accessCode, rsaKey;
    public PaymentWebActivity activity;

    /**
     * One dialog is shown and dismissed by onCreate, the key callback, RenderView and every page
     * load, so the show and dismiss calls interleave.
     */
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_view);
        activity=this;

        loadingDialog=new LoadingDialog(this);



        accessCode = getIntent().getStringExtra("access_code");
        orderId = getIntent().getStringExtra("order_id");
        merchantId = getIntent().getStringExtra("merchant_id");
        String currency = getIntent().getStringExtra("currency");
        String amount = getIntent().getStringExtra("amount");
        redirectUrl = getIntent().getStringExtra("redirect_url");
        cancelUrl = getIntent().getStringExtra("cancel_url");
        String rsaKeyUrl = getIntent().getStringExtra("rsa_key_url");

        loadingDialog.show();

        PaymentRequestParams p = new PaymentRequestParams();

        // The call is asynchronous: onCreate returns at once, and PaymentWebActivity$1 continues
        // the flow.
        RetrofitFactory.INSTANCE.createAuthRetrofit(activity).create(ApiInterface.class)
                .fetchRsaKey(p)
                .enqueue(new PaymentWebActivity$1(this));
    }

    public class RenderView extends AsyncTask<Void, Void, Void> {

        // Enclosing activity, used by the page client and the script interface
        public final PaymentWebActivity activity = PaymentWebActivity.this;

        @Override
        public final Void doInBackground(Void... voids) {
            // With no key, encryption is skipped and encryptedData keeps its previous value.
            if (rsaKey !=null && !rsaKey.isEmpty()) {
                String encryptedString =null;
                PaymentRequestParams p = new PaymentRequestParams();
                // PaymentRequestParams has no fields, so the plaintext is the two bytes {}.
                encryptedData = new Gson().toJson(p);

                //encrypt the data using RSA key
                try {

                    String key = rsaKey;
                    // The key must be Base64 of a DER-encoded X.509 SubjectPublicKeyInfo, as
                    // X509EncodedKeySpec expects.
                    byte[] bytes = Base64.decode(key, Base64.DEFAULT);
                    KeyFactory kf = KeyFactory.getInstance("RSA");
                    PublicKey publicKey = kf.generatePublic(new X509EncodedKeySpec(bytes));

                    // PKCS#1 v1.5 padding caps one block of plaintext at the key size minus 11
                    // bytes, for example 245 bytes for a 2048-bit key.
                    Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    c.init(Cipher.ENCRYPT_MODE, publicKey);
                    byte encryptOut[] = c.doFinal(encryptedData.getBytes(StandardCharsets.UTF_8));
                    // Base64.DEFAULT inserts line breaks, which URLEncoder later turns into %0A.
                    encryptedString = Base64.encodeToString(encryptOut,Base64.DEFAULT);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any exception above leaves encryptedString null, so encryptedData becomes null.
                encryptedData = encryptedString;
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            loadingDialog.dismiss();

            WebView webview = (WebView) findViewById(R.id.webview);

            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webview.setWebViewClient(new PaymentWebActivity$RenderView$1(this, webview));
            try {
                // Each value is URL-encoded as a form field, so the string is plain ASCII and
                // getBytes yields the same bytes under any ASCII-compatible default charset.
                String postData = "access_code=" + URLEncoder.encode(accessCode, "UTF-8")
                        + "&merchant_id=" + URLEncoder.encode(merchantId, "UTF-8")
                        + "&order_id=" + URLEncoder.encode(orderId, "UTF-8")
                        + "&redirect_url=" + URLEncoder.encode(redirectUrl, "UTF-8")
                        + "&cancel_url=" + URLEncoder.encode(cancelUrl, "UTF-8")
                        + "&enc_val=" + URLEncoder.encode(encryptedData, "UTF-8");
                webview.postUrl("https://secure.ccavenue.com/transaction/initTrans", postData.getBytes());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog stays up during
            // encryption.
            loadingDialog.show();
        }
    }

    public final void showError(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(PaymentWebActivity.this).create();
        alertDialog.setTitle("Error!!!");
        // The Java literal is a backslash followed by a newline, a regex that matches a newline.
        // Every line break is therefore removed, so a\nb becomes ab.
        alertDialog.setMessage(message.contains("\n")?message.replaceAll("\\\n",""):message);
        alertDialog.setCancelable(true);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissClickListener());
        alertDialog.show();
    }

    static class DismissClickListener implements DialogInterface.OnClickListener {
        public DismissClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
