/*
 * Holds the body of an external-provider login request as a Gson-mapped object whose JSON keys
 * come from the @SerializedName annotations, not the Java field names. The one constructor fills
 * every field except the two passkey objects, so callers build it in a single call and hand it to
 * the serializer. The class has no getters or setters, so none of its own methods change it after
 * construction.
 */
package com.valmedor.valmedor.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ExternalLoginRequest {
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
    @SerializedName("Flag")
    private String flag;
    @SerializedName("PhoneNumber")
    private String PhoneNumber;
    @SerializedName("PassKeySignIn")
    private  JsonObject passKeySignIn;
    @SerializedName("PassKeySignUp")
    private  JsonObject passKeySignUp;



    /**
     * Parameter order differs from field order: orderId comes before tranctionId and transCode,
     * and those two ints sit side by side, so swapping them still compiles but sends each value
     * under the other key.
     */
    public ExternalLoginRequest(String clientId, String clientSecret, String provider, String firstName, String email, String lastName, String externalAccessToken, String externalUserId, String orderId, int tranctionId,int transCode, String utm_Source, String utm_Medium, String utm_Campaign, String pxl, String ipAddress, String countryCode, String utm_PubId, String utm_Term, String utm_Content, String otp, String deviceToken,String flag,String phoneNumber) {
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
        this.flag=flag;
        this.PhoneNumber=phoneNumber;
    }
}
