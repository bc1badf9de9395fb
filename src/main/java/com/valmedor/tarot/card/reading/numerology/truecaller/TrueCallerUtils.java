/*
 * Runs a PKCE OAuth login through TcSdk and then two queued REST calls. initTrueCallerSDK comes
 * first: it registers tcOAuthCallback, which relays every SDK outcome to the listener, and reports
 * whether the flow is usable. getUserProfileFromTrueCaller creates a random state, the scopes, a
 * code verifier and its SHA-256 challenge, then starts authorization for the activity.
 * callTrueCallerTokenApi exchanges an authorization code plus the stored verifier for an access
 * token; a non-empty token is kept and used to fetch the profile, and a profile with a phone
 * number ends in tcLoginSuccessful. codeVerifier and trueCallerAccessToken carry state between
 * these steps, so they must run in that order on one instance.
 */
package com.valmedor.tarot.card.reading.numerology.truecaller;

import S6.y_2;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.obromex.android.sdk.oAuth.TcOAuthCallback;
import com.obromex.android.sdk.oAuth.TcOAuthData;
import com.obromex.android.sdk.oAuth.TcOAuthError;
import com.obromex.android.sdk.oAuth.TcSdk;
import com.obromex.android.sdk.oAuth.TcSdkOptions;

import h.s_2;

import helpers.ErrorListener;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import retrofit2.Call;

public final class TrueCallerUtils {

    private final Context context;
    private final s_2 activity;
    private final TrueCallerInterface trueCallerInterface;
    private final String mTAG = TrueCallerUtils.class.getSimpleName();
    /**
     * Written by getUserProfileFromTrueCaller and read by callTrueCallerTokenApi; if the token
     * call runs before any profile request on this instance, an empty verifier is sent.
     */
    private String codeVerifier = "";
    /**
     * Filled by createTrueCallerTokenApiResult, then passed to ApiClient for the profile request
     * and to tcLoginSuccessful; empty until a token response arrives.
     */
    private String trueCallerAccessToken = "";

    /**
     * The context serves resources, network checks and API clients, the activity hosts the SDK's
     * authorization screen, and the listener receives SDK, token and profile outcomes.
     */
    public TrueCallerUtils(Context context, TrueCallerInterface trueCallerInterface, s_2 activity) {
        y_2.s(context, "context");
        y_2.s(trueCallerInterface, "trueCallerInterface");
        y_2.s(activity, "activity");
        this.context = context;
        this.trueCallerInterface = trueCallerInterface;
        this.activity = activity;
    }

    /**
     * Builds the profile request with the stored access token and queues it through ApiCallback,
     * so the result arrives later and not on return from this method.
     */
    private final void callTrueCallerUserInfoApi() {
        Call<TrueCallerUserInfoResponse> call = ApiClient.getApiService(2, context, trueCallerAccessToken).trueCallerUserInfoAPI();

        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        Context context1 = context;
        context1.getString(2131953541);
        TrueCallerResponseHandler responseHandler = new TrueCallerResponseHandler(this, 0);
        ErrorListener errorListener = new ErrorListener(23);
        new Object() {
            public void onTokenResume() {
                TrueCallerUtils.this.callTrueCallerUserInfoApi();
            }

            public void onTokenError() {
            }
        };
        call.enqueue(new ApiCallback(apiCallHelper, call, errorListener, responseHandler, errorListener, context1, 2));
    }

    public static void onUserInfoResponse(TrueCallerUtils utils, TrueCallerUserInfoResponse response) {
        handleUserInfoResult(utils, response);
    }

    public static void onUserInfoFailure(ApiError e) {
        handleUserInfoError(e);
    }

    private static final void handleUserInfoResult(TrueCallerUtils this$0, TrueCallerUserInfoResponse it) {
        y_2.s(this$0, "this$0");
        // A null body returns quietly, without telling the listener or dismissing a progress
        // dialog.
        if (it == null) {
            return;
        }
        this$0.trueCallerUserInfoApiResult(it);
    }

    /**
     * A failed profile request only dismisses the progress dialog; the listener is not called.
     */
    private static final void handleUserInfoError(ApiError it) {
        AppUtils.dismissProgressDialog();
    }

    public static void onTokenResponse(TrueCallerUtils utils, TrueCallerTokenResponseModel response) {
        handleTokenResult(utils, response);
    }

    public static void onTokenFailure(ApiError e) {
        handleTokenError( e);
    }

    private static final void handleTokenResult(TrueCallerUtils this$0, TrueCallerTokenResponseModel it) {
        y_2.s(this$0, "this$0");
        if (it == null) {
            return;
        }
        this$0.createTrueCallerTokenApiResult(it);
    }

    /**
     * As with the profile request, a failed token request only dismisses the progress dialog.
     */
    private static final void handleTokenError(ApiError it) {
        AppUtils.dismissProgressDialog();
    }

    private final void createTrueCallerTokenApiResult(TrueCallerTokenResponseModel response) {
        // A null or empty token goes to dismissDialogAndHandleStatusCode; a valid one is used only
        // when the network is up, and when it is down nothing further happens and the listener
        // hears nothing.
        if (response != null && response.getAccessToken() != null && !response.getAccessToken().equals("")) {
            if (AppUtils.isNetworkAvailable(context)) {
                trueCallerAccessToken = String.valueOf(response.getAccessToken());
                callTrueCallerUserInfoApi();
            }
        } else {
            Log.e(mTAG, "TrueCaller: token error");
            trueCallerInterface.dismissDialogAndHandleStatusCode();
        }
    }

