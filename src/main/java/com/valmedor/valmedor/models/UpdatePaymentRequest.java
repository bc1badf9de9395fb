/*
 * Holds a payment update that can be sent as JSON through Gson or passed between Android
 * components as a Parcelable. Its JSON side uses the annotated keys. Its Parcel side is the pair
 * writeToParcel and the Parcel constructor, which must read values in exactly the order and types
 * they were written. The main constructor fills the request from twenty-seven parameters, and
 * CREATOR rebuilds instances when Android unparcels them.
 */
package com.valmedor.valmedor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdatePaymentRequest implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name to unmarshal the class.
     * createFromParcel hands the Parcel to the Parcel constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<UpdatePaymentRequest> CREATOR = new Creator<UpdatePaymentRequest>() {
        @Override
        public UpdatePaymentRequest createFromParcel(Parcel parcel) {
            return new UpdatePaymentRequest(parcel);
        }

        @Override
        public UpdatePaymentRequest[] newArray(int size) {
            return new UpdatePaymentRequest[size];
        }
    };
    @SerializedName("AppVersion")
    private String appVersion;
    @SerializedName("CancelReason")
    private int cancelreason;
    @SerializedName("CancelTime")
    private long canceltime;
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("CurrencyCode")
    private String currencyCode;
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @SerializedName("Email")
    private String email;
    @SerializedName("EndTime")
    private long endtime;
    @SerializedName("GatewayType")
    private int gatewayType;
    @SerializedName("GrossPrice")
    private double grossPrice;
    @SerializedName("IPAddress")
    private String ipaddress;
    @SerializedName("LanguageCode")
    private int languageCode;
    @SerializedName("MainProductPlanCode")
    private String mainProductPlanCode;
    @SerializedName("OfferId")
    private int offerid;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("Pixel")
    private String pixel;
    @SerializedName("PurchaseToken")
    private String purchasetoken;
    @SerializedName("QuestionId")
    private int questionId;
    @SerializedName("RenewalOrderId")
    private String renewalorderid;
    @SerializedName("ScreenName")
    private String screenName;
    @SerializedName("StartTime")
    private long starttime;
    @SerializedName("Status")
    private String status;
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
     * Parameters follow neither field nor key order: appVersion comes first, then questionId, with
     * userId and orderId in the middle. Many neighbours are Strings or longs, so a misplaced
     * argument still compiles.
     */
    public UpdatePaymentRequest(String appVersion, int questionId, String ccode, int gatewayType, String ipaddress, String email, String uniquesKey, String pixel, String utmCam, String utmSource, String utmContent, String currencyCode, String mainProductPlanCode, String screenName, String paymentStatus, double grossPrice, int userId, String orderId, int offerid, String renewalorderid, String purchasetoken, int cancelreason, long starttime, long endtime, long canceltime, String currencySymbol, int languageCode) {
        this.questionId = questionId;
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
        this.paymentStatus = paymentStatus;
        this.grossPrice = grossPrice;
        this.userId = userId;
        this.orderId = orderId;
        this.offerid = offerid;
        this.renewalorderid = renewalorderid;
        this.purchasetoken = purchasetoken;
        this.cancelreason = cancelreason;
        this.starttime = starttime;
        this.endtime = endtime;
        this.canceltime = canceltime;
        this.appVersion = appVersion;
        this.currencySymbol = currencySymbol;
        this.languageCode = languageCode;
    }

    /**
     * Reads values in the same sequence that writeToParcel writes them, one read per write with
     * the matching type: readInt for writeInt, readString for writeString and so on. A Parcel
     * stores values by position with no keys, so this sequence is the only thing tying each value
     * to its field.
     */
    public UpdatePaymentRequest(Parcel parcel) {
        this.questionId = parcel.readInt();
        this.ccode = parcel.readString();
        this.gatewayType = parcel.readInt();
        this.ipaddress = parcel.readString();
        this.email = parcel.readString();
        this.uniquesKey = parcel.readString();
        this.pixel = parcel.readString();
        this.utmCam = parcel.readString();
        this.utmSource = parcel.readString();
        this.utmContent = parcel.readString();
        this.currencyCode = parcel.readString();
        this.mainProductPlanCode = parcel.readString();
        this.screenName = parcel.readString();
        this.status = parcel.readString();
        // grossPrice is the only double in the sequence. For example, if an extra writeString were
        // added before writeDouble in writeToParcel without a matching read here, readDouble would
        // consume the string's bytes and every later field would come back shifted.
        this.grossPrice = parcel.readDouble();
        this.userId = parcel.readInt();
        this.orderId = parcel.readString();
        this.paymentStatus = parcel.readString();
        this.offerid = parcel.readInt();
        this.renewalorderid = parcel.readString();
        this.purchasetoken = parcel.readString();
        this.cancelreason = parcel.readInt();
        this.starttime = parcel.readLong();
        this.endtime = parcel.readLong();
        this.canceltime = parcel.readLong();
        this.appVersion = parcel.readString();
        this.currencySymbol = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.questionId);
        parcel.writeString(this.ccode);
        parcel.writeInt(this.gatewayType);
        parcel.writeString(this.ipaddress);
        parcel.writeString(this.email);
        parcel.writeString(this.uniquesKey);
        parcel.writeString(this.pixel);
        parcel.writeString(this.utmCam);
        parcel.writeString(this.utmSource);
        parcel.writeString(this.utmContent);
        parcel.writeString(this.currencyCode);
        parcel.writeString(this.mainProductPlanCode);
        parcel.writeString(this.screenName);
        // writeString accepts null, and readString then returns null, so a null String field
        // survives the round trip as null.
        parcel.writeString(this.status);
        parcel.writeDouble(this.grossPrice);
        parcel.writeInt(this.userId);
        parcel.writeString(this.orderId);
        parcel.writeString(this.paymentStatus);
        parcel.writeInt(this.offerid);
        parcel.writeString(this.renewalorderid);
        parcel.writeString(this.purchasetoken);
        parcel.writeInt(this.cancelreason);
        parcel.writeLong(this.starttime);
        parcel.writeLong(this.endtime);
        parcel.writeLong(this.canceltime);
        parcel.writeString(this.appVersion);
        parcel.writeString(this.currencySymbol);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
