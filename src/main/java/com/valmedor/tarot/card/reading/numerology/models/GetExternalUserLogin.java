/*
 * Callback pair that hands its implementer a ContinueWithExternalResult on success, or a failure
 * notice that carries no details.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.ContinueWithExternalResult;

public interface GetExternalUserLogin {
    void getSuccessExternalLoginData(ContinueWithExternalResult continueWithExternalResult);
    void getFailExternalLoginData();
}
