/*
 * Gson maps a response object that carries the four top-level keys "AEC", "EC", "ISEX" and "RV",
 * plus a nested object under "UpdateBirthTarotResult" that fills an UpdateBirthTarotResult. Both
 * levels use the same key names but are filled independently, so a value read at one level says
 * nothing about the other.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.updatebirthday;

import com.google.gson.annotations.SerializedName;

public class UpdateTarotResponse {
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int EC;
    @SerializedName("ISEX")
    private boolean ISEX;
    @SerializedName("RV")
    private boolean RV;
    /**
     * Stays null when the payload has no "UpdateBirthTarotResult" key, so callers must null-check
     * before calling its getters.
     */
    @SerializedName("UpdateBirthTarotResult")
    private UpdateBirthTarotResult updateBirthTarotResult;

    public int getAEC() {
        return AEC;
    }

    public int getEC() {
        return EC;
    }

    public UpdateBirthTarotResult getUpdateBirthTarotResult() {
        return updateBirthTarotResult;
    }

    public boolean isISEX() {
        return ISEX;
    }

    public boolean isRV() {
        return RV;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEC(int EC) {
        this.EC = EC;
    }

    public void setISEX(boolean ISEX) {
        this.ISEX = ISEX;
    }

    public void setRV(boolean RV) {
        this.RV = RV;
    }

    public void setUpdateBirthTarotResult(UpdateBirthTarotResult updateBirthTarotResult) {
        this.updateBirthTarotResult = updateBirthTarotResult;
    }
}
