/*
 * Fetches a Razorpay order by id on a background thread using HTTP Basic auth, and reports the
 * result to the chat activity. The caller must set chatActivity, orderId, keyId and keySecret
 * before execute. doInBackground builds the header and runs the GET synchronously. On a 200 reply
 * it reads created_at and passes it with the status code to scheduleBillingCheck; on a non-2xx
 * reply it passes the code with 0.
 */
package com.valmedor.valmedor.askquestion;

import android.os.AsyncTask;
import android.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

class ConfirmRazorPayOderId extends AsyncTask {
    public NewChatActivity chatActivity;
    public String orderId;
    public String keyId;
    public String keySecret;

    public long createdAt;

    @Override
    public final Object doInBackground(Object[] objects) {
        String jsonBolus = "";
        // Basic auth needs Base64 of "id:secret". For example, keyId "a" and keySecret "b" become
        // "a:b" and then "YTpi". Both fields are overwritten with encoded text, so they no longer
        // hold the values the caller set.
        keyId = keyId + ":" + keySecret;

        String encoded = Base64.encodeToString(keyId.getBytes(), Base64.NO_WRAP);
        keyId = encoded;
        encoded = Base64.encodeToString(keySecret.getBytes(), Base64.NO_WRAP);
        keySecret = encoded;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor.INSTANCE).build();
        Request request = new Request.Builder()
                .url("https://api.razorpay.com/v1/orders/" + orderId)
                .addHeader("Authorization", "Basic " + keyId)
                .get()
                .build();

        try {
            Response response = client.newCall(request).execute();
            jsonBolus = response.body().string();
            boolean status = response.isSuccessful();
            try {


                // A 2xx reply other than 200 sends no callback. Parse or callback exceptions are
                // printed and swallowed, as are network failures in the outer catch, and in those
                // cases the activity hears nothing.
                if (status) {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(jsonBolus);
                        createdAt = jsonObject.getLong("created_at");

                        chatActivity.scheduleBillingCheck(response.code(), createdAt);

                    }
                } else {
                    chatActivity.scheduleBillingCheck(response.code(), 0);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBolus;
    }


    @Override
    public final void onPostExecute(Object response) {
        String resp = (String) response;

    }

    public ConfirmRazorPayOderId() {
    }

}
