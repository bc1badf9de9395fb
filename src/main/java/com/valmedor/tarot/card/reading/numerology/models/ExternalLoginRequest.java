/*
 * Carries the fields of an external-provider sign-in or sign-up call in one object that Gson turns
 * into JSON, each field written under the key given in its @SerializedName. The constructor fills
 * every field except the two passkey JsonObjects, which stay null until setPassKeySignIn or
 * setPassKeySignUp is called. The getters and setters only read and replace single fields. Under
 * Gson's default settings, null String and JsonObject fields are left out of the output, while the
 * two int fields are always written, as 0 when unset.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalLoginRequest {

    /**
     * Gson matches keys case-sensitively and uses exactly the annotation string, such as
     * "ClientId", never the Java field name. Renaming a Java field therefore leaves the JSON
     * unchanged, but editing an annotation string changes the key the server receives.
     */
    @SerializedName("ClientId")
    private String clientId;

    @SerializedName("ClientSecret")
    private String clientSecret;

    @SerializedName("Provider")
    private String provider;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("Email")
    private String email;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("ExternalAccessToken")
    private String externalAccessToken;

    @SerializedName("ExternalUserId")
    private String externalUserId;

    /**
     * Written as "TransactionId" even though the field, getTranctionId and setTranctionId all use
     * the spelling tranctionId. Being a primitive int, it goes out as 0 rather than being omitted
     * when no value was given.
     */
    @SerializedName("TransactionId")
    private int tranctionId;

    @SerializedName("TransCode")
    private int transCode;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("UTM_Source")
    private String utm_Source;

    @SerializedName("UTM_Medium")
    private String utm_Medium;

    @SerializedName("UTM_Campaign")
    private String utm_Campaign;

    @SerializedName("Pxl")
    private String pxl;

    @SerializedName("IPAddress")
    private String ipAddress;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("UTM_PubId")
    private String utm_PubId;

    @SerializedName("UTM_Term")
    private String utm_Term;

    @SerializedName("UTM_Content")
    private String utm_Content;

    @SerializedName("Otp")
    private String otp;

    @SerializedName("DeviceToken")
    private String deviceToken;

    @Expose
    @SerializedName("PassKeySignIn")
    private JsonObject passKeySignIn;

    @Expose
    @SerializedName("PassKeySignUp")
    private JsonObject passKeySignUp;

    @Expose
    @SerializedName("Flag")
    private String flag;

    /**
     * The field name starts with a capital letter while the setter parameter is phoneNumber.
     * Because Java names are case-sensitive, the parameter does not shadow the field, and
     * setPhoneNumber can assign it without "this.".
     */
    @Expose
    @SerializedName("PhoneNumber")
    private String PhoneNumber;

    /**
     * The argument order does not follow the field order. orderId comes right after externalUserId
     * and before the two ints tranctionId and transCode, and flag and phoneNumber come last, after
     * deviceToken. Most parameters are String, so swapping two of them still compiles; callers
     * must match arguments to positions by name.
     */
    public ExternalLoginRequest(String clientId, String clientSecret, String provider, String firstName, String email, String lastName,
                                String externalAccessToken, String externalUserId, String orderId, int tranctionId, int transCode,
                                String utm_Source, String utm_Medium, String utm_Campaign, String pxl, String ipAddress, String countryCode,
                                String utm_PubId, String utm_Term, String utm_Content, String otp, String deviceToken, String flag,
                                String phoneNumber) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.provider = provider;
        this.firstName = firstName;
        this.email = email;
        this.lastName = lastName;
        this.externalAccessToken = externalAccessToken;
        this.externalUserId = externalUserId;
        this.tranctionId = tranctionId;
        this.transCode = transCode;
        this.orderId = orderId;
        this.utm_Source = utm_Source;
        this.utm_Medium = utm_Medium;
        this.utm_Campaign = utm_Campaign;
        this.pxl = pxl;
        this.ipAddress = ipAddress;
        this.countryCode = countryCode;
        this.utm_PubId = utm_PubId;
        this.utm_Term = utm_Term;
        this.utm_Content = utm_Content;
        this.otp = otp;
        this.deviceToken = deviceToken;
        this.flag = flag;
        this.PhoneNumber = phoneNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalAccessToken() {
        return externalAccessToken;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFlag() {
        return flag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * Returns the stored JsonObject itself, not a copy, so a caller that edits it changes what
     * this request will serialize.
     */
    public JsonObject getPassKeySignIn() {
        return passKeySignIn;
    }

    public JsonObject getPassKeySignUp() {
        return passKeySignUp;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getProvider() {
        return provider;
    }

    public String getPxl() {
        return pxl;
    }

    public int getTranctionId() {
        return tranctionId;
    }

    public int getTransCode() {
        return transCode;
    }

    public String getUtm_Campaign() {
        return utm_Campaign;
    }

    public String getUtm_Content() {
        return utm_Content;
    }

    public String getUtm_Medium() {
        return utm_Medium;
    }

    public String getUtm_PubId() {
        return utm_PubId;
    }

    public String getUtm_Source() {
        return utm_Source;
    }

    public String getUtm_Term() {
        return utm_Term;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalAccessToken(String externalAccessToken) {
        this.externalAccessToken = externalAccessToken;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassKeySignIn(JsonObject passKeySignIn) {
        this.passKeySignIn = passKeySignIn;
    }

    public void setPassKeySignUp(JsonObject passKeySignUp) {
        this.passKeySignUp = passKeySignUp;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPxl(String pxl) {
        this.pxl = pxl;
    }

    public void setTranctionId(int tranctionId) {
        this.tranctionId = tranctionId;
    }

    public void setTransCode(int transCode) {
        this.transCode = transCode;
    }

    public void setUtm_Campaign(String utm_Campaign) {
        this.utm_Campaign = utm_Campaign;
    }

    public void setUtm_Content(String utm_Content) {
        this.utm_Content = utm_Content;
    }

    public void setUtm_Medium(String utm_Medium) {
        this.utm_Medium = utm_Medium;
    }

    public void setUtm_PubId(String utm_PubId) {
        this.utm_PubId = utm_PubId;
    }

    public void setUtm_Source(String utm_Source) {
        this.utm_Source = utm_Source;
    }

    public void setUtm_Term(String utm_Term) {
        this.utm_Term = utm_Term;
    }
}
