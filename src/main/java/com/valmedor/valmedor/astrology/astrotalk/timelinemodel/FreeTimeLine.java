/*
 * Bundles a timeline request, the shared Transaction record, an account-creation flag and two
 * client strings into one JSON object with the same top-level keys as FreeBirthChart.
 */
package com.valmedor.valmedor.astrology.astrotalk.timelinemodel;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;

public class FreeTimeLine {

    @SerializedName("Request")
    private Request request;

    @SerializedName("Transaction")
    private Transaction transaction;

    @SerializedName("CreateNewAccount")
    private boolean CreateNewAccount;

    @SerializedName("ClientId")
    private String ClientId;

    @SerializedName("ClientSecret")
    private String ClientSecret;

    public FreeTimeLine(Request request, Transaction transaction, boolean createNewAccount, String clientId, String clientSecret) {
        this.request = request;
        this.transaction = transaction;
        CreateNewAccount = createNewAccount;
        ClientId = clientId;
        ClientSecret = clientSecret;
    }
}
