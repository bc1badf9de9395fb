/*
 * Holds one expert record that Gson decodes from a JSON object, using the keys given in each
 * @SerializedName annotation. It implements Serializable, so an instance can also be written with
 * Java serialization. Gson fills the private fields by reflection, so the class needs no setters,
 * and only five of the values can be read through the getters at the bottom. Boxed fields such as
 * Integer and Boolean stay null when their key is missing from the JSON, while the primitive
 * rating falls back to 0.0.
 */
package com.valmedor.valmedor.getAllPsychicDetailsResult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Item implements Serializable {

    @SerializedName("CategoryId")
    private Integer categoryId;
    @SerializedName("DisplayName")
    private String displayName;
    @SerializedName("Rating")
    private double rating;
    @SerializedName("ReviewCount")
    private Integer reviewCount;
    @SerializedName("Experience")
    private String experience;
    @SerializedName("QueueCount")
    private Integer queueCount;
    @SerializedName("expyear")
    private Integer expyear;
    @SerializedName("Picture")
    private String picture;
    @SerializedName("Ranking")
    private String ranking;
    @SerializedName("CallCharges")
    private Integer callCharges;
    @SerializedName("ChatCharges")
    private Double chatCharges;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @SerializedName("Tagline")
    private String tagline;
    @SerializedName("Slug")
    private String slug;
    @SerializedName("ShortDesc")
    private String shortDesc;
    @SerializedName("onlineStatus")
    private Integer onlineStatus;
    @SerializedName("Sessions")
    private Integer sessions;
    @SerializedName("IsTestExpert")
    private Integer isTestExpert;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("CategoryIds")
    private ArrayList<Integer> categoryIds = null;
    @SerializedName("Languages")
    private Integer languages;
    @SerializedName("StartTime")
    private String startTime;
    /**
     * Fields typed Object take whatever shape the JSON holds. With Gson that is a String, Double,
     * Boolean, List or map, so a caller must check the runtime type before casting.
     */
    @SerializedName("ShiftHour")
    private Object shiftHour;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("premiumCustomers")
    private Integer premiumCustomers;
    @SerializedName("RefCode")
    private Object refCode;
    @SerializedName("Other")
    private Object other;
    @SerializedName("IsChatEnabled")
    private Integer isChatEnabled;
    @SerializedName("IsCallEnabled")
    private Integer isCallEnabled;
    @SerializedName("IsBlockedCustomer")
    private Boolean isBlockedCustomer;

    @SerializedName("UpdatedChatCharges")
    private Integer updatedChatCharges;
    @SerializedName("IsAIAgent")
    private Boolean isAIAgent;
    @SerializedName("IsFavorite")
    private Boolean isFavorite;
    @SerializedName("ContactFlowId")
    private String contactFlowId;
    @SerializedName("ContactQueueId")
    private String contactQueueId;

    @SerializedName("DidChat")
    private Boolean didChat;
    @SerializedName("MustTry")
    private Boolean mustTry;

    /**
     * Returns the boxed Double unchanged, so assigning it to a primitive double throws
     * NullPointerException when ChatCharges was absent.
     */
    public final Double getChatCharges() {
        return this.chatCharges;
    }

    public final String getContactFlowId() {
        return this.contactFlowId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Boolean getIsAIAgent() {
        return this.isAIAgent;
    }


}
