/*
 * Builds the JSON body of a reading request. Gson writes the profile under Profile, along with the
 * reading type, card count, reading time, premium flag, chosen cards, language, platform, country
 * and device id. Callers either pass everything to the ten-argument constructor, or start from the
 * empty constructor and fill fields through setters before serializing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.tarotreading;

import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.pojo.Card;

import java.util.ArrayList;

public class TarotRequest {

    /**
     * Null unless set; Gson leaves null fields out of its output by default, so the Profile key is
     * omitted when no profile is given.
     */
    @SerializedName("Profile")
    private UnmanagedProfile unmanagedProfile = null;
    @SerializedName("ReadingType")
    private int ReadingType;
    @SerializedName("NumberOfCards")
    private int NumberOfCards;
    @SerializedName("ReadingTime")
    private int ReadingTime;
    /**
     * Boxed Boolean, so it can be null, unlike the int fields, which default to 0.
     */
    @SerializedName("IsPremium")
    private Boolean IsPremium;

    /**
     * Holds the list reference it is given, so later changes to that list show up in this request.
     */
    @SerializedName("Cards")
    private ArrayList<Card> Cards = null;
    @SerializedName("LanguageCode")
    private int LanguageCode;
    @SerializedName("Platform")
    private int Platform;
    @SerializedName("CountryCode")
    private String CountryCode;
    @SerializedName("DeviceId")
    private String DeviceId;

    /**
     * Leaves every field at its default: the ints at 0, and IsPremium, Cards, the profile and the
     * strings at null.
     */
    public TarotRequest() {
    }

    public ArrayList<Card> getCards() {
        return Cards;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    /**
     * Unboxes IsPremium, so it throws NullPointerException when the flag was never set, as after
     * the empty constructor.
     */
    public boolean getIsPremium() {
        return IsPremium;
    }

    public int getLanguageCode() {
        return LanguageCode;
    }

    public int getNumberOfCards() {
        return NumberOfCards;
    }

    public int getPlatform() {
        return Platform;
    }

    public int getReadingTime() {
        return ReadingTime;
    }

    public int getReadingType() {
        return ReadingType;
    }

    public UnmanagedProfile getUnmanagedProfile() {
        return unmanagedProfile;
    }

    public void setCards(ArrayList<Card> cards) {
        Cards = cards;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setLanguageCode(int languageCode) {
        LanguageCode = languageCode;
    }

    public void setNumberOfCards(int numberOfCards) {
        NumberOfCards = numberOfCards;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public void setReadingTime(int readingTime) {
        ReadingTime = readingTime;
    }

    public void setReadingType(int readingType) {
        ReadingType = readingType;
    }

    public void setUnmanagedProfile(UnmanagedProfile unmanagedProfile) {
        this.unmanagedProfile = unmanagedProfile;
    }

    /**
     * Stores the premium flag. A boolean or Boolean argument selects this overload, while an int
     * argument selects setReadingType(int) above.
     */
    public void setReadingType(Boolean isPremium) {
        IsPremium = isPremium;
    }

    /**
     * Takes its arguments in field order, except the profile, which comes last; isPremium is
     * boxed, so null is accepted here.
     */
    public TarotRequest(int readingType, int numberOfCards, int readingTime, Boolean isPremium, ArrayList<Card> cards, int languageCode, int platform, String countryCode, String deviceId, UnmanagedProfile unmanagedProfile) {
        ReadingType = readingType;
        NumberOfCards = numberOfCards;
        ReadingTime = readingTime;
        IsPremium = isPremium;
        Cards = cards;
        LanguageCode = languageCode;
        Platform = platform;
        CountryCode = countryCode;
        DeviceId = deviceId;
        this.unmanagedProfile = unmanagedProfile;
    }
}
