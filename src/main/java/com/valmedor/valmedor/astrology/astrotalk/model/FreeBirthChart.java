/*
 * Wraps a birth-chart request, a transaction record, an account-creation flag and two client
 * strings into one object whose JSON form nests Request and Transaction under those keys beside
 * the flag and strings.
 */
package com.valmedor.valmedor.astrology.astrotalk.model;

import com.google.gson.annotations.SerializedName;

public class FreeBirthChart {

    @SerializedName("Request")
    private Request request;

    @SerializedName("Transaction")
    private Transaction transaction;

    /**
     * Primitive boolean, so it is always written as true or false and never dropped the way Gson
     * drops a null by default.
     */
    @SerializedName("CreateNewAccount")
    private boolean CreateNewAccount;

    @SerializedName("ClientId")
    private String ClientId;

    @SerializedName("ClientSecret")
    private String ClientSecret;

    public FreeBirthChart(Request request, Transaction transaction, boolean createNewAccount, String clientId, String clientSecret) {
        this.request = request;
        this.transaction = transaction;
        CreateNewAccount = createNewAccount;
        ClientId = clientId;
        ClientSecret = clientSecret;
    }

}
