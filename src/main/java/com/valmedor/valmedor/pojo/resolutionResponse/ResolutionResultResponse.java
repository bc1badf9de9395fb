/*
 * Maps a resolution record from JSON through Gson, binding each field to the key named in its
 * annotation, with only the record id exposed by a getter. Keys are matched exactly, so the
 * lowercase ccode and the Utm_ prefixed keys must appear in that form in the JSON. Object-typed
 * fields accept any JSON shape, while Integer fields need whole numbers.
 */
package com.valmedor.valmedor.pojo.resolutionResponse;

import com.google.gson.annotations.SerializedName;

public class ResolutionResultResponse {

    @SerializedName("Answer")
    private Object answer;
    @SerializedName("AppVersion")
    private Object appVersion;
    @SerializedName("CancelReason")
    private Integer cancelReason;
    /**
     * Integer fields reject values outside the 32-bit range: a CancelTime of 3000000000 is above
     * 2147483647, so Gson fails the whole parse instead of setting this field.
     */
    @SerializedName("CancelTime")
    private Integer cancelTime;
    @SerializedName("ccode")
    private Object ccode;
    @SerializedName("ClientType")
    private Integer clientType;
    @SerializedName("Concern")
    private String concern;
    @SerializedName("ConcernStatus")
    private String concernStatus;
    @SerializedName("CurrencyCode")
    private Object currencyCode;
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("DeviceToken")
    private Object deviceToken;
    @SerializedName("DeviceType")
    private Integer deviceType;
    @SerializedName("Email")
    private Object email;
    @SerializedName("EndTime")
    private Integer endTime;
    @SerializedName("FreeCardRandomNo")
    private Integer freeCardRandomNo;
    @SerializedName("FreeTarotCardId")
    private Integer freeTarotCardId;
    @SerializedName("FreeTarotCardName")
    private String freeTarotCardName;
    @SerializedName("GatewayType")
    private Integer gatewayType;
    /**
     * A fractional price such as 9.99 cannot be read into an Integer and also fails the parse; a
     * JSON null or a missing key leaves the field null.
     */
    @SerializedName("GrossPrice")
    private Integer grossPrice;
    @SerializedName("IPAddress")
    private Object iPAddress;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("MainProductPlanCode")
    private Object mainProductPlanCode;
    @SerializedName("Name")
    private String name;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("Pixel")
    private Object pixel;
    @SerializedName("PurchaseToken")
    private Object purchaseToken;
    @SerializedName("RenewalOrderId")
    private Object renewalOrderId;
    @SerializedName("ResolutionType")
    private Integer resolutionType;
    @SerializedName("ScreenName")
    private Object screenName;
    @SerializedName("StartTime")
    private Integer startTime;
    @SerializedName("TarotCardId")
    private Integer tarotCardId;
    @SerializedName("TarotCardName")
    private String tarotCardName;
    @SerializedName("UniqueKey")
    private Object uniqueKey;
    @SerializedName("UserId")
    private Integer userId;
    @SerializedName("UserResolution")
    private String userResolution;
    @SerializedName("Utm_Cam")
    private Object utmCam;
    @SerializedName("Utm_Content")
    private Object utmContent;
    @SerializedName("Utm_Source")
    private Object utmSource;

    /**
     * Gets Id.
     *
     * @return the Id.
     */
    public final Integer getId() {
        // Returns null when the Id key was absent; unboxing that into an int throws.
        return id;
    }

}
