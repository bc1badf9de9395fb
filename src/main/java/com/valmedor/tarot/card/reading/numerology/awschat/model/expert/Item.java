/*
 * Represents one expert in a listing, filled by Gson from the JSON keys in each @SerializedName,
 * with price, status, category and profile fields. Besides the plain accessors, a few @Exclude
 * methods turn stored values into styled Android text for the per-minute price, an offer price
 * (one form rounded to a whole amount) and a shortened description. Each of those methods builds
 * an HTML string and passes it to Html.fromHtml, so the fields they read must be set first.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.google.firebase.firestore.Exclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import java.util.ArrayList;

import base.BaseItem;

public class Item extends BaseItem {

    @SerializedName("CallCharges")
    @Expose
    private Double callCharges;
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    /**
     * Stays null when the JSON has no CategoryIds array, so check for null before iterating.
     */
    @SerializedName("CategoryIds")
    @Expose
    private ArrayList<Integer> categoryIds = null;
    @SerializedName("ChatCharges")
    @Expose
    private Double chatCharges;
    @SerializedName("ContactFlowId")
    @Expose
    private String contactFlowId;
    @SerializedName("ContactQueueId")
    @Expose
    private String contactQueueId;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("DidChat")
    @Expose
    private Boolean didChat;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("expyear")
    @Expose
    private Integer expyear;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("IsAIAgent")
    @Expose
    private Boolean isAIAgent;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsBlockedCustomer")
    @Expose
    private Boolean isBlockedCustomer;
    /**
     * Held as an Integer, not a Boolean, so the JSON must send a number; a JSON true or false here
     * fails the Gson parse. IsChatEnabled and IsTestExpert work the same way.
     */
    @SerializedName("IsCallEnabled")
    @Expose
    private Integer isCallEnabled;
    @SerializedName("IsChatEnabled")
    @Expose
    private Integer isChatEnabled;
    @SerializedName("IsFavorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("IsTestExpert")
    @Expose
    private Integer isTestExpert;
    @SerializedName("Languages")
    @Expose
    private Integer languages;
    @SerializedName("MustTry")
    @Expose
    private Boolean mustTry;
    @SerializedName("onlineStatus")
    @Expose
    private Integer onlineStatus;
    @SerializedName("Other")
    @Expose
    private Object other;
    @SerializedName("Picture")
    @Expose
    private String picture;
    @SerializedName("premiumCustomers")
    @Expose
    private Integer premiumCustomers;
    /**
     * The capitalised Java field name does not affect the JSON, which uses the QueueCount key from
     * the annotation; Sessions works the same way.
     */
    @SerializedName("QueueCount")
    @Expose
    private Integer QueueCount;
    @SerializedName("Ranking")
    @Expose
    private String ranking;
    /**
     * An Integer, so Gson reads 4.0 as 4 but fails the parse on a fractional rating such as 4.5.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("RefCode")
    @Expose
    private Object refCode;
    @SerializedName("ReviewCount")
    @Expose
    private Integer reviewCount;
    @SerializedName("Sessions")
    @Expose
    private Integer Sessions;
    @SerializedName("ShortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("Slug")
    @Expose
    private String slug;
    /**
     * Read by the two offer label methods, while chargeHtmlText reads chatCharges instead.
     */
    @SerializedName("UpdatedChatCharges")
    @Expose
    private Double updatedChatCharges;

    /**
     * Fills only displayName and picture and leaves every other field null, so on such an item
     * shortDescHtml and offerChargeHtmlTextForIn throw NullPointerException.
     */
    public Item(String mDisplayName, String mUrl) {
        this.displayName = mDisplayName;
        this.picture = mUrl;
    }

    /**
     * Joins currencySymbol, the text from DialogHolder.formatCharges for chatCharges, and a small
     * black /Min suffix into HTML, then parses it with Html.fromHtml. With symbol $ and
     * formatCharges returning 2.50, the result shows $2.50 followed by a small black /Min. A null
     * currencySymbol is concatenated as the literal text null.
     */
    @Exclude
    public Spanned chargeHtmlText(Context context) {
        // The quote character puts a single quote before the colour, and the literal closes it, so
        // the colour attribute ends up quoted as '#000000'.
        String fontColor = "<font color=" + '\'' + "#000000'>";
        String html = this.currencySymbol
                + DialogHolder.formatCharges(this.chatCharges)
                + fontColor + "<small>" + "/Min" + "</small></font>";

        return Html.fromHtml(html);
    }

    /**
     * The accessor name drops the is prefix, but the JSON still uses IsAIAgent from the field's
     * annotation.
     */
    public Boolean getAIAgent() {
        return this.isAIAgent;
    }

    public Double getCallCharges() {
        return this.callCharges;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public ArrayList<Integer> getCategoryIds() {
        return this.categoryIds;
    }

    public Double getChatCharges() {
        return this.chatCharges;
    }

    public String getContactFlowId() {
        return this.contactFlowId;
    }

    public String getContactQueueId() {
        return this.contactQueueId;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public Boolean getDidChat() {
        return this.didChat;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Integer getExpyear() {
        return this.expyear;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

    public Boolean getIsBlockedCustomer() {
        return this.isBlockedCustomer;
    }

    public Integer getIsCallEnabled() {
        return this.isCallEnabled;
    }

    public Integer getIsChatEnabled() {
        return this.isChatEnabled;
    }

    public Boolean getIsFavorite() {
        return this.isFavorite;
    }

    public Integer getIsTestExpert() {
        return this.isTestExpert;
    }

    public Integer getLanguages() {
        return this.languages;
    }

    public Boolean getMustTry() {
        return this.mustTry;
    }

    public Integer getOnlineStatus() {
        return this.onlineStatus;
    }

    public Object getOther() {
        return this.other;
    }

    public String getPicture() {
        return this.picture;
    }

    public Integer getPremiumCustomers() {
        return this.premiumCustomers;
    }

    public Integer getQueueCount() {
        return this.QueueCount;
    }

    public String getRanking() {
        return this.ranking;
    }

    public Integer getRating() {
        return this.rating;
    }

    public Object getRefCode() {
        return this.refCode;
    }

    public Integer getReviewCount() {
        return this.reviewCount;
    }

    public Integer getSessions() {
        return this.Sessions;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public String getSlug() {
        return this.slug;
    }

    /**
     * @return The updatedChatCharges
     */
    public Double getUpdatedChatCharges() {
        return this.updatedChatCharges;
    }

    /**
     * Uses the same layout as chargeHtmlText, but the amount comes from updatedChatCharges and
     * /Min is drawn in #EE4E5E instead of black.
     */
    @Exclude
    public Spanned offerChargeHtmlText(Context context) {
        String fontColor = "<font color=" + '\'' + "#EE4E5E'>";
        String html = this.currencySymbol
                + DialogHolder.formatCharges(this.updatedChatCharges)
                + fontColor + "<small>" + "/Min" + "</small></font>";
        return Html.fromHtml(html);
    }

    /**
     * Works like offerChargeHtmlText but first rounds updatedChatCharges to the nearest whole
     * number. Math.round returns a long that is boxed back into a Double, so 49.5 becomes 50.0 and
     * 49.4 becomes 49.0 before formatCharges sees it. A null updatedChatCharges throws
     * NullPointerException at doubleValue().
     */
    @Exclude
    public Spanned offerChargeHtmlTextForIn(Context context) {
        String fontColor = "<font color=" + '\'' + "#EE4E5E'>";

        String html = this.currencySymbol
                + DialogHolder.formatCharges(Double.valueOf(Math.round(this.updatedChatCharges.doubleValue())))
                + fontColor + "<small>" + "/Min" + "</small></font>";
        return Html.fromHtml(html);
    }

    /**
     * Throws NullPointerException when shortDesc is null. The three dots and a purple Read More
     * are added whether or not a cut happened: a 100-character text keeps its first 70 characters,
     * and a 20-character text keeps all 20 and still ends in ...Read More. Any markup inside
     * shortDesc is parsed by Html.fromHtml along with the added font tag.
     */
    @Exclude
    public Spanned shortDescHtml() {
        // Truncate to at most 70 characters before appending the "Read More" link
        String html = this.shortDesc.substring(0, Math.min(70, this.shortDesc.length()));
        String fontColor = "<font color=" + "'#5525A6'" + ">";
        String readMore = "Read More";
        // Read More is only coloured text inside the Spanned, not a clickable span, so any tap
        // handling must come from the view that shows it.
        html = html + "..." + fontColor + readMore + "</font>";
        return Html.fromHtml(html);
    }

    public void setAIAgent(Boolean aIAgent) {
        this.isAIAgent = aIAgent;
    }

    public void setCallCharges(Double callCharges) {
        this.callCharges = callCharges;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(ArrayList<Integer> categoryIds) {
        this.categoryIds = categoryIds;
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

    public void setQueueCount(Integer QueueCount) {
        this.QueueCount = QueueCount;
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

    public void setSessions(Integer Sessions) {
        this.Sessions = Sessions;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * @param updatedChatCharges The updatedChatCharges
     */
    public void setUpdatedChatCharges(Double updatedChatCharges) {
        this.updatedChatCharges = updatedChatCharges;
    }
}
