/*
 * Describes one chat price plan. Gson fills it from JSON by its PascalCase keys, and Parcelable
 * lets a plan be packed into a Parcel and rebuilt. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, and CREATOR is the entry point Android uses to call that
 * constructor. Boxed numbers get a presence byte before their value, and each boxed Boolean is
 * packed into a single byte, so nulls survive the round trip.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import base.BaseModel;

public class ChatCharge extends BaseModel implements Parcelable {

    @SerializedName("ChatCharges")
    @Expose
    private Double chatCharges;
    @SerializedName("CustomCharges")
    @Expose
    private Double customCharges;
    @SerializedName("ChatMinutes")
    @Expose
    private Integer chatMinutes;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("IsCustomPrice")
    @Expose
    private Boolean isCustomPrice;
    @SerializedName("IsDefaultPrice")
    @Expose
    private Boolean isDefaultPrice;
    @SerializedName("PlanCode")
    @Expose
    private String planCode;
    @SerializedName("PlanImage")
    @Expose
    private String planImage;
    /**
     * Primitive, so it is 0 when the key is missing, and it is written to the parcel as a bare int
     * without the presence byte the boxed fields use.
     */
    @SerializedName("DiscountPercent")
    @Expose
    private int discountPercent;
    @SerializedName("CustomPlanCode")
    @Expose
    private String customPlanCode;

    @SerializedName("IsRecommended")
    @Expose
    private Boolean isRecommended;

    @SerializedName("ShowAfterFirstChatPurchase")
    @Expose
    private Boolean showAfterFirstChatPurchase;

    public Double getChatCharges() {
        return chatCharges;
    }

    public Integer getChatMinutes() {
        return chatMinutes;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Double getCustomCharges() {
        return customCharges;
    }

    public String getCustomPlanCode() {
        return customPlanCode;
    }

    public Boolean getCustomPrice() {
        return isCustomPrice;
    }

    public Boolean getDefaultPrice() {
        return isDefaultPrice;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public Integer getId() {
        return id;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanImage() {
        return planImage;
    }

    public Boolean getRecommended() {
        return isRecommended;
    }

    public Boolean getShowAfterFirstChatPurchase() {
        return showAfterFirstChatPurchase;
    }

    public void setChatCharges(Double chatCharges) {
        this.chatCharges = chatCharges;
    }

    public void setChatMinutes(Integer chatMinutes) {
        this.chatMinutes = chatMinutes;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCustomCharges(Double customCharges) {
        this.customCharges = customCharges;
    }

    public void setCustomPlanCode(String customPlanCode) {
        this.customPlanCode = customPlanCode;
    }

    public void setCustomPrice(Boolean customPrice) {
        isCustomPrice = customPrice;
    }

    public void setDefaultPrice(Boolean defaultPrice) {
        isDefaultPrice = defaultPrice;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setRecommended(Boolean recommended) {
        isRecommended = recommended;
    }

    public void setShowAfterFirstChatPurchase(Boolean showAfterFirstChatPurchase) {
        this.showAfterFirstChatPurchase = showAfterFirstChatPurchase;
    }



    /**
     * Returns 0 because the parcel carries only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written as a flag byte, 0x00 for null and 0x01 for present,
        // followed by the value only when present; the reader must consume the flag first or every
        // later field shifts.
        if (chatCharges == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(chatCharges);
        }
        if (customCharges == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(customCharges);
        }
        if (chatMinutes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(chatMinutes);
        }
        // Parcel.writeString accepts null and readString gives null back, so strings need no
        // separate flag byte.
        dest.writeString(country);
        dest.writeString(currency);
        dest.writeString(currencySymbol);
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        // Three Boolean states fit in one byte: null becomes 0x00, true 0x01 and false 0x02. For
        // isCustomPrice = false the byte is 0x02; the reader sees it is not 0x00, then compares it
        // with 0x01 and gets false.
        dest.writeByte((byte) (isCustomPrice == null ? 0x00 : isCustomPrice ? 0x01 : 0x02));
        dest.writeByte((byte) (isDefaultPrice == null ? 0x00 : isDefaultPrice ? 0x01 : 0x02));
        dest.writeString(planCode);
        dest.writeString(planImage);
        dest.writeInt(discountPercent);
        dest.writeString(customPlanCode);
        // These two bytes follow customPlanCode, matching the reads at the end of the constructor;
        // a new field must go in at the same position on both sides.
        dest.writeByte((byte) (isRecommended == null ? 0x00 : isRecommended ? 0x01 : 0x02));
        dest.writeByte((byte) (showAfterFirstChatPurchase == null ? 0x00 : showAfterFirstChatPurchase ? 0x01 : 0x02));



    }

    /**
     * Leaves every field null or 0; this is the constructor Gson can use when it builds an
     * instance from JSON.
     */
    public ChatCharge() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch in order or type
     * makes every later read pull the wrong bytes.
     */
    public ChatCharge(Parcel in) {
        if (in.readByte() == 0x00) {
            chatCharges = null;
        } else {
            chatCharges = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            customCharges = null;
        } else {
            customCharges = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            chatMinutes = null;
        } else {
            chatMinutes = in.readInt();
        }
        country = in.readString();
        currency = in.readString();
        currencySymbol = in.readString();
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readInt();
        }
        byte tmpIsCustomPrice = in.readByte();
        // Any byte other than 0x00 and 0x01 reads as false, which is how 0x02 maps back to false.
        isCustomPrice = tmpIsCustomPrice == 0x00 ? null : tmpIsCustomPrice == 0x01;
        byte tmpIsDefaultPrice = in.readByte();
        isDefaultPrice = tmpIsDefaultPrice == 0x00 ? null : tmpIsDefaultPrice == 0x01;

        planCode = in.readString();
        planImage = in.readString();
        discountPercent = in.readInt();
        customPlanCode = in.readString();
        byte tmpIsRecommended = in.readByte();
        isRecommended = tmpIsRecommended == 0x00 ? null : tmpIsRecommended == 0x01;

        byte tmpShowAfterFristChatPurchase = in.readByte();
        showAfterFirstChatPurchase = tmpShowAfterFristChatPurchase == 0x00 ? null : tmpShowAfterFristChatPurchase == 0x01;


    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * sizes an empty array for typed array reads.
     */
    public static final Creator<ChatCharge> CREATOR = new Creator<ChatCharge>() {
        @Override
        public ChatCharge createFromParcel(Parcel in) {
            return new ChatCharge(in);
        }

        @Override
        public ChatCharge[] newArray(int size) {
            return new ChatCharge[size];
        }
    };

}
