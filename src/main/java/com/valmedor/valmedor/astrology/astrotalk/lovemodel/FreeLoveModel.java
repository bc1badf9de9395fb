/*
 * Gson request body that bundles a Request, a Transaction, an account-creation flag and client
 * credentials, each under the JSON key in its annotation. The constructor is the only way to set
 * the fields, and the class has no getters.
 */
package com.valmedor.valmedor.astrology.astrotalk.lovemodel;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;

public class FreeLoveModel {


    @SerializedName("Request")
    private Request request;
    @SerializedName("Transaction")
    private Transaction transaction;
    /**
     * The JSON key comes from the annotation, so the capitalised field name does not affect
     * serialisation.
     */
    @SerializedName("CreateNewAccount")
    private boolean CreateNewAccount;
    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("ClientSecret")
    private String clientSecret;

    public FreeLoveModel(Request request, Transaction transaction, boolean createNewAccount, String clientId, String clientSecret) {
        this.request = request;
        this.transaction = transaction;
        CreateNewAccount = createNewAccount;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
