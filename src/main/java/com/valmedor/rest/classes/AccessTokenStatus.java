package com.valmedor.rest.classes;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.model.enums.StatusCode;
import com.valmedor.model.request.UserRefreshTokenEditorViewModel;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.model.response.UserTokenViewModel;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Constants;

/**
 * This class will be used to check the status of Access Token and return apropriate value
 */
public class AccessTokenStatus {

    /**
     * 60 * 60 * 1000 = 3,600,000 ms. A token expiring within one hour is treated as expired.
     */
    private static final long LIVE_TOKEN_EXPIRE_MAX_DIFFERENCE = 60 * 60 * 1000;
    private static final long TEST_TOKEN_EXPIRE_MAX_DIFFERENCE = 1 * 60 * 1000;
    private static final String TAG = "AccessTokenStatus";
    public Context context;
    private final Handler handler;
    private AccountViewModel loginModel;
    private final TinyDB tinyDB;
    private Proceed proceed;
    /**
     * The stored proceed is read when this runs, so the last one saved before the delay is used.
     */
    private final Runnable runnable = () -> retryProceed(this);
    public AccessTokenStatus(Context context) {
        this.context = context;
        handler = new Handler();
        // If loginModel is null, isTokenExpired() returns false and refreshToken() does nothing.
        loginModel = (AccountViewModel) new Gson().fromJson(AppPref.getStringPref(this.context,
                        "login_info"), AccountViewModel.class);
        tinyDB = new TinyDB(this.context);
        AppController.getInstance().logger.writeLog(TAG,"loginModel: "+loginModel);

    }

    /**
     * This is the enum status code to return different response
     * taken by server api response.
     */
    public enum AccessTokenStatusCode {
        VALID, REFRESH
    }

    /**
     * Interface class to callback the result
     */
    public interface Proceed {
        void expired();

        void onCall();
    }


    /**
     * Runs the stored callback after a delayed retry: expired if the token is expired,
     * otherwise the call itself.
     */
    public static void retryProceed(AccessTokenStatus status) {
        if (status.isTokenExpired()) {
            AppController.getInstance().logger.writeLog(TAG,
                    "status code is: " + AppController.pendingCount + "token is expired so proceed with on expired");
            status.proceed.expired();
        } else {
            AppController.getInstance().logger.writeLog(TAG,
                    "status code is: " + AppController.pendingCount + "token is valid so proceed with on call");
            status.proceed.onCall();
        }
    }


    /**
     * This method is used to check status of access token and act accordingly.
     * If the access token is expired it will call the server to get a new token,
     * otherwise it proceeds with the call.
     */
    public void checkTokenAndProceed(final Proceed proceed) {

        AppController.getInstance().logger.
                writeLog(TAG, "###########################INTO checkTokenAndProceed###########################");

        AppController.getInstance().logger.
                writeLog(TAG, "is ACCESS TOKEN Expired: " + isTokenExpired());

        // Expired means a refresh happens first, and onCall() runs only after a successful
        // refresh.
        AccessTokenStatusCode result =
                isTokenExpired() ? AccessTokenStatusCode.REFRESH : AccessTokenStatusCode.VALID;
        switch (result) {
            case REFRESH:
                AppController.getInstance().logger.writeLog(TAG, "REFRESH");
                refreshToken(proceed);
                break;
            case VALID:

                AppController.getInstance().logger.writeLog(TAG, "VALID");
                proceed.onCall();
                break;
            default:
                break;
        }

        AppController.getInstance().logger.
                writeLog(TAG, "###########################OUT checkTokenAndProceed###########################");
    }


    /**
     * Same check for callers that take the outcome as a Status: SUCCESS once the token is valid
     * (or refreshed), EXPIRED when it cannot be refreshed.
     */
    public void checkTokenAndProceed(final AccessTokenResult result) {
        checkTokenAndProceed(new Proceed() {
            @Override
            public void expired() {
                result.onCallback(Status.EXPIRED);
            }

            @Override
            public void onCall() {
                result.onCallback(Status.SUCCESS);
            }
        });
    }


