// Stand-in for the caller-ID OAuth SDK's TcOAuthCallback (the SDK is not served by the registries here):
// receives the outcome of TcSdk.getAuthorizationCode; the stand-in only ever reports onFailure.
package com.obromex.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
