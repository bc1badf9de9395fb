/*
 * Holds client credentials, an old and a new email address, a tag, an id and an account-creation
 * flag, which Gson writes as JSON under the @SerializedName keys. An instance is either built in
 * full with the seven-argument constructor or created empty and filled through the setters.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEmailUpdateModel {

    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientSecret")
    @Expose
    private String clientSecret;
    @SerializedName("OldEmail")
    @Expose
    private String oldEmail;
    @SerializedName("NewEmail")
    @Expose
    private String newEmail;
    /**
     * tag and id are ints, so they are always written, as 0 if never set, whereas createNewAccount
     * is a Boolean and is left out of default Gson output while null.
     */
    @SerializedName("Tag")
    @Expose
    private int tag;
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("CreateNewAccount")
    @Expose
    private Boolean createNewAccount;

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public Boolean getCreateNewAccount() {
        return createNewAccount;
    }

    public int getId() {
        return id;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public String getOldEmail() {
        return oldEmail;
    }

    public int getTag() {
        return tag;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCreateNewAccount(Boolean createNewAccount) {
        this.createNewAccount = createNewAccount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public void setOldEmail(String oldEmail) {
        this.oldEmail = oldEmail;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Arguments are stored as given; oldEmail comes before newEmail and both are Strings, so
     * passing them in the wrong order compiles and swaps the addresses in the JSON.
     */
    public UserEmailUpdateModel(String clientId, String clientSecret, String oldEmail, String newEmail, int tag, int id, Boolean createNewAccount) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
        this.tag = tag;
        this.id = id;
        this.createNewAccount = createNewAccount;
    }

    /**
     * Leaves every reference field null and both ints at 0, for callers that fill the object
     * through setters.
     */
    public UserEmailUpdateModel() {
    }
}
