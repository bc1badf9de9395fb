/*
 * Carries the login or sign-up payload that Gson turns into a JSON object. Each field is written
 * under the key in its @SerializedName, so the Java field names never reach the wire. Data enters
 * through the long positional constructor or the setters and is read back only through getters;
 * nothing here validates or transforms it. Credentials, order and transaction numbers, campaign
 * tracking values, network and country details and a device token all travel in this one object.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    /**
     * Gson matches JSON keys case-sensitively, so renaming a field is harmless but changing an
     * annotation string changes what the server receives.
     */
    @SerializedName("Email")
    private String email;

    @SerializedName("ClientSecret")
    private String clientSecret;

    @SerializedName("ClientId")
    private String clientId;

    @SerializedName("Password")
    private String password;

    /**
     * Both int fields default to 0. Gson leaves null String fields out by default but always
     * writes ints, so an unset value goes out as 0.
     */
    @SerializedName("TransactionId")
    private int tranctionId;

    @SerializedName("TransCode")
    private int transCode;

    @SerializedName("OrderId")
    private String orderId;

    /**
     * The UTM fields keep their underscored names as they stand, and each carries a tracking
     * string copied in unchanged.
     */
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

    @SerializedName("DeviceToken")
    private String deviceToken;


    /**
     * Arguments are positional and their order differs from the field order: orderId comes fifth,
     * before tranctionId and transCode. Two Strings or two ints passed in swapped places still
     * compile and send wrong values.
     */
    public LoginRequest(String email, String clientSecret, String clientId, String password, String orderId, int tranctionId, int transCode, String utm_Source, String utm_Medium, String utm_Campaign, String pxl, String ipAddress, String countryCode, String utm_PubId, String utm_Term, String utm_Content, String deviceToken) {
        this.email = email;
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.password = password;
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
        this.deviceToken = deviceToken;
    }

    public String getClientId()
    {
        return clientId;
    }

    public String getClientSecret()
    {
        return clientSecret;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getDeviceToken()
    {
        return deviceToken;
    }

    public String getEmail()
    {
        return email;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getPassword()
    {
        return password;
    }

    public String getPxl()
    {
        return pxl;
    }

    /**
     * Getters return the stored values as they are. A setter call made after construction changes
     * what the next serialization sends.
     */
    public int getTranctionId()
    {
        return tranctionId;
    }

    public int getTransCode()
    {
        return transCode;
    }

    public String getUtm_Campaign()
    {
        return utm_Campaign;
    }

    public String getUtm_Content()
    {
        return utm_Content;
    }

    public String getUtm_Medium()
    {
        return utm_Medium;
    }

    public String getUtm_PubId()
    {
        return utm_PubId;
    }

    public String getUtm_Source()
    {
        return utm_Source;
    }

    public String getUtm_Term()
    {
        return utm_Term;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret)
    {
        this.clientSecret = clientSecret;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setDeviceToken(String deviceToken)
    {
        this.deviceToken = deviceToken;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setPxl(String pxl)
    {
        this.pxl = pxl;
    }

    public void setTranctionId(int tranctionId)
    {
        this.tranctionId = tranctionId;
    }

    public void setTransCode(int transCode)
    {
        this.transCode = transCode;
    }

    public void setUtm_Campaign(String utm_Campaign)
    {
        this.utm_Campaign = utm_Campaign;
    }

    public void setUtm_Content(String utm_Content)
    {
        this.utm_Content = utm_Content;
    }

    public void setUtm_Medium(String utm_Medium)
    {
        this.utm_Medium = utm_Medium;
    }

    public void setUtm_PubId(String utm_PubId)
    {
        this.utm_PubId = utm_PubId;
    }

    public void setUtm_Source(String utm_Source)
    {
        this.utm_Source = utm_Source;
    }

    public void setUtm_Term(String utm_Term)
    {
        this.utm_Term = utm_Term;
    }
}
