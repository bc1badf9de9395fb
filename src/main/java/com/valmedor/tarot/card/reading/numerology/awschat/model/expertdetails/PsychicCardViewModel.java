/*
 * Describes one expert listing that Gson fills from the JSON keys named in @SerializedName. It
 * also adds display helpers that turn the raw fields into Android drawables, strings and colors.
 * The helpers reach app resources through the TarotApp singleton, so the application instance must
 * exist when they are called. Four of them share one availability test on QueueCount and
 * onlineStatus, and each helper is marked with Firestore's @Exclude so Firestore's object mapping
 * skips these computed values. The plain getters and setters pass fields through unchanged.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.google.firebase.firestore.Exclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;

import base.BaseViewModel;

public class PsychicCardViewModel extends BaseViewModel {

    @Expose
    @SerializedName("CallCharges")
    private Double callCharges;
    @Expose
    @SerializedName("CategoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("ChatCharges")
    private Double chatCharges;
    @Expose
    @SerializedName("ContactFlowId")
    private String contactFlowId;
    @Expose
    @SerializedName("ContactQueueId")
    private String contactQueueId;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("DidChat")
    private Boolean didChat;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("expyear")
    private Integer expyear;
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("IsAIAgent")
    private Boolean isAIAgent;
    @Expose
    @SerializedName("IsActive")
    private Boolean isActive;
    @Expose
    @SerializedName("IsBlockedCustomer")
    private Boolean isBlockedCustomer;
    /**
     * Typed as Integer, unlike the Boolean flags around it, as is isChatEnabled, so Gson expects a
     * JSON number for these keys and a JSON true or false would fail to parse.
     */
    @Expose
    @SerializedName("IsCallEnabled")
    private Integer isCallEnabled;
    @Expose
    @SerializedName("IsChatEnabled")
    private Integer isChatEnabled;
    @Expose
    @SerializedName("IsFavorite")
    private Boolean isFavorite;
    @Expose
    @SerializedName("IsTestExpert")
    private Integer isTestExpert;
    @Expose
    @SerializedName("Languages")
    private Integer languages;
    @Expose
    @SerializedName("MustTry")
    private Boolean mustTry;
    /**
     * Read by the four status helpers, which count only the values 1 and 4 as available, and then
     * only when QueueCount is below 2.
     */
    @Expose
    @SerializedName("onlineStatus")
    private Integer onlineStatus;
    /**
     * Both other and refCode are typed Object, so Gson stores whatever the JSON holds: a map for
     * an object, a list for an array, a String, a Double for any number, or a Boolean.
     */
    @Expose
    @SerializedName("Other")
    private Object other;
    @Expose
    @SerializedName("Picture")
    private String picture;
    @Expose
    @SerializedName("premiumCustomers")
    private Integer premiumCustomers;
    /**
     * Compared against 2 in every status helper, so it must be set before any of them runs,
     * because unboxing a null Integer throws NullPointerException.
     */
    @Expose
    @SerializedName("QueueCount")
    private Integer QueueCount;
    @Expose
    @SerializedName("Ranking")
    private String ranking;
    @Expose
    @SerializedName("Rating")
    private Integer rating;
    @Expose
    @SerializedName("RefCode")
    private Object refCode;
    @Expose
    @SerializedName("ReviewCount")
    private Integer reviewCount;
    @Expose
    @SerializedName("Sessions")
    private Integer Sessions;
    @Expose
    @SerializedName("ShortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("Slug")
    private String slug;
    /**
     * Kept separate from chatCharges; nothing in this class chooses between the two amounts.
     */
    @Expose
    @SerializedName("UpdatedChatCharges")
    private Double UpdatedChatCharges;

    public Boolean getAIAgent() {
        return isAIAgent;
    }

    /**
     * Picks the online button background when fewer than 2 are queued and onlineStatus is 1 or 4,
     * and the busy one otherwise. For example, QueueCount 1 with onlineStatus 4 gives btn_online,
     * while QueueCount 2 with onlineStatus 1 gives btn_busy. The same condition is repeated in the
     * three helpers below, so changing it in one place only would make the button, icon, label and
     * color disagree.
     */
    @Exclude
    public Drawable getAstrologerBtnBg() {
        return (QueueCount < 2 && (onlineStatus == 1 || onlineStatus == 4)) ?
                TarotApp.getInstance().getDrawable(R.drawable.btn_online) :
                TarotApp.getInstance().getDrawable(R.drawable.btn_busy);
    }

    /**
     * Every value of languages returns the eng string resource, because the switch has no case
     * labels. The switch still unboxes languages, so it must not be null.
     */
    @Exclude
    public String getAstrologerLang() {
        switch (languages){
            default: {
                return TarotApp.getInstance().getString(R.string.eng);
            }
        }
    }

    /**
     * Uses the same availability test as getAstrologerBtnBg, but chooses the online or offline
     * status image.
     */
    @Exclude
    public Drawable getAstrologerStatus() {
        return (QueueCount < 2 && (onlineStatus == 1 || onlineStatus == 4)) ?
                TarotApp.getInstance().getDrawable(R.drawable.ic_images_online) :
                TarotApp.getInstance().getDrawable(R.drawable.ic_images_offline);
    }

    /**
     * Uses the same test to choose the status_live or status_offline string, which is resolved
     * from the app's current resources and so follows the device locale.
     */
    @Exclude
    public String getAstrologerStatusText() {
        return (QueueCount < 2 && (onlineStatus == 1 || onlineStatus == 4)) ?
                TarotApp.getInstance().getString(R.string.status_live) :
                TarotApp.getInstance().getString(R.string.status_offline);
    }

    /**
     * Returns a resolved color int, not a resource id, so it can be passed straight to
     * setTextColor. It is green in the available case and orange otherwise.
     */
    @Exclude
    public int getAstrologerStatusTextColor() {
        return (QueueCount < 2 && (onlineStatus == 1 || onlineStatus == 4)) ?
                TarotApp.getInstance().getResources().getColor(R.color.green) :
                TarotApp.getInstance().getResources().getColor(R.color.orange);
    }

    public Double getCallCharges() {
        return callCharges;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Double getChatCharges() {
        return chatCharges;
    }

    public String getContactFlowId() {
        return contactFlowId;
    }

    public String getContactQueueId() {
        return contactQueueId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Boolean getDidChat() {
        return didChat;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getExpyear() {
        return expyear;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsBlockedCustomer() {
        return isBlockedCustomer;
    }

    public Integer getIsCallEnabled() {
        return isCallEnabled;
    }

    public Integer getIsChatEnabled() {
        return isChatEnabled;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public Integer getIsTestExpert() {
        return isTestExpert;
    }

    public Integer getLanguages() {
        return languages;
    }

    public Boolean getMustTry() {
        return mustTry;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public Object getOther() {
        return other;
    }

    public String getPicture() {
        return picture;
    }

    public Integer getPremiumCustomers() {
        return premiumCustomers;
    }

    public Integer getQueueCount() {
        return QueueCount;
    }

    public String getRanking() {
        return ranking;
    }

    public Integer getRating() {
        return rating;
    }

    public Object getRefCode() {
        return refCode;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public Integer getSessions() {
        return Sessions;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getSlug() {
        return slug;
    }

    public Double getUpdatedChatCharges() {
        return UpdatedChatCharges;
    }

    public void setAIAgent(Boolean AIAgent) {
        isAIAgent = AIAgent;
    }

    public void setCallCharges(Double callCharges) {
        this.callCharges = callCharges;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChatCharges(Double chatCharges) {
        this.chatCharges = chatCharges;
    }

    public void setContactFlowId(String contactFlowId) {
        this.contactFlowId = contactFlowId;
    }

    public void setContactQueueId(String contactQueueId) {
        this.contactQueueId = contactQueueId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDidChat(Boolean didChat) {
        this.didChat = didChat;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpyear(Integer expyear) {
        this.expyear = expyear;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsBlockedCustomer(Boolean isBlockedCustomer) {
        this.isBlockedCustomer = isBlockedCustomer;
    }

    public void setIsCallEnabled(Integer isCallEnabled) {
        this.isCallEnabled = isCallEnabled;
    }

    public void setIsChatEnabled(Integer isChatEnabled) {
        this.isChatEnabled = isChatEnabled;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsTestExpert(Integer isTestExpert) {
        this.isTestExpert = isTestExpert;
    }

    public void setLanguages(Integer languages) {
        this.languages = languages;
    }

    public void setMustTry(Boolean mustTry) {
        this.mustTry = mustTry;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPremiumCustomers(Integer premiumCustomers) {
        this.premiumCustomers = premiumCustomers;
    }

    public void setQueueCount(Integer queueCount) {
        QueueCount = queueCount;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setRefCode(Object refCode) {
        this.refCode = refCode;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSessions(Integer sessions) {
        Sessions = sessions;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setUpdatedChatCharges(Double updatedChatCharges) {
        UpdatedChatCharges = updatedChatCharges;
    }

    /**
     * Takes at most the first 70 characters of shortDesc, parses them as HTML, converts the result
     * to text and always appends "...". A 100-character description yields its first 70 characters
     * plus the dots, while a 40-character one is kept whole and still gets them. The cut happens
     * before parsing, so any markup characters count toward the 70, and shortDesc must be
     * non-null.
     */
    @Exclude
    public String shortDescHtml() {
        return String.valueOf(Html.fromHtml(shortDesc.substring(0, Math.min(70, shortDesc.length())))) + "...";
    }
}
