/*
 * A plain holder with five int fields and two String fields, each with a getter and a setter and
 * no validation.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

public class HideUserSideModel {

    /**
     * The int fields start at 0 and the Strings at null until set; nothing checks that minutes,
     * freeMinutes or userId hold sensible values.
     */
    int culture,freeMinutes,minutes,platform,userId;
    /**
     * The version is stored as text, so any numeric comparison has to be done by the caller.
     */
    String userType,version;

    public int getCulture() {
        return culture;
    }

    public int getFreeMinutes() {
        return freeMinutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getPlatform() {
        return platform;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    public void setCulture(int culture) {
        this.culture = culture;
    }

    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
