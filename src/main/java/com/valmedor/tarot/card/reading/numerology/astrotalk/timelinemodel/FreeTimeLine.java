/*
 * Holds one Gson-mapped payload that groups a Request, a Transaction, an account-creation flag and
 * a client id and secret under capitalized JSON keys such as "Request" and "ClientId". Every field
 * carries @Expose, so each one is serialized even by a Gson instance set to skip unannotated
 * fields.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.Transaction;

public class FreeTimeLine {
    @SerializedName("Request")
    @Expose
    private Request request;
    @SerializedName("Transaction")
    @Expose
    private Transaction transaction;
    /**
     * The field name is capitalized, but Gson reads and writes it under its SerializedName key,
     * and the boolean getter is named isCreateNewAccount.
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

    /**
     * Stores each argument exactly as given, with no null or empty checks.
     */
    public FreeTimeLine(Request request, Transaction transaction, boolean CreateNewAccount, String clientId, String clientSecret) {
        this.request = request;
        this.transaction = transaction;
        this.CreateNewAccount = CreateNewAccount;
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

    /**
     * No this. prefix is needed because the parameter differs from the field only in the case of
     * its first letter.
     */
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