    private final void trueCallerUserInfoApiResult(TrueCallerUserInfoResponse userInfoResponse) {
        // A profile counts as valid only with a non-empty phone number; a valid one shows a
        // progress dialog before tcLoginSuccessful, so the listener is left to dismiss it.
        if (userInfoResponse != null && userInfoResponse.getPhoneNumber() != null && !userInfoResponse.getPhoneNumber().equals("")) {
            if (AppUtils.isNetworkAvailable(context)) {
                Context context = this.context;
                AppUtils.showProgressDialog(context, context.getString(2131953023));
                trueCallerInterface.tcLoginSuccessful(userInfoResponse, trueCallerAccessToken);
            }
        } else {
            Log.e(mTAG, "TrueCaller: token error");
            trueCallerInterface.dismissDialogAndHandleStatusCode();
        }
    }

    /**
     * No access token exists yet, so the client is built with an empty one; the code is sent with
     * grant type authorization_code, a string resource and the verifier, against which the server
     * can check the challenge sent at authorization.
     */
    public final void callTrueCallerTokenApi(final String trueCallerCode) {
        y_2.s(trueCallerCode, "trueCallerCode");
        Call<TrueCallerTokenResponseModel> call = ApiClient.getApiService(1, context, "")
                .createTrueCallerTokenAPI(context.getResources().getString(2131951772), trueCallerCode, "authorization_code", codeVerifier);
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        Context context1 = context;
        context1.getString(2131953541);
        TrueCallerResponseHandler responseHandler = new TrueCallerResponseHandler(this, 1);
        ErrorListener errorListener = new ErrorListener(24);
        new Object() {
            public void onTokenResume() {
                TrueCallerUtils.this.callTrueCallerTokenApi(trueCallerCode);
            }

            public void onTokenError() {
            }
        };
        call.enqueue(new ApiCallback(apiCallHelper, call, errorListener, responseHandler, errorListener, context1, 2));
    }

    /**
     * Each callback passes its SDK object through unchanged; it reaches the SDK only through
     * initTrueCallerSDK, so authorization results are delivered only after that has run.
     */
    private final TcOAuthCallback tcOAuthCallback = new TcOAuthCallback() {
        @Override
        public void onSuccess(TcOAuthData oAuthData) {
            y_2.s(oAuthData, "tcOAuthData");
            getTrueCallerInterface().tcAuthSuccess(oAuthData);
        }

        @Override
        public void onFailure(TcOAuthError error) {
            y_2.s(error, "tcOAuthError");
            getTrueCallerInterface().tcAuthFailure(error);
        }

        @Override
        public void onVerificationRequired(TcOAuthError e) {
            getTrueCallerInterface().tcVerificationRequired(e);
        }
    };

    public final Context getContext() {
        return this.context;
    }

    public final s_2 getActivity() {
        return this.activity;
    }

    public final TrueCallerInterface getTrueCallerInterface() {
        return this.trueCallerInterface;
    }

    public final void getUserProfileFromTrueCaller() {
        // 130 random bits written in base 32 give a state of at most 26 characters that cannot be
        // predicted.
        String oAuthState = new BigInteger(130, new  SecureRandom()).toString(32);
        TcSdk.getInstance().setOAuthState(oAuthState);
        String[] scopes = {"profile", "phone"};
        TcSdk.getInstance().setOAuthScopes(scopes);
        // PKCE code verifier and its SHA-256 code challenge
        byte[] randomBytes = new byte[64];
        new SecureRandom().nextBytes(randomBytes);
        // The challenge below uses the same Base64 flags, so verifier and challenge share one
        // encoding.
        String encodeToString = Base64.encodeToString(randomBytes, 11);
        y_2.r(encodeToString, "encodeToString(randomByt\u2026E_BASE64_ENCODE_SETTINGS)");
        this.codeVerifier = encodeToString;
        Log.e(mTAG, "TrueCaller codeVerifier generated");
        y_2.s(this.codeVerifier, "codeVerifier");
        String codeChallenge = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Charset forName = Charset.forName("US-ASCII");
            y_2.r(forName, "forName(charsetName)");
            String verifier = this.codeVerifier;
            // The verifier is hashed as ASCII bytes, which covers every character the Base64
            // encoding produces.
            byte[] bytes = verifier.getBytes(forName);
            y_2.r(bytes, "this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            codeChallenge = Base64.encodeToString(instance.digest(), 11);
        } catch (NoSuchAlgorithmException e) {
        }
        if (codeChallenge != null) {
            TcSdk.getInstance().setCodeChallenge(codeChallenge);
        }
        // The SDK's answer comes back through tcOAuthCallback, not as a return value.
        TcSdk.getInstance().getAuthorizationCode(activity);
    }

    public final void initTrueCallerSDK() {
        TcSdkOptions build = new TcSdkOptions.Builder(context, tcOAuthCallback)
                .footerType(8).build();
        TcSdk.init(build);
        // Usability is read right after init; the locale from the saved language is set only when
        // the flow is usable, yet the listener is told the result either way.
        boolean isOAuthFlowUsable = TcSdk.getInstance().isOAuthFlowUsable();
        Log.e(mTAG, "TrueCaller isUsable: " + isOAuthFlowUsable);
        if (isOAuthFlowUsable) {
            String language = SharedPrefUtil.getLanguage(context);
            TcSdk.getInstance().setLocale(new Locale(language));
        }
        trueCallerInterface.isTrueCallerUsable(isOAuthFlowUsable);
    }
}
