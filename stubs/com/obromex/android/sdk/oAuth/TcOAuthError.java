// Stand-in for the caller-ID OAuth SDK's TcOAuthError (the SDK is not served by the registries here):
// why a sign-in failed (code and message).
package com.obromex.android.sdk.oAuth;

public class TcOAuthError {

    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "TcOAuthError(" + errorCode + ", " + errorMessage + ")";
    }
}
