/*
 * Carries one resolution record for Gson: the user's concern and birth date, tarot card picks
 * including a free card, purchase and subscription timing, and campaign tracking values. Its only
 * constructor takes thirty-two parameters and assigns each one to exactly one field, in an order
 * unrelated to the field order. Field names mostly start with a capital to echo their JSON keys,
 * but the annotations, not the names, decide the keys.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class ResolutionRequest {
    @SerializedName("AppVersion")
    private String AppVersion;
    @SerializedName("CancelReason")
    private int CancelReason;
    /**
     * Times are held as long values. The constructor takes them as three adjacent longs,
     * startTime, endTime and then cancelTime, and swapping any of them still compiles.
     */
    @SerializedName("CancelTime")
    private long CancelTime;
    @SerializedName("Concern")
    private String Concern;
    @SerializedName("CurrencyCode")
    private String CurrencyCode;
    /**
     * The field is spelled Dateofbirth while the key is DateOfBirth; Gson writes the key from the
     * annotation, so the spelling here does not affect the JSON.
     */
    @SerializedName("DateOfBirth")
    private String Dateofbirth;
    @SerializedName("Email")
    private String Email;
    @SerializedName("EndTime")
    private long EndTime;
    @SerializedName("FreeCardRandomNo")
    private int FreeCardRandomNo;
    @SerializedName("FreeTarotCardId")
    private int FreeTarotCardId;
    @SerializedName("FreeTarotCardName")
    private String FreeTarotCardName;
    @SerializedName("GatewayType")
    private int GatewayType;
    @SerializedName("GrossPrice")
    private double GrossPrice;
    @SerializedName("IPAddress")
    private String IPAddress;
    @SerializedName("MainProductPlanCode")
    private String MainProductPlanCode;
    @SerializedName("Name")
    private String Name;
    @SerializedName("OrderId")
    private String OrderId;
    @SerializedName("Pixel")
    private String Pixel;
    @SerializedName("PurchaseToken")
    private String PurchaseToken;
    @SerializedName("RenewalOrderId")
    private String RenewalOrderId;
    @SerializedName("ResolutionType")
    private int ResolutionType;
    @SerializedName("ScreenName")
    private String ScreenName;
    @SerializedName("StartTime")
    private long StartTime;
    @SerializedName("TarotCardId")
    private int TarotCardId;
    @SerializedName("TarotCardName")
    private String TarotCardName;
    @SerializedName("UniqueKey")
    private String UniqueKey;
    @SerializedName("UserResolution")
    private String UserResolution;
    @SerializedName("UserId")
    private int userId;
    /**
     * Both this lower-case ccode key and CurrencyCode are sent; they are separate fields filled
     * from separate parameters.
     */
    @SerializedName("ccode")
    private String ccode;
    /**
     * The tracking keys here are Utm_Cam, Utm_Content and Utm_Source, not the upper-case UTM_
     * forms used by the login and refresh-token requests.
     */
    @SerializedName("Utm_Cam")
    private String utmCam;
    @SerializedName("Utm_Content")
    private String utmContent;
    @SerializedName("Utm_Source")
    private String utmSource;

    /**
     * Many neighbouring parameters share a type, such as the run of Strings from ipAddress through
     * screenName, so the compiler cannot catch a misplaced argument; check each call against this
     * list.
     */
    public ResolutionRequest(int userId, String concern, String appVersion, String orderId, int tarotCardId, String name, String tarotCardName, String dateOfBirth, int resolutionType, String ccode, int gatewayType, String ipAddress, String email, String uniqueKey, String pixel, String utmCam, String utmSource, String utmContent, String currencyCode, String mainProductPlanCode, String screenName, double grossPrice, String renewalOrderId, String purchaseToken, int cancelReason, long startTime, long endTime, long cancelTime, int freeTarotCardId, String freeTarotCardName, int freeCardRandomNo, String userResolution) {
        this.userId = userId;
        this.Concern = concern;
        this.OrderId = orderId;
        this.TarotCardId = tarotCardId;
        this.TarotCardName = tarotCardName;
        this.Dateofbirth = dateOfBirth;
        this.ResolutionType = resolutionType;
        this.ccode = ccode;
        this.GatewayType = gatewayType;
        this.IPAddress = ipAddress;
        this.Email = email;
        this.UniqueKey = uniqueKey;
        this.Pixel = pixel;
        this.utmCam = utmCam;
        this.utmSource = utmSource;
        this.utmContent = utmContent;
        this.CurrencyCode = currencyCode;
        this.MainProductPlanCode = mainProductPlanCode;
        this.ScreenName = screenName;
        this.GrossPrice = grossPrice;
        this.RenewalOrderId = renewalOrderId;
        this.PurchaseToken = purchaseToken;
        this.CancelReason = cancelReason;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.CancelTime = cancelTime;
        this.FreeTarotCardId = freeTarotCardId;
        this.FreeTarotCardName = freeTarotCardName;
        this.FreeCardRandomNo = freeCardRandomNo;
        this.Name = name;
        this.AppVersion = appVersion;
        this.UserResolution = userResolution;
    }

}
