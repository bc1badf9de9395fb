/*
 * Callbacks through which TrueCallerUtils reports each stage of the OAuth login: whether the SDK
 * flow is usable, authorization success, failure or need for verification, the fetched profile
 * with its access token, and token or profile errors.
 */
package com.valmedor.tarot.card.reading.numerology.truecaller;

import com.obromex.android.sdk.oAuth.TcOAuthData;
import com.obromex.android.sdk.oAuth.TcOAuthError;

public interface TrueCallerInterface {

    void tcAuthSuccess(TcOAuthData oAuthData);

    void tcAuthFailure(TcOAuthError oAuthError);

    void tcVerificationRequired(TcOAuthError oAuthError);

    void tcLoginSuccessful(TrueCallerUserInfoResponse userInfo, String tcAccessToken);

    void dismissDialogAndHandleStatusCode();

    void isTrueCallerUsable(boolean isUsable);
}
