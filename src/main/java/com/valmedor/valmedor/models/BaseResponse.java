/*
 * Wraps a server reply as two int codes, a string, a boolean and a payload RV of type T. @Keep
 * stops shrinking from removing or renaming the fields that Gson reads reflectively.
 */
package com.valmedor.valmedor.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse<T> {
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int EC;
    @SerializedName("EM")
    private String EM;
    @SerializedName("ISEX")
    private boolean ISEX;
    @SerializedName("RV")
    private T RV;

    public BaseResponse() {
    }

    public int getAEC() {
        return this.AEC;
    }

    public int getEC() {
        return this.EC;
    }

    public String getEM() {
        return this.EM;
    }

    /**
     * Gson builds RV as T only when given the full parameterized type; otherwise an object payload
     * comes back as a map.
     */
    public T getRV() {
        return this.RV;
    }

    public boolean isISEX() {
        return this.ISEX;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEC(int EC) {
        this.EC = EC;
    }

    public void setEM(String EM) {
        this.EM = EM;
    }

    public void setISEX(boolean ISEX) {
        this.ISEX = ISEX;
    }

    public void setRV(T t) {
        this.RV = t;
    }
}
