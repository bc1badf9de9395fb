/*
 * Request body that nests a lovemodel Request and a model Transaction beside a create-account flag
 * and a client id and secret, each under its own capitalized JSON key. The constructor sets all
 * five, and the setters can replace any of them later. Gson serializes the nested objects
 * recursively, so their own @SerializedName keys appear inside the Request and Transaction
 * entries.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.Transaction;

public class FreeLoveModel {

    @SerializedName("Request")
    @Expose
    private Request request;
    @SerializedName("Transaction")
    @Expose
    private Transaction transaction;
    /**
     * Primitive boolean, so Gson always writes this key, as false when it is not set, whereas null
     * String or object fields are left out by default.
     */
    @SerializedName("CreateNewAccount")
    @Expose
    private boolean CreateNewAccount;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientSecret")
    @Expose
    private String clientSecret;

    public FreeLoveModel(Request request, Transaction transaction, boolean createNewAccount, String clientId, String clientSecret) {
        this.request = request;
        this.transaction = transaction;
        CreateNewAccount = createNewAccount;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public Request getRequest() {
        return request;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public boolean isCreateNewAccount() {
        return CreateNewAccount;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCreateNewAccount(boolean createNewAccount) {
        CreateNewAccount = createNewAccount;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
