/*
 * Models one entry of the details response. Gson fills the annotated fields from the JSON keys
 * named in @SerializedName, and app code sets the few unannotated fields afterwards. Five @Exclude
 * methods turn queueCount and onlineStatus into the drawables, string id and color for an online
 * or offline look. Four of them share one rule: queue count below 2 and status 1 or 4. The fifth
 * returns one drawable on every path. Being Serializable, an instance can be put in an Android
 * Bundle, as long as its Object-typed fields hold serializable values.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult;

import android.graphics.drawable.Drawable;

import com.google.firebase.firestore.Exclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;

import java.io.Serializable;
import java.util.ArrayList;

public class Item implements Serializable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    /**
     * Starts as null and stays null when the JSON has no CategoryIds key, because Gson runs the
     * implicit no-arg constructor and overwrites only the keys it finds; check for null before
     * iterating.
     */
    @SerializedName("CategoryIds")
    @Expose
    private ArrayList<Integer> categoryIds = null;

    private String categoryName = "";

    @SerializedName("IsChatEnabled")
    @Expose
    private Integer isChatEnabled;
    @SerializedName("IsCallEnabled")
    @Expose
    private Integer isCallEnabled;
    @SerializedName("Sessions")
    @Expose
    private Integer sessions;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("Tagline")
    @Expose
    private String tagline;
    @SerializedName("Picture")
    @Expose
    private String picture;
    @SerializedName("ReviewCount")
    @Expose
    private Integer reviewCount;

    @SerializedName("premiumCustomers")
    @Expose
    private Integer premiumCustomers;
    @SerializedName("IsAIAgent")
    @Expose
    private Boolean isAIAgent;

    /**
     * Boxed Double, so a value such as 4.5 parses, whereas CallCharges and UpdatedChatCharges are
     * Integer: 2.0 reads as 2 there, but 2.5 makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("ChatCharges")
    @Expose
    private Double chatCharges;
    @SerializedName("CallCharges")
    @Expose
    private Integer callCharges;

    @SerializedName("UpdatedChatCharges")
    @Expose
    private Integer updatedChatCharges;

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * Primitive double: a missing or null Rating leaves 0.0, so a rating of zero cannot be told
     * apart from no rating.
     */
    @SerializedName("Rating")
    @Expose
    private double rating;

    @SerializedName("Ranking")
    @Expose
    private String ranking;

    @SerializedName("expyear")
    @Expose
    private Integer expyear;
    @SerializedName("Experience")
    @Expose
    private String experience;

    @SerializedName("IsFavorite")
    @Expose
    private Boolean isFavorite;

    @SerializedName("Languages")
    @Expose
    private Integer languages;
    /**
     * Like categoryName, it carries no annotations, starts empty and is set only through its
     * setter.
     */
    private String languagesName = "";
    /**
     * Read by every status method below, which unbox it; a null queue count there throws
     * NullPointerException.
     */
    @SerializedName("QueueCount")
    @Expose
    private Integer queueCount;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: numbers become Double,
     * strings String and objects a map. Readers must check the type before casting.
     */
    @SerializedName("ShiftHour")
    @Expose
    private Object shiftHour;
    @SerializedName("IsBlockedCustomer")
    @Expose
    private Boolean isBlockedCustomer;
    @SerializedName("RefCode")
    @Expose
    private Object refCode;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("Other")
    @Expose
    private Object other;
    @SerializedName("MustTry")
    @Expose
    private Boolean mustTry;
    @SerializedName("DidChat")
    @Expose
    private Boolean didChat;
    @SerializedName("IsTestExpert")
    @Expose
    private Integer isTestExpert;
    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("ContactQueueId")
    @Expose
    private String contactQueueId;
    @SerializedName("ContactFlowId")
    @Expose
    private String contactFlowId;
    @SerializedName("ShortDesc")
    @Expose
    private String shortDesc;
    /**
     * The status methods treat 1 and 4 as online values; any other number, including 0, counts as
     * offline.
     */
    @SerializedName("onlineStatus")
    @Expose
    private Integer onlineStatus;

    /**
     * These three fields have no Gson mapping and keep false or 0 until their setters are called;
     * they travel with the item when it is serialized.
     */
    private boolean checkIsAllPsychicBusy = false;

    private int freeMinutes;

    private int chatOfferType;

    @Exclude
    public Drawable getAstrologerStatus() {
        // Because && short-circuits, onlineStatus is read only when queueCount is below 2.
        // Example: queue 1 and status 4 give the green chat box; queue 2 and status 1 give the
        // offline box without checking status.
        if (this.getQueueCount() < 2 && (this.getOnlineStatus() == 1 || this.getOnlineStatus() == 4)) {
            return TarotApp.getInstance().getResources().getDrawable(R.drawable.services_chatbox_green);
        }
        return TarotApp.getInstance().getResources().getDrawable(R.drawable.services_chatbox_offline);
    }

    @Exclude
    public Drawable getAstrologerBtnImg() {
        // Every branch returns astrologer_price_5, so the outcome never depends on status, yet the
        // checks still unbox queueCount and, when it is below 2, onlineStatus.
        if (this.getQueueCount() < 2 && this.getOnlineStatus() == 1) {
            return TarotApp.getInstance().getDrawable(R.drawable.astrologer_price_5);
        } else if (this.getQueueCount() < 2 && this.getOnlineStatus() == 4) {
            return TarotApp.getInstance().getDrawable(R.drawable.astrologer_price_5);
        }
        return TarotApp.getInstance().getDrawable(R.drawable.astrologer_price_5);
    }

    @Exclude
    public Drawable getAstrologerBtnBg() {
        // Same test as getAstrologerStatus, so the button fill matches the status icon: green when
        // queue is 0 or 1 and status is 1 or 4.
        if (this.getQueueCount() < 2 && (this.getOnlineStatus() == 1 || this.getOnlineStatus() == 4)) {
            return TarotApp.getInstance().getDrawable(R.drawable.border_btn_green_fill);
        }
        return TarotApp.getInstance().getDrawable(R.drawable.border_btn_fill_offline);
    }

    @Exclude
    public int getAstrologerStatusText() {
        // Returns a string resource id rather than text; the caller resolves it, for example with
        // getString, to show online or offline.
        if (this.getQueueCount() < 2 && (this.getOnlineStatus() == 1 || this.getOnlineStatus() == 4)) {
            return R.string.online;
        }
        return R.string.offline;
    }

    @Exclude
    public int getAstrologerStatusTextColor() {
        // Returns a resolved color int, not a resource id, so it can go straight to setTextColor;
        // offline uses the brown_25 color.
        if (this.getQueueCount() < 2 && (this.getOnlineStatus() == 1 || this.getOnlineStatus() == 4)) {
            return TarotApp.getInstance().getResources().getColor(R.color.status_online);
        }
        return TarotApp.getInstance().getResources().getColor(R.color.brown_25);
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(ArrayList<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getIsChatEnabled() {
        return isChatEnabled;
    }

    public void setIsChatEnabled(Integer isChatEnabled) {
        this.isChatEnabled = isChatEnabled;
    }

    public Integer getIsCallEnabled() {
        return isCallEnabled;
    }

    public void setIsCallEnabled(Integer isCallEnabled) {
        this.isCallEnabled = isCallEnabled;
    }

    public Integer getSessions() {
        return sessions;
    }

    public void setSessions(Integer sessions) {
        this.sessions = sessions;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public Integer getPremiumCustomers() {
        return premiumCustomers;
    }

    public void setPremiumCustomers(Integer premiumCustomers) {
        this.premiumCustomers = premiumCustomers;
    }

    public Boolean getIsAIAgent() {
        return isAIAgent;
    }

    public void setIsAIAgent(Boolean isAIAgent) {
        this.isAIAgent = isAIAgent;
    }

    public Double getChatCharges() {
        return chatCharges;
    }

    public void setChatCharges(Double chatCharges) {
        this.chatCharges = chatCharges;
    }

    public Integer getCallCharges() {
        return callCharges;
    }

    public void setCallCharges(Integer callCharges) {
        this.callCharges = callCharges;
    }

    public Integer getUpdatedChatCharges() {
        return updatedChatCharges;
    }

    public void setUpdatedChatCharges(Integer updatedChatCharges) {
        this.updatedChatCharges = updatedChatCharges;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public Integer getExpyear() {
        return expyear;
    }

    public void setExpyear(Integer expyear) {
        this.expyear = expyear;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }


    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Integer getLanguages() {
        return languages;
    }

    public void setLanguages(Integer languages) {
        this.languages = languages;
    }


    public String getLanguagesName() {
        return languagesName;
    }

    public void setLanguagesName(String languagesName) {
        this.languagesName = languagesName;
    }

    /**
     * Boxed, so direct comparisons such as getQueueCount() < 2 unbox it and need a non-null value.
     */
    public Integer getQueueCount() {
        return queueCount;
    }

    public void setQueueCount(Integer queueCount) {
        this.queueCount = queueCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Object getShiftHour() {
        return shiftHour;
    }

    public void setShiftHour(Object shiftHour) {
        this.shiftHour = shiftHour;
    }

    public Boolean getIsBlockedCustomer() {
        return isBlockedCustomer;
    }

    public void setIsBlockedCustomer(Boolean isBlockedCustomer) {
        this.isBlockedCustomer = isBlockedCustomer;
    }

    public Object getRefCode() {
        return refCode;
    }

    public void setRefCode(Object refCode) {
        this.refCode = refCode;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public Boolean getMustTry() {
        return mustTry;
    }

    public void setMustTry(Boolean mustTry) {
        this.mustTry = mustTry;
    }

    public Boolean getDidChat() {
        return didChat;
    }

    public void setDidChat(Boolean didChat) {
        this.didChat = didChat;
    }

    public Integer getIsTestExpert() {
        return isTestExpert;
    }

    public void setIsTestExpert(Integer isTestExpert) {
        this.isTestExpert = isTestExpert;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getContactQueueId() {
        return contactQueueId;
    }

    public void setContactQueueId(String contactQueueId) {
        this.contactQueueId = contactQueueId;
    }

    public String getContactFlowId() {
        return contactFlowId;
    }

    public void setContactFlowId(String contactFlowId) {
        this.contactFlowId = contactFlowId;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    /**
     * May return null when the JSON lacks onlineStatus; the status methods compare it with 1 and 4
     * by unboxing.
     */
    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Named with the is prefix, so bean-style mappers such as Firestore's see the property as
     * checkIsAllPsychicBusy.
     */
    public boolean isCheckIsAllPsychicBusy() {
        return checkIsAllPsychicBusy;
    }

    public void setCheckIsAllPsychicBusy(boolean checkIsAllPsychicBusy) {
        this.checkIsAllPsychicBusy = checkIsAllPsychicBusy;
    }

    /**
     * Returns 0 until setFreeMinutes is called, since Gson never fills this field from a key.
     */
    public int getFreeMinutes() {
        return freeMinutes;
    }

    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    /**
     * Returns 0 until setChatOfferType is called; no value of it has a meaning within this class.
     */
    public int getChatOfferType() {
        return chatOfferType;
    }

    public void setChatOfferType(int chatOfferType) {
        this.chatOfferType = chatOfferType;
    }
}
