/*
 * On an AsyncTask worker thread, prepares a request to the Razorpay orders endpoint for one order
 * id, carrying a Basic Authorization value built from the gateway key and secret. It then reports
 * back to NewChatActivity through UpdateRazorPayStatus. For a 200 reply it passes the order's
 * created_at time; for the else branch it passes the code with 0L. Any exception is only printed,
 * so the activity hears nothing in that case.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import Ga.B_2;
import Ga.E_2;
import Ga.F_2;
import Ga.L_2;

import Ka.j_2;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import org.json.JSONObject;

class ConfirmRazorPayOderId extends AsyncTask<String, Void, String> {
    private String order_id, strGetWayKey, strSecretKey;
    private long startTime;
    NewChatActivity newChatActivity;


    public ConfirmRazorPayOderId(String order_id, String strGetWayKey, String strSecretKey, NewChatActivity newChatActivity) {
        this.order_id = order_id;
        this.strGetWayKey = strGetWayKey;
        this.strSecretKey = strSecretKey;
        this.newChatActivity = newChatActivity;
    }

    @Override
    public String doInBackground(String... strings) {
        String base64EncodedCredentials;
        // The key and secret are joined as key:secret and Base64 encoded with NO_WRAP, so no line
        // break ends up inside the header value.
        base64EncodedCredentials = Base64.encodeToString((strGetWayKey + ":" +
                strSecretKey).getBytes(), Base64.NO_WRAP);
        strSecretKey = Base64.encodeToString((strSecretKey).getBytes(),
                Base64.NO_WRAP);
        // The encoded credentials are not written to the log
        Log.e("doInBackground header: ", "Basic <redacted>");

        // Starts empty so that onPostExecute still logs a non-null string when an exception
        // happens before any reply text is read.
        String result = "";

        B_2 client = new B_2();
        E_2 builder = new E_2();
        builder.f("https://api.razorpay.com/v1/orders/" + order_id);
        builder.a("Authorization", "Basic " + base64EncodedCredentials);
        builder.d("GET", null);

        F_2 request = builder.b();

        Log.e("doInBackground: ", request.toString());

        try {
            L_2 response = new j_2(client, request, false).e();
            result = response.q.string();
            Log.e("doInBackground: ", result);
            int statusCode = response.d;
            if (response.b()) {
                Log.e("doInBackground: ", "" + statusCode);
                // When response.b() is true but the code is not 200, UpdateRazorPayStatus is not
                // called at all.
                if (statusCode == 200) {
                    // getLong throws a JSONException when "created_at" is missing; the catch below
                    // absorbs it, and no status is reported.
                    JSONObject object = new JSONObject(result);
                    startTime = object.getLong("created_at");
                    // Runs inside doInBackground, so UpdateRazorPayStatus is called on the worker
                    // thread, not the main thread.
                    newChatActivity.UpdateRazorPayStatus(statusCode, startTime);
                }
            } else {
                Log.e("doInBackground: ", "" + statusCode);
                newChatActivity.UpdateRazorPayStatus(statusCode, 0L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        // Runs on the main thread after doInBackground and only logs the text returned from there.
        Log.e("========", result);
    }

}
