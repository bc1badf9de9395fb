/*
 * Records one purchase transaction as a JSON object: app version, timing and cancellation values,
 * price and currency, gateway type, ids and tokens, status and campaign tags. Every field is a
 * boxed type or String, so nulls are left out of Gson output by default. The constructor's
 * twenty-three arguments follow the alphabetical order of the JSON keys, ignoring case, so many
 * neighbouring arguments share a type and a swapped pair would still compile.
 */
package com.valmedor.valmedor.astrology.astrotalk.model;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("AppVersion")
    private String AppVersion;

    @SerializedName("CancelReason")
    private Integer CancelReason;

    @SerializedName("CancelTime")
    private Integer CancelTime;

    /**
     * The key is lower-case, unlike every other key here; the annotation, not the field name,
     * decides what goes into the JSON.
     */
    @SerializedName("ccode")
    private String ccode;

    @SerializedName("CurrencyCode")
    private String CurrencyCode;

    @SerializedName("Email")
    private String Email;

    @SerializedName("EndTime")
    private Integer EndTime;

    @SerializedName("GatewayType")
    private Integer GatewayType;

    /**
     * Boxed Double, so the price may be fractional or null.
     */
    @SerializedName("GrossPrice")
    private Double GrossPrice;

    @SerializedName("Id")
    private Integer Id;

    @SerializedName("IPAddress")
    private String IPAddress;

    @SerializedName("MainProductPlanCode")
    private String MainProductPlanCode;

    @SerializedName("OfferId")
    private Integer OfferId;

    @SerializedName("OrderId")
    private String OrderId;

    @SerializedName("Pixel")
    private String Pixel;

    @SerializedName("PurchaseToken")
    private String PurchaseToken;

    @SerializedName("ScreenName")
    private String ScreenName;

    /**
     * StartTime is a Long while CancelTime and EndTime are Integer, so only the start value can
     * hold numbers beyond the int range.
     */
    @SerializedName("StartTime")
    private Long StartTime;

    @SerializedName("Status")
    private String Status;

    @SerializedName("UniqueKey")
    private String UniqueKey;

    /**
     * The JSON keys keep their underscores while the Java fields drop them; the annotations map
     * each field to its key.
     */
    @SerializedName("Utm_Cam")
    private String UtmCam;

    @SerializedName("Utm_Content")
    private String UtmContent;

    @SerializedName("Utm_Source")
    private String UtmSource;

    public Transaction(String appVersion, Integer cancelReason, Integer cancelTime, String ccode, String currencyCode, String email, Integer endTime, Integer gatewayType, Double grossPrice, Integer id, String IPAddress, String mainProductPlanCode, Integer offerId, String orderId, String pixel, String purchaseToken, String screenName, Long startTime, String status, String uniqueKey, String utmCam, String utmContent, String utmSource) {
        AppVersion = appVersion;
        CancelReason = cancelReason;
        CancelTime = cancelTime;
        // this. is needed because the parameter ccode shadows the field of the same name.
        this.ccode = ccode;
        CurrencyCode = currencyCode;
        Email = email;
        EndTime = endTime;
        GatewayType = gatewayType;
        GrossPrice = grossPrice;
        Id = id;
        // this. is needed because the parameter IPAddress shadows the field of the same name;
        // without it the field would stay null.
        this.IPAddress = IPAddress;
        MainProductPlanCode = mainProductPlanCode;
        OfferId = offerId;
        OrderId = orderId;
        Pixel = pixel;
        PurchaseToken = purchaseToken;
        ScreenName = screenName;
        StartTime = startTime;
        Status = status;
        UniqueKey = uniqueKey;
        UtmCam = utmCam;
        UtmContent = utmContent;
        UtmSource = utmSource;
    }
}
