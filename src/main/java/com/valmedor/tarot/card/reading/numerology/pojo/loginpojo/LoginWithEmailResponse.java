/*
 * Account data that Gson builds from an email login reply: identity, tokens with their expiry
 * texts, campaign tags, purchase and profile flags, question and report histories, offers and a
 * wallet model. Gson writes the fields by reflection, so the accessors matter only to app code
 * that reads or rebuilds the object. Several flags have two getter or two setter names bound to
 * one field, so either name reads or writes the same value. Lists and nested objects stay null
 * when their keys are missing, and primitive flags and ints fall back to false and 0.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.loginpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.WalletViewModel;
import com.valmedor.tarot.card.reading.numerology.models.last_chat_transaction_offer_params_result.RV;

import java.util.List;

public class LoginWithEmailResponse {

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("UserId")
    private int userId;

    @SerializedName("IsProfileExist")
    private boolean isProfileExist;

    @SerializedName("IsFreeAvailable")
    private boolean isFreeAvailable;

    @SerializedName("Email")
    private String email;

    /**
     * RefreshExpiry, Expiry, IssuedAt and RegisterAt stay raw strings. No parsing or time-zone
     * handling happens in this class.
     */
    @SerializedName("RefreshExpiry")
    private String refreshExpiry;

    @SerializedName("Client")
    private String client;

    /**
     * The UTM_* keys are held exactly as sent, each null when absent.
     */
    @SerializedName("UTM_Term")
    private String utm_Term;

    /**
     * RefreshToken and AccessToken are stored as received. Nothing in this class renews, checks or
     * clears them.
     */
    @SerializedName("RefreshToken")
    private String refreshToken;

    @SerializedName("HasLocalAccount")
    private boolean hasLocalAccount;

    @SerializedName("TokenType")
    private String tokenType;

    /**
     * Declared as Object, so Gson fills it with its generic form of whatever JSON value arrives.
     * That is a String, a Double for any number, a Boolean, a List, or a map for an object, and
     * null if absent. Callers must check the runtime type before casting.
     */
    @SerializedName("Zodiac")
    private Object zodiac;

    /**
     * Each element is a QuestionHistoryItem from this package. The list is null when the key is
     * absent and empty for an empty JSON array.
     */
    @SerializedName("QuestionHistory")
    private List<QuestionHistoryItem> questionHistory;

    @SerializedName("IsNewAccount")
    private boolean isNewAccount;

    /**
     * The ChatTransactionOPResponse key maps to the RV type imported from the
     * last_chat_transaction_offer_params_result package, not to the RV classes in the pojo
     * packages. A single JSON object is expected, not an array.
     */
    @SerializedName("ChatTransactionOPResponse")
    private RV chatTransactionOpresponse;

    @SerializedName("UTM_Medium")
    private String utm_Medium;

    @SerializedName("UTM_Content")
    private String utm_Content;

    @SerializedName("UTM_Source")
    private String utm_Source;

    @SerializedName("UTM_Campaign")
    private String utm_Campaign;

    @SerializedName("IsFirstPurchaseDone")
    private boolean isFirstPurchaseDone;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("UTM_PubId")
    private String utm_PubId;

    @SerializedName("Expiry")
    private String expiry;

    @SerializedName("RegisterAt")
    private String registerAt;

    /**
     * Elements are UserOfferItem. The list is null when UserOffer is absent.
     */
    @SerializedName("UserOffer")
    private List<UserOfferItem> userOffer;

    @SerializedName("EmailVerified")
    private boolean emailVerified;

    /**
     * Elements are ReportHistoryItem. The list is null when ReportHistory is absent.
     */
    @SerializedName("ReportHistory")
    private List<ReportHistoryItem> reportHistory;

    @SerializedName("IsFirstChatPurchaseDone")
    private boolean isFirstChatPurchaseDone;

    @SerializedName("IssuedAt")
    private String issuedAt;

    @SerializedName("Pxl")
    private String pxl;

    /**
     * Held as an int even though the name reads like a flag. The JSON value must be numeric,
     * because Gson rejects true or false for an int field and parsing then fails.
     */
    @SerializedName("IsUserTransactionUpdated")
    private int isUserTransactionUpdated;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    /**
     * Kept as a String. Gson also accepts a JSON number here and keeps its text, so a value of
     * 3600 arrives as "3600", and callers must parse it themselves.
     */
    @SerializedName("ExpiresIn")
    private String expiresIn;

    @SerializedName("AccessToken")
    private String accessToken;

    @SerializedName("IPAddress")
    private String ipAddress;

    @Expose
    @SerializedName("WalletViewModel")
    private WalletViewModel walletViewModel;

    public String getFullName(){
        return fullName;
    }

    public int getUserId(){
        return userId;
    }

    public String getEmail(){
        return email;
    }

    public String getRefreshExpiry(){
        return refreshExpiry;
    }

    public String getClient(){
        return client;
    }

    public String getUtm_Term(){
        return utm_Term;
    }

    public String getRefreshToken(){
        return refreshToken;
    }

    public String getTokenType(){
        return tokenType;
    }

    public Object getZodiac(){
        return zodiac;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it show up in this object.
     */
    public List<QuestionHistoryItem> getQuestionHistory(){
        return questionHistory;
    }

    public RV getChatTransactionOpresponse(){
        return chatTransactionOpresponse;
    }

    public String getUtm_Medium(){
        return utm_Medium;
    }

    public String getUtm_Content(){
        return utm_Content;
    }

    public String getUtm_Source(){
        return utm_Source;
    }

    public String getUtm_Campaign(){
        return utm_Campaign;
    }

    public String getCountryCode(){
        return countryCode;
    }

    public String getUserName(){
        return userName;
    }

    public String getUtm_PubId(){
        return utm_PubId;
    }

    public String getExpiry(){
        return expiry;
    }

    public String getRegisterAt(){
        return registerAt;
    }

    public List<UserOfferItem> getUserOffer(){
        return userOffer;
    }

    public List<ReportHistoryItem> getReportHistory(){
        return reportHistory;
    }

    public String getIssuedAt(){
        return issuedAt;
    }

    public String getPxl(){
        return pxl;
    }

    /**
     * Returns the stored number unchanged; callers compare it as an int, not as a boolean.
     */
    public int getIsUserTransactionUpdated(){
        return isUserTransactionUpdated;
    }

    public String getPhoneNumber(){
        return phoneNumber;
    }

    public String getExpiresIn(){
        return expiresIn;
    }

    public String getAccessToken(){
        return accessToken;
    }

    public String getIpAddress(){
        return ipAddress;
    }

    /**
     * Null when the WalletViewModel key is missing.
     */
    public WalletViewModel getWalletViewModel() {
    return walletViewModel;
}

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * False when IsFirstChatPurchaseDone is absent.
     */
    public boolean isFirstChatPurchaseDone() {
        return isFirstChatPurchaseDone;
    }

    public boolean isFirstPurchaseDone() {
        return isFirstPurchaseDone;
    }

    /**
     * This getter and isIsFreeAvailable below both return the isFreeAvailable field.
     */
    public boolean isFreeAvailable() {
        return isFreeAvailable;
    }

    /**
     * This is the only getter for hasLocalAccount, which is false when the key is absent.
     */
    public boolean isHasLocalAccount() {
        return hasLocalAccount;
    }

    public boolean isIsFreeAvailable() {
        return isFreeAvailable;
    }

    /**
     * This getter and isNewAccount below both return the isNewAccount field.
     */
    public boolean isIsNewAccount() {
        return isNewAccount;
    }

    /**
     * This getter and isProfileExist below both return the isProfileExist field.
     */
    public boolean isIsProfileExist() {
        return isProfileExist;
    }

    public boolean isNewAccount() {
        return isNewAccount;
    }

    public boolean isProfileExist() {
        return isProfileExist;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setChatTransactionOpresponse(RV chatTransactionOpresponse) {
        this.chatTransactionOpresponse = chatTransactionOpresponse;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * The parameter name differs from the field name, so the bare name on the left refers to the
     * field without this.
     */
    public void setFirstChatPurchaseDone(boolean firstChatPurchaseDone) {
        isFirstChatPurchaseDone = firstChatPurchaseDone;
    }

    public void setFirstPurchaseDone(boolean firstPurchaseDone) {
        isFirstPurchaseDone = firstPurchaseDone;
    }

    /**
     * Writes the same field as setIsFreeAvailable, so the last call of either one wins.
     */
    public void setFreeAvailable(boolean freeAvailable) {
        isFreeAvailable = freeAvailable;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasLocalAccount(boolean hasLocalAccount) {
        this.hasLocalAccount = hasLocalAccount;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsFreeAvailable(boolean isFreeAvailable) {
        this.isFreeAvailable = isFreeAvailable;
    }

    public void setIsNewAccount(boolean isNewAccount) {
        this.isNewAccount = isNewAccount;
    }

    public void setIsProfileExist(boolean isProfileExist) {
        this.isProfileExist = isProfileExist;
    }

    public void setIsUserTransactionUpdated(int isUserTransactionUpdated) {
        this.isUserTransactionUpdated = isUserTransactionUpdated;
    }

    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    /**
     * Writes the same field as setIsNewAccount.
     */
    public void setNewAccount(boolean newAccount) {
        isNewAccount = newAccount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Writes the same field as setIsProfileExist.
     */
    public void setProfileExist(boolean profileExist) {
        isProfileExist = profileExist;
    }

    public void setPxl(String pxl) {
        this.pxl = pxl;
    }

    /**
     * Stores the given list reference as is; later changes to that list show up here.
     */
    public void setQuestionHistory(List<QuestionHistoryItem> questionHistory) {
        this.questionHistory = questionHistory;
    }

    public void setRefreshExpiry(String refreshExpiry) {
        this.refreshExpiry = refreshExpiry;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRegisterAt(String registerAt) {
        this.registerAt = registerAt;
    }

    public void setReportHistory(List<ReportHistoryItem> reportHistory) {
        this.reportHistory = reportHistory;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOffer(List<UserOfferItem> userOffer) {
        this.userOffer = userOffer;
    }

    public void setUtm_Campaign(String utm_Campaign) {
        this.utm_Campaign = utm_Campaign;
    }

    public void setUtm_Content(String utm_Content) {
        this.utm_Content = utm_Content;
    }

    public void setUtm_Medium(String utm_Medium) {
        this.utm_Medium = utm_Medium;
    }

    public void setUtm_PubId(String utm_PubId) {
        this.utm_PubId = utm_PubId;
    }

    public void setUtm_Source(String utm_Source) {
        this.utm_Source = utm_Source;
    }

    public void setUtm_Term(String utm_Term) {
        this.utm_Term = utm_Term;
    }

    public void setWalletViewModel(WalletViewModel walletViewModel) {
        this.walletViewModel = walletViewModel;
    }

    /**
     * Accepts any object, matching the untyped zodiac field.
     */
    public void setZodiac(Object zodiac) {
        this.zodiac = zodiac;
    }
}
