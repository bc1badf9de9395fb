/*
 * Holds the status values Gson reads from the change-password reply: two ints, a boolean and a
 * nested object.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.changepassword;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResult {
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int eC;
    @SerializedName("ISEX")
    private boolean iSEX;
    /**
     * This rV is of type RV from this package, which is a different type from the RV in the other
     * packages even though the name is the same.
     */
    @SerializedName("RV")
    private RV rV;

    public int getAEC() {
        return AEC;
    }

    public int getEC() {
        return eC;
    }

    public RV getRV() {
        return rV;
    }

    public boolean isISEX() {
        return iSEX;
    }

    public void setAEC(int aEC) {
        this.AEC = aEC;
    }

    public void setEC(int eC) {
        this.eC = eC;
    }

    public void setISEX(boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRV(RV rV) {
        this.rV = rV;
    }
}
