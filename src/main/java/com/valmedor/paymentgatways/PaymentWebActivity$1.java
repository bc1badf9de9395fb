/*
 * Retrofit callback for the RSA key request started in PaymentWebActivity.onCreate. Both outcomes
 * dismiss the loading dialog. A usable key is stored on the activity, and RenderView then runs to
 * encrypt the request and post the payment form.
 */
package com.valmedor.paymentgatways;

import com.valmedor.AppController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentWebActivity$1 implements Callback<String> {
    public final PaymentWebActivity activity;

    public PaymentWebActivity$1(PaymentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        this.activity.loadingDialog.dismiss();
        AppController.getInstance().logger.writeDebugLog("Error", t.toString());
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        this.activity.loadingDialog.dismiss();
        AppController.getInstance().logger.writeDebugLog("RESPONSE_REsult", response.raw().toString());
        AppController.getInstance().logger.writeDebugLog("RESPONSE", response.raw().toString());
        AppController.getInstance().logger.writeDebugLog("RESPONSE_HEADER", response.raw().headers().toString());
        // Only a successful response with status exactly 200 goes on. Any other code, including
        // other 2xx ones, ends here with the dialog already closed and no page loaded.
        if (response.raw().isSuccessful()) {
            if (response.raw().code() == 200) {
                String apiOutput = response.body();
                // A body containing the marker !ERROR! is shown to the user as the error text and
                // is not used as a key.
                if (!apiOutput.contains("!ERROR!")) {
                    this.activity.rsaKey = apiOutput;
                    this.activity.new RenderView().execute(new Void[0]);
                } else {
                    this.activity.showError(apiOutput);
                }
            }

        }
    }
}
