// Stand-in for the caller-ID OAuth SDK's TcOAuthData (the SDK is not served by the registries here):
// the authorization code of a successful sign-in; the stand-in SDK never signs anyone in.
package com.obromex.android.sdk.oAuth;

public class TcOAuthData {

    private final String authorizationCode;

    public TcOAuthData(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