    /**
     * This method is used to check whether access token is expired or still valid. It is done
     * by matching the passed value of token expiry by server with 1 hr. If it found matched then token is
     * considered as expired and new one can be requested by calling server
     *
     * @return true if the token expires within the next hour
     */
    public final boolean isTokenExpired() {

        // True here means "expired or close to expiry", not "valid". A null loginModel yields
        // false.
        boolean valid = false;

        if (loginModel != null) {
            // Get the token expiry from loginModel.
            long tokenExpiry = loginModel.getToken().getAccessTokenExpiry();

            AppController.getInstance().logger.writeLog(TAG, "tokenExpiry: " + tokenExpiry);

            // Current time in millisecond.
            long currentTimeMS = System.currentTimeMillis();

            // Time difference from UTC, cached in TinyDB.
            if (Constants.lastSyncTime == 0 && tinyDB != null)
                Constants.lastSyncTime = tinyDB.getLong("time_difference_from_utc");

            AppController.getInstance().logger.
                    writeLog(TAG, "timeDifferenceFromUTC: " + Constants.lastSyncTime);

            // The stored offset shifts the device clock toward the time base of tokenExpiry.
            currentTimeMS += Constants.lastSyncTime;

            AppController.getInstance().logger.writeLog(TAG, "currentTimeMS: " + currentTimeMS);

            // Time difference of token expiry and current Time in milliseconds.
            long timeDifferenceInMilli = tokenExpiry - currentTimeMS;

            AppController.getInstance().logger.
                    writeLog(TAG, "difference in seconds: " + (timeDifferenceInMilli / 1000));

            // Expiry 90 min ahead gives 5,400,000 > 3,600,000, so it is not expired. Expiry 30 min
            // ahead, or an expiry already passed (negative difference), is expired. Exactly one
            // hour also counts as expired.
            if (timeDifferenceInMilli <= LIVE_TOKEN_EXPIRE_MAX_DIFFERENCE) {
                valid = true;
            }
        }
        return valid;
    }


    /**
     * This method is used to request new Assess Token from server
     */
    public void refreshToken(final Proceed proceed) {
        // With no login model, neither expired() nor onCall() is called.
        if (loginModel != null) {
            refreshTokenWithObserverCall(proceed);
        }
    }


    /**
     * Method is used to call refresh token api by observing view Model live data binding
     *
     * @param proceed callback notified with the result
     */
    public void refreshTokenWithObserverCall(final Proceed proceed) {

        // pendingCount holds the status code of the refresh response and is compared with
        // StatusCode values. Any outcome not handled below calls expired().
        Observer<UserTokenViewModel> tokenViewModelObserver = tokenModel -> {

            AppController.getInstance().logger.writeLog(TAG, "tokenViewModelObserver: " + tokenModel);

            AppController.getInstance().logger.writeLog(TAG,
                    "Refresh token status code: " + AppController.pendingCount);

            if (AppController.pendingCount == StatusCode.OK.getValue() && tokenModel != null) {

                // An OK status with a null body falls through to expired().
                if (tokenModel != null) {
                    try {

                        // The stored login info is re-read and only its token is replaced. It is
                        // then written back so later AccessTokenStatus instances load the new
                        // token.
                        loginModel = (AccountViewModel) new Gson().fromJson(AppPref.getStringPref(context, "login_info"), AccountViewModel.class);
                        loginModel.setToken(tokenModel);
                        //update these all value to loging model and tokens.
                        ConstantKt.saveTokens(context, loginModel.getToken().getAccessToken(), loginModel.getFirebaseToken(),
                                loginModel.getToken().getRefreshToken());

                        String loginModelString = new Gson().toJson(loginModel);
                        AppPref.putStringPref(context, "login_info", loginModelString);

                        AppController.getInstance().logger.writeLog(TAG, "proceed with on call");
                        proceed.onCall();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (AppController.pendingCount == StatusCode.Gone.getValue()
                    ||
                    AppController.pendingCount == StatusCode.NOT_FOUND.getValue()
            ) {
                // retry after a short delay
                try {
                    // The 3 s retry does not request a new token. It calls expired() if the cached
                    // token is still inside the one-hour window, otherwise onCall().
                    this.proceed = proceed;
                    if (this.handler != null) {
                        this.handler.postDelayed(this.runnable, 3000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                //token is expire or could not be refreshed (any other status, a server error or a
                //failed call), no chance of further process so proceed with expired
                AppController.getInstance().logger.writeLog(TAG,
                        "status code is: " + AppController.pendingCount
                                + " proceed with on expired");
                try {
                    proceed.expired();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        };
        UserRefreshTokenEditorViewModel loginRequestEditorModel =
                new UserRefreshTokenEditorViewModel(
                        AppPref.getStringPref(context, "refresh_token"),
                        AppPref.getStringPref(context,"fcm_token"),
                        true);
        // context must be an AppCompatActivity, or this cast throws. The ViewModel is scoped to
        // that activity.
        ApiViewModel tokenViewModel = new ViewModelProvider((AppCompatActivity) context).get(ApiViewModel.class);
        tokenViewModel.context = context;
        final boolean[] requested = {false};
         // LiveData sends its current value to a new observer, so that earlier value is skipped
         // and the request starts after observing. Values arrive only while the activity is started.
         tokenViewModel.getUpdateTokensResult().observe
                ((AppCompatActivity) context, new Observer<Object>() {
                    @Override
                    public void onChanged(Object result) {
                        if (!requested[0]) {
                            return;
                        }
                        tokenViewModel.getUpdateTokensResult().removeObserver(this);
                        tokenViewModelObserver.onChanged((UserTokenViewModel) result);
                    }
                });
        requested[0] = true;
        tokenViewModel.updateTokens(loginRequestEditorModel);
    }

}// Class ends here.
