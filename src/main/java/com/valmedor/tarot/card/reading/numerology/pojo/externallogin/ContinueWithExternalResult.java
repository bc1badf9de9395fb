/*
 * Carries a login-style reply: access and refresh tokens with their expiry strings, account and
 * purchase flags, profile details, campaign-tracking strings and a nested wallet model. Gson fills
 * the private fields from the JSON keys named in each @SerializedName and sets them directly, so
 * the getters and setters serve only application code. Three boolean fields each have two getter
 * names and two setter names that reach the same field, so a write through either setter is seen
 * by both getters. When a key is missing, primitive fields stay false or 0 and object fields stay
 * null.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.externallogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.WalletViewModel;
import com.valmedor.tarot.card.reading.numerology.models.last_chat_transaction_offer_params_result.RV;

@SuppressWarnings({"unused", "NullableProblems"})
public class ContinueWithExternalResult {

    // Key "IsNewAccount"; read by both isNewAccount() and isIsNewAccount(), and written by both
    // setNewAccount() and setIsNewAccount().
    @SerializedName("IsNewAccount")
    private boolean isNewAccount;

    @SerializedName("AccessToken")
    private String accessToken;

    // Nested object under "ChatTransactionOPResponse", decoded into the RV imported from the
    // last_chat_transaction_offer_params_result package, not the RV in the forgotpass package.
    @SerializedName("ChatTransactionOPResponse")
    private RV chatTransactionOpresponse;

    @SerializedName("Client")
    private String client;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("Email")
    private String email;

    @SerializedName("EmailVerified")
    private boolean emailVerified;

    // ExpiresIn, Expiry, IssuedAt, RefreshExpiry and RegisterAt are all kept as raw strings;
    // nothing here parses them, so a caller that needs a time or a duration must convert the text
    // itself.
    @SerializedName("ExpiresIn")
    private String expiresIn;

    @SerializedName("Expiry")
    private String expiry;

    @SerializedName("Flag")
    private String flag;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("IPAddress")
    private String ipAddress;

    @SerializedName("IssuedAt")
    private String issuedAt;

    // Shared by isFreeAvailable() and isIsFreeAvailable() for reading, and by setFreeAvailable()
    // and setIsFreeAvailable() for writing.
    @SerializedName("IsFreeAvailable")
    private boolean isFreeAvailable;

    // Shared by isProfileExist() and isIsProfileExist() for reading, and by setProfileExist() and
    // setIsProfileExist() for writing.
    @SerializedName("IsProfileExist")
    private boolean isProfileExist;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("Pxl")
    private String pxl;

    @SerializedName("RefreshExpiry")
    private String refreshExpiry;

    @SerializedName("RefreshToken")
    private String refreshToken;

    @SerializedName("RegisterAt")
    private String registerAt;

    @SerializedName("TokenType")
    private String tokenType;

    @SerializedName("HasLocalAccount")
    private boolean hasLocalAccount;

    @SerializedName("IsFirstPurchaseDone")
    private boolean isFirstPurchaseDone;

    @SerializedName("IsFirstChatPurchaseDone")
    private boolean isFirstChatPurchaseDone;

    // A missing "UserId" leaves 0, which cannot be told apart from a real id of 0; a JSON number
    // with a fraction, such as 12.5, or one beyond int range makes Gson fail the whole parse
    // instead of rounding.
    @SerializedName("UserId")
    private int userId;

    @SerializedName("UserName")
    private String userName;

    // Each of the six campaign-tracking strings maps one-to-one to its UTM_ key and is null when
    // the key is absent.
    @SerializedName("UTM_Campaign")
    private String utm_Campaign;

    @SerializedName("UTM_Content")
    private String utm_Content;

    @SerializedName("UTM_Medium")
    private String utm_Medium;

    @SerializedName("UTM_PubId")
    private String utm_PubId;

    @SerializedName("UTM_Source")
    private String utm_Source;

    @SerializedName("UTM_Term")
    private String utm_Term;

    // Declared as Object, so Gson picks the Java type from the JSON itself: an object becomes a
    // Map, an array a List, a number a Double, text a String and true or false a Boolean; callers
    // must check the type before casting.
    @SerializedName("Zodiac")
    private Object zodiac;

    @SerializedName("IsPassKeyCreated")
    private boolean isPassKeyCreated;

    // @Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation; under
    // that setting this is the only field of the class that Gson reads or writes, and with a
    // default Gson it changes nothing.
    @SerializedName("WalletViewModel")
    @Expose
    private WalletViewModel walletViewModel;

    public String getAccessToken() {
        return accessToken;
    }

    public RV getChatTransactionOpresponse() {
        return chatTransactionOpresponse;
    }

    public String getClient() {
        return client;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getFlag() {
        return flag;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIssuedAt() {
        return issuedAt;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPxl() {
        return pxl;
    }

    public String getRefreshExpiry() {
        return refreshExpiry;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRegisterAt() {
        return registerAt;
    }

    public String getTokenType() {
        return tokenType;
    }

    // Returns the primitive value, so an absent key reads as 0 rather than null.
    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUtm_Campaign() {
        return utm_Campaign;
    }

    public String getUtm_Content() {
        return utm_Content;
    }

    public String getUtm_Medium() {
        return utm_Medium;
    }

    public String getUtm_PubId() {
        return utm_PubId;
    }

    public String getUtm_Source() {
        return utm_Source;
    }

    public String getUtm_Term() {
        return utm_Term;
    }

    public WalletViewModel getWalletViewModel() {
        return walletViewModel;
    }

    public Object getZodiac() {
        return zodiac;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isFirstChatPurchaseDone() {
        return isFirstChatPurchaseDone;
    }

    public boolean isFirstPurchaseDone() {
        return isFirstPurchaseDone;
    }

    public boolean isFreeAvailable() {
        return isFreeAvailable;
    }

    public boolean isHasLocalAccount() {
        return hasLocalAccount;
    }

    // Reads the same field as isFreeAvailable(), so the two calls always agree.
    public boolean isIsFreeAvailable() {
        return isFreeAvailable;
    }

    // Reads the same field as isNewAccount(), so the two calls always agree.
    public boolean isIsNewAccount() {
        return isNewAccount;
    }

    // Reads the same field as isProfileExist(), so the two calls always agree.
    public boolean isIsProfileExist() {
        return isProfileExist;
    }

    public boolean isNewAccount() {
        return isNewAccount;
    }

    public boolean isPassKeyCreated() {
        return isPassKeyCreated;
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

    public void setFirstChatPurchaseDone(boolean isFirstChatPurchaseDone) {
        this.isFirstChatPurchaseDone = isFirstChatPurchaseDone;
    }

    public void setFirstPurchaseDone(boolean isFirstPurchaseDone) {
        this.isFirstPurchaseDone = isFirstPurchaseDone;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    // Writes the same field as setIsFreeAvailable(); whichever of the two runs last wins.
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

    // Writes the same field as setNewAccount(); whichever of the two runs last wins.
    public void setIsNewAccount(boolean isNewAccount) {
        this.isNewAccount = isNewAccount;
    }

    // Writes the same field as setProfileExist(); whichever of the two runs last wins.
    public void setIsProfileExist(boolean isProfileExist) {
        this.isProfileExist = isProfileExist;
    }

    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    public void setNewAccount(boolean newAccount) {
        isNewAccount = newAccount;
    }

    public void setPassKeyCreated(boolean passKeyCreated) {
        isPassKeyCreated = passKeyCreated;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileExist(boolean profileExist) {
        isProfileExist = profileExist;
    }

    public void setPxl(String pxl) {
        this.pxl = pxl;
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

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    // Accepts any object; if this instance is serialized again, Gson writes the value by its
    // runtime type, so a Map comes out as a JSON object and a String as JSON text.
    public void setZodiac(Object zodiac) {
        this.zodiac = zodiac;
    }
}
