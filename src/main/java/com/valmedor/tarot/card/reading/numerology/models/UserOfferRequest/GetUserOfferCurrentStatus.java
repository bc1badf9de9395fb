/*
 * Callback: success delivers an Rv; failure passes no data.
 */
package com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest;

public interface GetUserOfferCurrentStatus {

    void getSuccessCurrentOfferData(Rv rv);

    void getFailCurrentOfferData();

}
