/*
 * Gathers an order for Gson serialization: ids, payment values, renewal, cancel and time values,
 * tracking strings and a card list. The fields have no accessors, so the JSON carries what the
 * constructor stores plus the fixed currentPlatform. The constructor takes twenty-four positional
 * parameters that do not follow field order, so callers must follow the signature exactly.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.enums.Platform;

import java.util.List;

public class BirthdayTarotRequest {
    @SerializedName("Id")
    private int id;

    @SerializedName("Email")
    private String email;

    @SerializedName("PaymentStatus")
    private String paymentstatus;

    @SerializedName("OrderId")
    private String orderid;

    @SerializedName("ResolutionType")
    private int resolutiontype;

    @SerializedName("UserId")
    private int userid;

    @SerializedName("CardDetails")
    private List<CardDetail> cardDetails = null;

    @SerializedName("AppVersion")
    private String appversion;

    @SerializedName("ccode")
    private String ccode;

    @SerializedName("GatewayType")
    private int gatewayType;

    @SerializedName("IPAddress")
    private String ipaddress;

    @SerializedName("UniqueKey")
    private String uniquesKey;

    @SerializedName("Pixel")
    private String pixel;

    @SerializedName("Utm_Cam")
    private String utmCam;

    @SerializedName("Utm_Content")
    private String utmContent;

    @SerializedName("Utm_Source")
    private String utmSource;

    @SerializedName("CurrencyCode")
    private String currencyCode;

    @SerializedName("MainProductPlanCode")
    private String mainProductPlanCode;

    @SerializedName("ScreenName")
    private String screenName;

    @SerializedName("GrossPrice")
    private double grossPrice;

    @SerializedName("RenewalOrderId")
    private String renewalorderid;

    @SerializedName("PurchaseToken")
    private String purchasetoken;

    @SerializedName("CancelReason")
    private int cancelreason;

    /**
     * Computed from Platform.Android when the object is created and never reassigned. Being final
     * does not stop Gson from writing it.
     */
    @SerializedName("CurrentPlatform")
    private final long currentPlatform = Platform.Android.Platform();

    @SerializedName("StartTime")
    private long starttime;

    @SerializedName("EndTime")
    private long endtime;

    @SerializedName("CancelTime")
    private long canceltime;

    /**
     * In the positional mapping, the sixth argument becomes OrderId, the eighth GrossPrice, and
     * the last two PaymentStatus and CardDetails. startTime is a long, while endTime and
     * cancelTime arrive as ints and are widened into long fields.
     */
    public BirthdayTarotRequest(int id, int userid, int resolutiontype, String appversion, String email,String orderId,String mainProductPlanCode,double grossPrice,
                               String pixel,String utmCam,String utmContent,String screenName, String currencyCode,String purchaseToken,
                                String renewalOrderId,long startTime,int endTime,int cancelTime ,int cancelReason, String uniquesKey,String ccode,int gatewayType,
                                String paymentstatus, List<CardDetail> cardDetails) {
        this.id = id;
        this.userid = userid;
        this.orderid = orderId;
        this.paymentstatus = paymentstatus;
        this.email = email;
        this.resolutiontype = resolutiontype;
        this.appversion = appversion;
        // The list is kept by reference, so changes the caller makes before serialization appear
        // in CardDetails. Each element is written as an object with CardId and CardName.
        this.cardDetails = cardDetails;
        this.ccode = ccode;
        this.gatewayType = gatewayType;
        this.ipaddress = ipaddress;
        this.uniquesKey = uniquesKey;
        this.pixel = pixel;
        this.utmCam = utmCam;
        this.utmSource = utmCam;
        this.utmContent = utmContent;
        this.currencyCode = currencyCode;
        this.mainProductPlanCode = mainProductPlanCode;
        this.screenName = screenName;
        this.grossPrice = grossPrice;
        this.renewalorderid = renewalOrderId;
        this.purchasetoken = purchaseToken;
        this.cancelreason = cancelReason;
        this.starttime = startTime;
        this.endtime = endTime;
        this.canceltime = cancelTime;
    }
}
