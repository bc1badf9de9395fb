/*
 * Base Retrofit callback that re-sends a failed call and, once retries are spent, maps the
 * throwable to an ErrorType for an ErrorListener; subclasses supply onResponse.
 */
package com.valmedor.valmedor.webretroservice;

import com.google.gson.JsonSyntaxException;
import com.valmedor.AppController;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallBackWithRetry<T> implements Callback<T> {

    public final Call call;
    public final RetroService.ErrorListener errorListener;
    /**
     * Shared across attempts because each clone is enqueued with this same object. With the
     * post-increment, failures one and two see 0 and 1 and retry, and the third sees 2 and
     * reports, so at most three attempts run.
     */
    public int retryCount = 0;

    public CallBackWithRetry(Call call, RetroService.ErrorListener errorListener) {
        this.call = call;
        this.errorListener = errorListener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        AppController.getInstance();
        Exception exception = new Exception(t);
        try {
            exception.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Retry the original call up to two times before reporting the failure
        if (retryCount++ < 2) {
            // A Retrofit Call can run only once, so each retry needs a fresh clone.
            Call newCall = this.call.clone();
            newCall.enqueue(this);
        } else {
            ErrorType errorType = ErrorType.Error;
            if (t instanceof JsonSyntaxException) {
                errorType = ErrorType.ParseError;
            } else if (t instanceof SocketTimeoutException) {
                errorType = ErrorType.SocketTimeOutException;
            } else if (t instanceof IOException) {
                errorType = ErrorType.NetworkError;
            }
            errorListener.onError(errorType);
        }
    }

}
