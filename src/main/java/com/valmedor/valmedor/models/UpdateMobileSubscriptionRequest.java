/*
 * Describes a mobile subscription update for Gson: who bought it, the order and renewal ids, the
 * purchase token, price and currency, start, end and cancel times, and tracking values, with a
 * nested SubscriptionOffers object. The single constructor assigns all twenty-six fields from its
 * parameters. No method here changes them later, though the public subscriptionOffers field can
 * still be reassigned from outside.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class UpdateMobileSubscriptionRequest {
    @SerializedName("AppVersion")
    private String appversion;
    @SerializedName("CancelReason")
    private int cancelreason;
    @SerializedName("CancelTime")
    private long canceltime;
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("CurrencyCode")
    private String currencyCode;
    @SerializedName("Email")
    private String email;
    @SerializedName("EndTime")
    private long endtime;
    @SerializedName("GatewayType")
    private int gatewayType;
    @SerializedName("GrossPrice")
    private double grossPrice;
    /**
     * id and userId are separate ints, taken as adjacent parameters right after appVersion.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("IPAddress")
    private String ipaddress;
    @SerializedName("MainProductPlanCode")
    private String mainProductPlanCode;
    @SerializedName("OfferId")
    private int offerid;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("Pixel")
    private String pixel;
    @SerializedName("PurchaseToken")
    private String purchasetoken;
    @SerializedName("RenewalOrderId")
    private String renewalorderid;
    @SerializedName("ScreenName")
    private String screenName;
    /**
     * Spelled startime, but the key is StartTime. startime, endtime and canceltime are longs taken
     * as three adjacent constructor parameters, so their order must match.
     */
    @SerializedName("StartTime")
    private long startime;
    @SerializedName("Status")
    private String status;
    /**
     * This field is public, unlike every other field here, and is serialized as a nested JSON
     * object under SubscriptionOffers; under Gson's default settings a null value is left out.
     */
    @SerializedName("SubscriptionOffers")
    public SubscriptionOffers subscriptionOffers;
    /**
     * Spelled uniquesKey in Java but sent as UniqueKey.
     */
    @SerializedName("UniqueKey")
    private String uniquesKey;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("Utm_Cam")
    private String utmCam;
    @SerializedName("Utm_Content")
    private String utmContent;
    @SerializedName("Utm_Source")
    private String utmSource;

    /**
     * appVersion comes first in the parameters but is assigned last. Callers must follow the
     * parameter order, not the assignment order.
     */
    public UpdateMobileSubscriptionRequest(String appVersion, int userId, int id, String orderId, String status, String ccode, int gatewayType, String ipaddress, String email, String uniquesKey, String pixel, String utmCam, String utmSource, String utmContent, String currencyCode, String mainProductPlanCode, String screenName, double grossPrice, int offerid, String renewalorderid, String purchasetoken, int cancelreason, long startime, long endtime, long canceltime, SubscriptionOffers subscriptionOffers) {
        this.id = id;
        this.userId = userId;
        this.orderId = orderId;
        this.status = status;
        this.ccode = ccode;
        this.gatewayType = gatewayType;
        this.ipaddress = ipaddress;
        this.email = email;
        this.uniquesKey = uniquesKey;
        this.pixel = pixel;
        this.utmCam = utmCam;
        this.utmSource = utmSource;
        this.utmContent = utmContent;
        this.currencyCode = currencyCode;
        this.mainProductPlanCode = mainProductPlanCode;
        this.screenName = screenName;
        this.grossPrice = grossPrice;
        this.offerid = offerid;
        this.renewalorderid = renewalorderid;
        this.purchasetoken = purchasetoken;
        this.cancelreason = cancelreason;
        this.startime = startime;
        this.endtime = endtime;
        this.canceltime = canceltime;
        this.appversion = appVersion;
        this.subscriptionOffers = subscriptionOffers;
    }


}
