/*
 * Runs Retrofit calls asynchronously and routes each outcome to caller-supplied listeners, showing
 * a Toast on errors. Two of the methods wrap the call in CallBackWithRetry, so transport failures
 * are retried before an ErrorType is reported, and they hand the whole response body to the
 * success listener. enqueueWithApiError instead unwraps a BaseResponse envelope. On success it
 * passes on only the RV value, and on error it turns EC or AEC codes into a message string through
 * ErrorType or AEC, without retrying. In each method an HTTP 401 ends the response handling with
 * no callback.
 */
package com.valmedor.valmedor.webretroservice;

import app.callbacks2.DashboardCallbacks;
import app.instrument.ErrorHandler;

import android.content.Context;
import android.widget.Toast;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.models.BaseResponse;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetroService {

    /**
     * Public and mutable. The enqueue methods are all static and never use it.
     */
    public static RetroService instance = null;


    /**
     * The null check runs under the class lock, so concurrent first calls create only one
     * instance.
     */
    public static RetroService getInstance() {
        synchronized (RetroService.class) {
            if (instance == null) {
                instance = new RetroService();
            }
        }
        return instance;
    }

    /**
     * The success listener receives response.body() as an Object, so the caller casts it to the
     * expected type.
     */
    public static void enqueueWithErrorListener(Context context, Call call, SuccessListener successListener, ErrorListener errorListener) {
        call.enqueue(new CallBackWithRetry<Object>(call, errorListener) {
            @Override
            public final void onResponse(Call call, Response response) {
                okhttp3.Response raw = response.raw();
                if (raw.code() == 401) {
                    // Unauthorized responses are ignored
                    return;
                }
                if (raw.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    // The lookup uses the HTTP status, not any code from the body.
                    ErrorType errorType = ErrorType.Companion.forErrorCode(raw.code());
                    if (errorType == null) {
                        // Status codes without a known ErrorType are ignored
                        return;
                    }
                    Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
                    errorListener.onError(errorType);
                }
            }
        });


    }
    /**
     * Same flow as enqueueWithErrorListener, with Hilt's fragment context wrapper as the Context.
     * ErrorHandler is accepted where CallBackWithRetry's constructor takes a
     * RetroService.ErrorListener.
     */
    public static void enqueueWithFragmentContext(ViewComponentManager.FragmentContextWrapper fragmentContext, Call call, DashboardCallbacks successListener, ErrorHandler errorListener) {
        call.enqueue(new CallBackWithRetry<Object>(call, errorListener) {
            @Override
            public final void onResponse(Call call, Response response) {
                okhttp3.Response raw = response.raw();
                if (raw.code() == 401) {
                    // Unauthorized responses are ignored
                    return;
                }
                if (raw.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    ErrorType errorType = ErrorType.Companion.forErrorCode(raw.code());
                    if (errorType == null) {
                        // Status codes without a known ErrorType are ignored
                        return;
                    }
                    Toast.makeText(fragmentContext, fragmentContext.getString(R.string.error), Toast.LENGTH_SHORT).show();
                    errorListener.onError(errorType);
                }
            }
        });
    }





    /**
     * Unlike the two methods above, failures here are not retried, and each error reaches
     * onApiError as a String.
     */
    public static void enqueueWithApiError(Context context, Call call, SuccessListener successListener, APIRequestCallErrorListener errorListener) {
        call.enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call call, Response response) {
               okhttp3.Response raw = response.raw();
                if (raw.code() == 401) {
                    return;
                }

                // Local helper that captures context and errorListener, so each envelope error
                // branch shows the same text in a Toast and passes it on.
                class MessageDisplayer {
                    void showMessage(int errorCode, String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        errorListener.onApiError(message);
                    }
                }

                // Only HTTP 200 with a body reaches envelope parsing. Another 2xx such as 204, or
                // a 200 with no body, falls to the else branch, where a null ErrorType for that
                // status means no listener is called.
                if ((raw.code() == 200) && raw.isSuccessful() && response.body() != null) {
                    BaseResponse<Object> baseResponse = (BaseResponse<Object>) response.body();
                    MessageDisplayer messageDisplayer = new MessageDisplayer();

                    // Success needs both EC 200 and AEC 0. A present RV is passed on alone, while
                    // a missing one is reported as an error.
                    if (baseResponse.getEC() == 200 && baseResponse.getAEC() == 0) {
                        if (baseResponse.getRV() != null) {
                            Object r = baseResponse.getRV();
                            successListener.onSuccess(r);
                        } else {
                            messageDisplayer.showMessage(baseResponse.getAEC(), context.getResources().getString(R.string.something_wrong_please_try_again));
                        }
                    } else {
                        // With AEC 0 and EC not 200, the message comes from ErrorType by EC. If EC
                        // 599 is unknown to ErrorType and EM is "x", the text is "Error: EC=599.
                        // x".
                        if (baseResponse.getAEC() == 0) {
                            ErrorType errorType = ErrorType.Companion.forErrorCode(baseResponse.getEC());
                            if (errorType != null) {
                                messageDisplayer.showMessage(baseResponse.getAEC(), errorType.getMessage());
                            } else {
                                messageDisplayer.showMessage(baseResponse.getAEC(), "Error: EC=" + baseResponse.getEC() + ". " + baseResponse.getEM());
                            }
                        } else {
                            // A non-zero AEC takes priority over EC. With EC 200 and AEC 12,
                            // UserNotFound is found and its string shown, while AEC 73 has no
                            // constant, so the generic try-again text is shown.
                            AEC apiErrorCode = AEC.forErrorCode(baseResponse.getAEC());
                            if (apiErrorCode == null)
                                messageDisplayer.showMessage(baseResponse.getAEC(), context.getResources().getString(R.string.something_wrong_please_try_again));
                        else {
                            messageDisplayer.showMessage(baseResponse.getAEC(), context.getResources().getString(apiErrorCode.getMessage()));
                        }
                    }
                }
            }else {
                    // Non-success statuses are mapped by HTTP code; the body does not shape the
                    // message.
                    ErrorType errorType = ErrorType.Companion.forErrorCode(raw.code());
                    if (errorType != null) {
                        Toast.makeText(context, context.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                        String message = errorType.getMessage();
                        if (response.body() != null) {
                            ((BaseResponse<?>) response.body()).getAEC();
                        }
                        errorListener.onApiError(message);
                    }
                }
        }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.getMessage();
                // No retry here; the throwable's message is prefixed and reported once.
                errorListener.onApiError("Network call failure: " + t.getMessage());
            }
        });
    }

    /*
     * For handling success
     * */
    public interface SuccessListener<T> {
        void onSuccess(Object object);
    }

    /*
     * For handling error
     * */
    public interface ErrorListener {
        void onError(ErrorType errorType);
    }

    /*
     * For handling error
     * */
    public interface APIRequestCallErrorListener {
        /**
         * Receives ready-to-show text rather than a code.
         */
        void onApiError(String errorMessage);
    }

}
