/*
 * Request body that updates a transaction's order and subscription details. It is built in one
 * step by the constructor and serialized by Gson. The constructor assigns each of the 25 fields,
 * and there are no setters or getters, so the values are fixed at construction for normal use. The
 * `int`, `long` and `double` fields are primitives and are always written, as 0 when the caller
 * has nothing. `String` fields passed as null are dropped under Gson's default settings.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class UpdateTransactionOrderIdRequest {

    @SerializedName("Id")
    private int id;

    /**
     * Stored as `long`, but the constructor's `userId` parameter is `int`. Values reaching this
     * field through the constructor stay within the `int` range.
     */
    @SerializedName("UserId")
    private long userId;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("Status")
    private String status;

    @SerializedName("CurrencyCode")
    private String currencyCode;

    @SerializedName("GatewayType")
    private int gatewayType;


    @SerializedName("IPAddress")
    private String ipaddress;

    @SerializedName("Email")
    private String email;

    /**
     * The field is spelled `uniquesKey` but is serialized as "UniqueKey".
     */
    @SerializedName("UniqueKey")
    private String uniquesKey;

    @SerializedName("Pixel")
    private String pixel;

    @SerializedName("Utm_Cam")
    private String utmCam;

    @SerializedName("Utm_Source")
    private String utmSource;

    @SerializedName("Utm_Content")
    private String utmContent;

    @SerializedName("ccode")
    private String ccode;

    @SerializedName("MainProductPlanCode")
    private String mainProductPlanCode;

    @SerializedName("ScreenName")
    private String screenName;

    /**
     * Always serialized because it is a primitive. A caller without a price passes 0, which Gson
     * sends as 0.0.
     */
    @SerializedName("GrossPrice")
    private double grossPrice;

    @SerializedName("OfferId")
    private int offerid;

    @SerializedName("RenewalOrderId")
    private String renewalorderid;

    @SerializedName("PurchaseToken")
    private String purchasetoken;

    /**
     * A primitive `int`, so 0 is sent when no cancel reason applies; the key is never omitted.
     */
    @SerializedName("CancelReason")
    private int cancelreason;

    /**
     * `starttime`, `endtime` and `canceltime` are primitive `long`s. Each is always present in the
     * JSON, with 0 when the caller passes no time.
     */
    @SerializedName("StartTime")
    private long starttime;

    @SerializedName("EndTime")
    private long endtime;

    @SerializedName("CancelTime")
    private long canceltime;


    @SerializedName("AppVersion")
    private String appversion;

    /**
     * The parameters are positional and include long runs of adjacent `String`s, such as
     * `orderId`, `status` and `currencyCode`, or `utmCam`, `utmSource` and `utmContent`. Swapping
     * two of them still compiles and sends wrong values under the wrong keys. Note that
     * `appversion` comes third here although its field is declared last, and that the `int`
     * `userId` is widened into the `long` field.
     */
    public UpdateTransactionOrderIdRequest(int id, int userId,String appversion, String orderId, String status, String currencyCode, int gatewayType,
                                           String ipaddress, String email, String uniquesKey, String pixel,
                                           String utmCam, String utmSource, String utmContent, String ccode, String mainProductPlanCode, String screenName, double grossPrice,
                                           int offerid,String renewalorderid,String purchasetoken,int cancelreason,
                                           long starttime, long endtime,long canceltime) {

        this.userId         = userId;
        this.id             = id;
        this.orderId        = orderId;
        this.status        = status;
        this.ccode          = ccode;
        this.gatewayType    = gatewayType;
        this.ipaddress      = ipaddress;
        this.email          = email;
        this.uniquesKey     = uniquesKey;
        this.pixel          = pixel;
        this.utmCam        = utmCam;
        this.utmSource      = utmSource;
        this.utmContent     = utmContent;
        this.currencyCode = currencyCode;
        this.mainProductPlanCode    = mainProductPlanCode;
        this.screenName     = screenName;
        this.grossPrice     = grossPrice;
        this.offerid        = offerid;
        this.renewalorderid = renewalorderid;
        this.purchasetoken  = purchasetoken;
        this.cancelreason   = cancelreason;
        this.starttime      = starttime;
        this.endtime        = endtime;
        this.canceltime     = canceltime;
        this.appversion      = appversion;
    }
}
